// Stand-in for Google's User Messaging Platform (not served by a registry): consent not required unless a test sets otherwise.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private boolean canRequestAds = true;
    FormError formError;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Fixed at NOT_REQUIRED here, whereas the real value comes from the consent update.
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /** Calls back at once with success. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Runs synchronously on the caller's thread; params and onFailure are never used.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    // Stand-in only: set by tests.
    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    // Stand-in only: set by tests; loadAndShowConsentFormIfRequired calls back with this error.
    public void setFormError(FormError error) {
        this.formError = error;
    }
}
