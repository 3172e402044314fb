package com.example.ohmywall.presentation.fragments.navigation.preview

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.common.util.LiveWallpaperService
import com.example.ohmywall.common.views.BlurView
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.databinding.FragmentWallpaperPreviewBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preview screen that receives pager callbacks and applies wallpapers. Free users may be shown an
 * interstitial before the wallpaper is applied, and paid users never are.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(R.layout.fragment_wallpaper_preview),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked, FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {
    private var _binding: FragmentWallpaperPreviewBinding? = null
    /**
     * Throws when _binding is null, so it may only be read while a binding is attached and before
     * onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Becomes true only after BlurView.fileName has been renamed to video.mp4.
     */
    private var checkWallpaper = false

    /**
     * Holds the pager index from the most recent favorite or un-favorite callback.
     */
    private var position = 0
    /**
     * Must be assigned before onLockClicked or onBothClicked runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager

    override fun onResume() {
        super.onResume()

    }

    private fun checkWallpaperActive() {
        if (isAdded) {
            val name = ComponentName(requireContext(), LiveWallpaperService::class.java)
            val manager = WallpaperManager.getInstance(requireContext())

            lifecycleScope.launch {
                val info = manager.wallpaperInfo
                val isLiveWallpaperActive = info != null && info.component == name
            }
        }
    }

    private fun setWallpaper() {
        if (isAdded) {
            val context = requireContext()
            // Both files live in app-private internal storage, so no storage permission is
            // involved.
            val backupPath = context.filesDir
            val tempFile = File(backupPath, BlurView.fileName)
            val fileToExecute = File(backupPath, "video.mp4")
            val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
            val wallpaperInfo = wallpaperManager.wallpaperInfo

            // A live wallpaper of this app is already applied: ask before replacing it
            if (wallpaperInfo != null && wallpaperInfo.packageName == context.packageName) {
                // The message is empty, so only the title is shown. Nothing is renamed or launched
                // unless the user answers "Yes".
                showSimpleDialog(
                    context,
                    "Do you want to change the live wallpaper? The applied wallpaper will be removed",
                    ""
                )
            } else {
                // The rename runs on the IO dispatcher, and the chooser and view updates are
                // switched back to Main.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // When there is no temp file, nothing is renamed and the chooser still opens.
                    if (tempFile.exists()) {
                        val success = tempFile.renameTo(fileToExecute)
                        // filePath points at video.mp4 whether or not the rename succeeded.
                        // checkWallpaper changes only on success.
                        BlurView.filePath = fileToExecute.path
                        if (success) {
                            checkWallpaper = true
                        } else {
                            Log.e("cryError", "Error file renaming")
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // The system chooser finishes applying the live wallpaper, so this method
                        // only prepares the file and hands off.
                        val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        requireActivity().startActivity(intent)
                        binding.progressbarLiveWallpaper.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun showSimpleDialog(
        context: Context,
        title: String,
        message: String
    ) {
        val builder = AlertDialog.Builder(context)
        builder
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Yes") { dialogInterface: DialogInterface, _: Int ->
                val backupPath = requireContext().filesDir
                val tempFile = File(backupPath, BlurView.fileName)
                val fileToRename = File(backupPath, "video.mp4")
                // Removing the target first means the rename does not depend on overwrite
                // behaviour, which File.renameTo leaves platform-dependent.
                if (fileToRename.exists()) {
                    val deleted = fileToRename.delete()
                    if (deleted) {
                        Log.e("TAG", "showSimpleDialog:fileDelete ")
                    }
                }
                BlurView.filePath = fileToRename.path
                val success = tempFile.renameTo(fileToRename)
                if (success) {
                    BlurView.filePath = fileToRename.path
                    notifyFileNameChanged(requireContext(), tempFile.path, fileToRename.path)
                    checkWallpaper = true
                    // lifecycleScope launches on the main dispatcher by default, so the activity
                    // start and view change run on the UI thread.
                    lifecycleScope.launch {
                        val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        requireActivity().startActivity(intent)
                        binding.progressbarLiveWallpaper.visibility = View.INVISIBLE
                    }
                }
                // Runs whether or not the rename succeeded. On failure no chooser opens and the
                // progress bar is left as it was.
                dialogInterface.dismiss()
            }
            .setNegativeButton("No") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Resolves a type from the extension only. For example, ".../video.mp4" gives "mp4", which
     * maps to "video/mp4". An unknown or missing extension gives null.
     */
    private fun getMimeType(filePath: String): String? {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }

    /**
     * Both paths must be non-null, since the !! operators throw. A scan is requested only when
     * both files exist.
     */
    private fun notifyFileNameChanged(context: Context, oldFilePath: String?, newFilePath: String?) {
        val oldFile = File(oldFilePath!!)
        val newFile = File(newFilePath!!)

        if (oldFile.exists() && newFile.exists()) {
            val mimeType = getMimeType(newFilePath)
            // Both paths are scanned and given the MIME type of the new file.
            val oldFileList = arrayOf(oldFile.absolutePath, newFile.absolutePath)
            val mimeTypeArray = arrayOf(mimeType, mimeType)

            // The callback runs once per scanned path, so the toast can appear once for each of
            // the two paths.
            MediaScannerConnection.scanFile(context, oldFileList, mimeTypeArray) { path, uri ->
                Toast.makeText(
                    context,
                    "renaming a file may take sometime to take effect.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Clears the favorite and stays on this screen, unlike onUnFavoriteClicked.
     */
    override fun onUnFavoriteClickedWhileViewing(item: ArtisticWallpapersModel, position: Int) {

        this.position = position
        getArtisticViewModel().updateFavorite(item.id, false)
    }

    override fun onUnFavoriteClicked(item: ArtisticWallpapersModel, position: Int) {
        this.position = position
        getArtisticViewModel().updateFavorite(item.id, false)
        // Leaves the preview after un-favoriting.
        findNavController().popBackStack()
    }

    override fun onFavoriteClicked(item: ArtisticWallpapersModel, position: Int) {
        this.position = position
        // Sends the opposite of the item's current flag, so each call toggles it.
        getArtisticViewModel().updateFavorite(item.id, !item.isFavorite)
    }

    /**
     * Applies to the lock screen by one of three routes. Paid users get it directly. When an ad is
     * due, it is applied after the interstitial closes. Otherwise the click is counted and it is
     * applied directly. On both success and failure the progress bar is hidden and the home and
     * both buttons are re-enabled.
     */
    override fun onLockClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        home: MaterialCardView,
        both: MaterialCardView,
    ) {
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setLockScreenWallpaper(wallpaper) {
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else {
            // When an ad is due, the counter is not incremented on this path.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // The wallpaper is applied only from onAdHidden. The other listener
                        // callbacks do nothing.
                        wallpaperManager.setLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set on lock screen",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                            }
                        }
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    }
                })
            } else {
                // Only clicks that show no ad increase the count that shouldShowAd reads.
                AdClickCounter.increment()
                wallpaperManager.setLockScreenWallpaper(wallpaper) {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully on lock screen",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set on lock screen",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Same three routes as onLockClicked, but applies to home and lock together and re-enables the
     * home and lock buttons afterwards.
     */
    override fun onBothClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView,
    ) {
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set!",
                        Toast.LENGTH_SHORT
                    ).show()

                    progressbar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
            }
        } else {
            // As in onLockClicked, an ad shown here does not increment the counter.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // Here too the wallpaper is applied only after the interstitial is
                        // dismissed.
                        wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                            if (it) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set!",
                                    Toast.LENGTH_SHORT
                                ).show()

                                progressbar.visibility = View.GONE
                                home.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    }
                })
            } else {
                AdClickCounter.increment()
                wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set!",
                            Toast.LENGTH_SHORT
                        ).show()

                        progressbar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }
    }
}
