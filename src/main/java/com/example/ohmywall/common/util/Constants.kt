/*
 * Singleton state and helpers shared across the app: links, discount text, cached wallpaper and
 * category lists, the billing client and owned product IDs, plus UI, locale and gallery-save
 * helpers. Most fields are mutable vars in one object, so a screen that reassigns or mutates one
 * changes it for every other reader for the rest of the process. The purchase checks read only
 * purchasedProducts, so they answer false until some caller fills it, and a full-app purchase
 * makes every category check return true. The animation helpers start animators on the given view
 * at once and swap images from listeners at fixed points in the timeline.
 */
package com.example.ohmywall.common.util

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.ohmywall.R
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FavoritesCategory
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LanguageModel
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.presentation.activities.billing.ProductModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

object Constants {
    const val BASE_URL = "https://backend.example/api/app/"
    var discountOfferEnabled = false
    var showDiscountScreen = false
    const val MORE_APPS =
        "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
    /**
     * Must be assigned before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Holds at most one native ad view; null means none is cached.
     */
    var globalNativeAdView: MaxNativeAdView? = null
    var privacyPolicy = "https://app.example/privacy-policy.html"
    var tos = "https://app.example/terms.html"
    var support = "support@app.example"
    var thread = "https://www.threads.net/@example_account"
    var pintrest = "https://pin.it/example"
    var insta = "https://www.instagram.com/example_account"
    var tiktok = "https://www.tiktok.com/@example_account"
    var twitter = "https://x.com/example_account"

    /**
     * These stay empty strings until assigned, so a screen that reads them first shows blank text.
     */
    var discountTittle = ""
    var discountSubTittle = ""
    var discountExpiryDate = ""
    var discountPercentage = ""

    /**
     * Cached content lists start empty; as vars they can be replaced wholesale or mutated in
     * place, and either change is seen by every reader.
     */
    var featuredCategoriesList = ArrayList<FeaturedCategoriesModel>()
    var featuredWallpapersList = ArrayList<FeaturedWallpapersModel>()
    var popularWallpapersList = ArrayList<FeaturedWallpapersModel>()
    var liveWallpapersList = ArrayList<LiveWallpapersModel>()
    var artisticWallpapersList = ArrayList<ArtisticWallpapersModel>()
    var eliteCategoriesList = ArrayList<EliteCategoriesModel>()
    var eliteWallpapersList = ArrayList<EliteWallpapersModel>()
    var liveCategoriesList = ArrayList<LiveCategoriesModel>()
    /**
     * Only this WithNulls list admits null elements; the other three declare non-null element
     * types, so their readers need no null checks.
     */
    var featuredWallpapersListWithNulls = ArrayList<FeaturedWallpapersModel?>()
    var liveWallpapersListWithNulls = ArrayList<LiveWallpapersModel>()
    var artisticWallpapersListWithNulls = ArrayList<ArtisticWallpapersModel>()
    var eliteWallpapersListWithNulls = ArrayList<EliteWallpapersModel>()



    var inAppProducts = ArrayList<ProductModel>()
    /**
     * Owned product IDs; the checks below match them by prefix or substring after lowercasing, and
     * an empty list makes every check return false.
     */
    var purchasedProducts = ArrayList<String>()

    /**
     * Output follows the order of AdConfig.tabPositions; names other than the four handled below
     * are skipped, so the result can be shorter than the tab list or empty. pos only feeds the log
     * line.
     */
    fun getFavoriteCategories(context: Context): ArrayList<FavoritesCategory> {
        var favCategoryArrayList = ArrayList<FavoritesCategory>()
        var pos = 0
        for (tabName in AdConfig.tabPositions){
            Log.d("Main", "setEvents: $pos , $tabName ")
            when(tabName) {
                "Artistic" -> {
                    val tittle = context.getString(R.string.artistic)
                    favCategoryArrayList.add(FavoritesCategory(tittle,"Artistic"))
                }
                "Live" -> {
                    val tittle = context.getString(R.string.live)
                    favCategoryArrayList.add(FavoritesCategory(tittle,"Live"))
                }
                "Elite" -> {
                    val tittle = context.getString(R.string.elite)
                    favCategoryArrayList.add(FavoritesCategory(tittle,"Elite"))
                }
                "Trending" -> {
                    val tittle = context.getString(R.string.trending)
                    // The Trending tab is stored under the key "Featured", not its own name, so
                    // lookups by key must use "Featured".
                    favCategoryArrayList.add(FavoritesCategory(tittle,"Featured"))
                }
            }
            pos++
        }
        return favCategoryArrayList
    }

    /**
     * Raises the view 50px in 100ms and drops it back in 100ms; the drawable is swapped as the
     * drop begins, at the peak about 100ms in, so the change lands mid-bounce.
     */
    fun bounceAndChangeImage(imageView: ImageView, drawable: Drawable) {
        // Create the bounce animation
        val bounceUp = ObjectAnimator.ofFloat(imageView, "translationY", 0f, -50f).apply {
            duration = 100
        }
        val bounceDown = ObjectAnimator.ofFloat(imageView, "translationY", -50f, 0f).apply {
            duration = 100
        }
        val bounceAnimatorSet = AnimatorSet().apply {
            playSequentially(bounceUp, bounceDown)
        }
        // Attached to bounceDown rather than to the set, so onAnimationStart fires at the midpoint
        // instead of at time zero.
        bounceDown.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Change the image when the bounce down starts
                imageView.setImageDrawable(drawable)
            }
        })
        bounceAnimatorSet.start()
    }
    /**
     * Timeline: rotation 0 to 360 over 400ms and the fade-out over 180ms start together; the
     * drawable swaps at 180ms while alpha is 0; the fade-in starts after the fade-out plus its
     * 50ms delay and ends at 180 + 50 + 220 = 450ms, after the rotation has returned to its
     * starting angle.
     */
    fun rotateAndChangeIcon(imageView: ImageView, drawable: Drawable
    ) {
        // Rotate the icon
        val rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Fade out to hide the icon change
        val fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f).apply {
            duration = 180
            interpolator = DecelerateInterpolator()
        }

        // Swapping on end rather than start keeps the change hidden, since alpha has reached 0 by
        // then.
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageView.setImageDrawable(drawable)
            }
        })

        // Fade back in after the icon has changed
        val fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).apply {
            duration = 220
            interpolator = AccelerateInterpolator()
            startDelay = 50
        }

        // Combine the rotation and fade animations
        AnimatorSet().apply {
            playTogether(rotateAnimator, fadeOut)
            // after(fadeOut) chains the fade-in only to the fade-out, so it does not wait for the
            // longer rotation.
            play(fadeIn).after(fadeOut)
            start()
        }
    }

    /**
     * Builds a long snackbar with empty text, hides its stock text and action views, and shows the
     * inflated custom layout in their place; message goes into the custom TextView, not the
     * snackbar's own.
     */
    @SuppressLint("RestrictedApi")
    fun showSnackBar(context: Context, view: View, message: String, icon: Drawable? = null) {
        val snackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        // Inflate the layout
        val customSnackView = LayoutInflater.from(context).inflate(R.layout.layout_snackbar, null)

        // Set the icon
        val imageView = customSnackView.findViewById<ImageView>(R.id.icon)
        // A null icon collapses the icon view with GONE so the message takes its space.
        if (icon != null) {
            imageView.setImageDrawable(icon)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        val textView = customSnackView.findViewById<TextView>(R.id.message)
        textView.text = message

        // Customize the Snackbar layout
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Hide default text view and action view
        snackbarLayout.findViewById<View>(com.google.android.material.R.id.snackbar_text).visibility =
            View.GONE
        snackbarLayout.findViewById<View>(com.google.android.material.R.id.snackbar_action).visibility =
            View.GONE

        // Add the custom view to the Snackbar layout
        snackbarLayout.addView(customSnackView, 0)

        // Show the Snackbar
        snackbar.show()
    }

    // Extension function to add slide-in animation
    fun View.slideIn(duration: Long = 300, multiplier: Float = 5f) {
        // Made visible before animating so the slide can be seen. The start offset is height times
        // multiplier, e.g. a 100px view with 5f starts 500px down; a view not yet laid out has
        // height 0, so start and end are both 0 and nothing moves.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        val slideUp = ObjectAnimator.ofFloat(
            this, "translationY", height * multiplier, 0f
        ).apply {
            this.duration = duration
        }
        slideUp.start()
    }

    // Extension function to add slide-out animation
    fun View.slideOut(duration: Long = 300, multiplier: Float = 5f) {
        // Always starts from translationY 0, not the current offset, and sets GONE only when the
        // animation ends, so the view keeps its space during the slide.
        val slideDown = ObjectAnimator.ofFloat(
            this, "translationY", 0f, height * multiplier
        ).apply {
            this.duration = duration
        }
        slideDown.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
        slideDown.start()
    }

    /**
     * Starts the view intent only when some activity resolves it; otherwise the call does nothing
     * and reports nothing to the caller.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun openWebUrl(context: Context, webUrl: String) {
        val webpage: Uri = Uri.parse(webUrl)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    // Extension function to add morphing effect
    fun View.morph(
        duration: Long = 500,
        startScale: Float = 0.1f,
        endScale: Float = 1f,
        translationYStart: Float = height.toFloat(),
        translationYEnd: Float = 0f
    ) {
        // translationYStart defaults to height read at call time; all three animators share the
        // set's duration, and OvershootInterpolator carries the scale briefly past endScale before
        // settling.
        visibility = View.VISIBLE
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", startScale, endScale)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", startScale, endScale)
        val translationY = ObjectAnimator.ofFloat(this, "translationY", translationYStart, translationYEnd)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, translationY)
        animatorSet.duration = duration
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.start()
    }

    /**
     * Changes the process default Locale as a side effect and returns a new context built from the
     * updated configuration; only resources loaded through the returned context use the new
     * language. setLayoutDirection makes a right-to-left code such as "ar" flip the layout.
     */
    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    // Builds the language list and marks the entry matching the given code as selected
    fun getLanguageList(languageCode: String): ArrayList<LanguageModel> {
        // Entries are added in display order with isSelected_lan false; the loop below flips at
        // most one of them.
        val languages = ArrayList<LanguageModel>()
        languages.add(LanguageModel("English (US)", "en", R.drawable.english, false))  // English (US)
        // Shares the code "en" with the US entry; since the loop stops at the first match, "en"
        // always selects English (US) and this entry is never selected.
        languages.add(LanguageModel("English (UK)", "en", R.drawable.flag_uk, false))  // English (UK)
        languages.add(LanguageModel("Français", "fr", R.drawable.french, false))       // French
        languages.add(LanguageModel("Deutsch", "de", R.drawable.german, false))        // German
        languages.add(LanguageModel("日本語", "ja", R.drawable.japanese, false))          // Japanese
        languages.add(LanguageModel("한국어", "ko", R.drawable.korean, false))            // Korean
        languages.add(LanguageModel("Português", "pt", R.drawable.portuguese, false))  // Portuguese
        languages.add(LanguageModel("Español", "es", R.drawable.spanish, false))       // Spanish
        languages.add(LanguageModel("العربية", "ar", R.drawable.arabic, false))          // Arabic
        languages.add(LanguageModel("中文", "zh", R.drawable.chinese, false))            // Chinese
        languages.add(LanguageModel("Italiano", "it", R.drawable.italian, false))      // Italian
        languages.add(LanguageModel("русский", "ru", R.drawable.russian, false))          // Russian
        languages.add(LanguageModel("ไทย", "th", R.drawable.thai, false))                // Thai
        languages.add(LanguageModel("Türkçe", "tr", R.drawable.turkish, false))        // Turkish
        languages.add(LanguageModel("Tiếng Việt", "vi", R.drawable.vietnamese, false)) // Vietnamese
        languages.add(LanguageModel("हिन्दी", "hi", R.drawable.hindi, false))
        languages.add(LanguageModel("Nederlands", "nl", R.drawable.dutch, false))
        // Uses "in", the older ISO code for Indonesian, so a caller passing "id" matches nothing
        // here.
        languages.add(LanguageModel("Bahasa Indonesia", "in", R.drawable.indonesia, false))

        // When no code matches languageCode, every entry is returned unselected.
        for (language in languages) {
            // Exact, case-sensitive comparison: "EN" or a region tag like "en-GB" matches no
            // entry.
            if (language.lan_code == languageCode) {
                language.isSelected_lan = true
                break
            }
        }
        return languages
    }

    /**
     * Returns true for any elite or full-app purchase; otherwise compares the first word of the
     * category name with the part of each product ID before its first underscore. Example: "Neon
     * Nights" gives "neon", and "neon_pack" gives "neon", so it returns true.
     */
    fun isEliteCategoryPurchased(catName: String): Boolean {
        Log.d("Billing", "isCategoryPurchased: Checking category: '$catName'")
        if (isElitePurchased() || isAllAppPurchased()) {
            return true
        }

        val wordsCat = catName.lowercase().trim().split(" ")
        Log.d("Billing", "WordsCat: $wordsCat")
        // split always yields at least one element, so index 0 never throws; a blank name gives ""
        // and matches only an ID that is empty or starts with an underscore.
        val matchKeyword = wordsCat[0]
        Log.d("Billing", "matchKeyword: $matchKeyword")

        for (purchase in purchasedProducts) {
            // An ID without an underscore is compared whole, e.g. "neon" matches the keyword
            // "neon".
            val productPrefix = purchase.lowercase().trim().split("_")[0]
            Log.d("Billing", "Comparing '$productPrefix' with '$matchKeyword'")

            if (productPrefix == matchKeyword) {
                Log.d("Billing", "✅ Category Purchased: $catName")
                return true
            }
        }
        return false
    }

    /**
     * Any product ID containing "elite" anywhere, in any case, unlocks every elite category.
     */
    private fun isElitePurchased(): Boolean {
        for (purchase in purchasedProducts) {
            if (purchase.lowercase().contains("elite")) {
                Log.d("Billing", "✅ Elite category unlocked via purchase: $purchase")
                return true
            }
        }
        Log.d("Billing", "❌ Elite category NOT unlocked")
        return false
    }

    /**
     * The result depends only on purchasedProducts: true for a full-app purchase or any product ID
     * that contains "artistic" after lowercasing.
     */
    fun isArtisticPurchased(catName: String): Boolean {
        Log.d("Billing", "isArtisticPurchased: Checking category: '$catName'")
        if (isAllAppPurchased()) {
            return true
        }

        val wordsCat = catName.lowercase().trim().split(" ")
        val matchKeyword = if (wordsCat[0] == "unlock" && wordsCat.size > 1) {
            wordsCat.take(2).joinToString(" ")
        } else "full_app_unlock"

        for (purchase in purchasedProducts) {
            val normalizedPurchase = purchase.lowercase().trim()
            if (normalizedPurchase.contains("artistic") || normalizedPurchase.contains("unlock_artistic")) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as isArtisticPurchased with "live": any ID containing "live" anywhere counts,
     * whatever catName is.
     */
    fun isLivePurchased(catName: String): Boolean {
        Log.d("Billing", "isLivePurchased: Checking category: '$catName'")
        if (isAllAppPurchased()) {
            return true
        }

        val wordsCat = catName.lowercase().trim().split(" ")
        val matchKeyword = if (wordsCat[0] == "unlock" && wordsCat.size > 1) {
            wordsCat.take(2).joinToString(" ")
        } else "full_app_unlock"

        for (purchase in purchasedProducts) {
            val normalizedPurchase = purchase.lowercase().trim()
            if (normalizedPurchase.contains("live") || normalizedPurchase.contains("unlock_live")) {
                Log.d("Billing", "✅ Live Category Purchased: $catName")
                return true
            }
        }
        return false
    }

    /**
     * Any ID containing one of the three substrings counts as a full unlock, including the
     * discount offer, and the category checks return true on it before their own matching.
     */
    fun isAllAppPurchased(): Boolean {
        Log.d("Billing", "isAllAppPurchased: Checking if full app is purchased")
        for (purchase in purchasedProducts) {
            val normalizedPurchase = purchase.lowercase().trim()
            if (normalizedPurchase.contains("unlock_premium_lifetime") ||
                normalizedPurchase.contains("unlock_weekly_premium") ||
                normalizedPurchase.contains("discount_offer")
            ) {
                Log.d("Billing", "✅ Full App Purchased")
                return true
            }
        }
        return false
    }

    /**
     * Inserts a pending MediaStore image row under Pictures/OMW-Wallpapers, writes the bitmap as
     * JPEG at quality 100, then clears IS_PENDING so galleries can see it. RELATIVE_PATH and
     * IS_PENDING are MediaStore columns from API 29 on.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/OMW-Wallpapers")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        // insert returns null when the row cannot be created, and the elvis at the end then shows
        // the failure toast. The let block ends in show(), which returns Unit, so the elvis never
        // fires when uri is non-null.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            // use closes the stream even if compress throws. A null stream makes the !! throw; the
            // pending entry is then deleted instead of staying hidden.
            try {
                resolver.openOutputStream(it).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                }
            } catch (e: Exception) {
                // return exits saveImageToGallery itself, so the IS_PENDING update and the success
                // toast are skipped after the delete.
                resolver.delete(it, null, null)
                Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()
                return
            }
            // Cleared so the update writes only IS_PENDING = 0 and does not resend the name, type
            // and path.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(it, contentValues, null, null)

            Toast.makeText(context, "Saved to Gallery!", Toast.LENGTH_SHORT).show()
        } ?: Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()
    }
}
