package com.example.ohmywall.presentation.activities.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The Google Mobile Ads SDK provides the User Messaging Platform (Google's IAB Certified consent SDK)
 * as a single place to complete all of your user consent needs. Collect consent from users in the
 * European Economic Area (EEA), United Kingdom, and Switzerland, in accordance with EU’s Revised ePrivacy
 * Directive (ePD) and General Data Protection Regulation (GDPR).
 */
class GoogleMobileAdsConsentManager(val context: Context) {
    /**
     * Fetched once for each manager instance and reused by every call below.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /** Check if privacy options button is required */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * When consent is disabled, only onConsentStatusChecked runs, with false, and the listener is
     * never called. Otherwise both callbacks run once, from either the success path or the error
     * path.
     */
    fun gatherConsent(
        context: Context,
        activity: Activity?,
        isConsentEnabled: Boolean,
        onConsentStatusChecked: (canRequestAds: Boolean) -> Unit,
        onConsentGatheringCompleteListener:OnConsentGatheringCompleteListener
    ) {
        if (!isConsentEnabled) {
            onConsentStatusChecked.invoke(false)
            return
        }
        // Built with no options set.
        val params = ConsentRequestParameters.Builder().build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    onConsentStatusChecked.invoke(loadAndShowError == null)
                    // The status callback gets true on any completion without an error, whether or
                    // not a form was shown. It does not read canRequestAds().
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                onConsentStatusChecked.invoke(false)
                // The listener gets the request error, so a non-null error here can come from
                // either stage.
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }
}
