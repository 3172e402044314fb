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
    private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    private FormError requestError;
    FormError formError;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    /** The answers set below stay as they are: only a test's own calls change them. */
    public void reset() {
    }

    /** Calls back at once: success, or failure with the request error if a test set one. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (requestError == null) {
            onSuccess.onConsentInfoUpdateSuccess();
        } else {
            onFailure.onConsentInfoUpdateFailure(requestError);
        }
    }

    // Stand-in only: set by tests.
    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    // Stand-in only: set by tests.
    public void setPrivacyOptionsRequirementStatus(PrivacyOptionsRequirementStatus status) {
        this.privacyOptionsRequirementStatus = status;
    }

    // Stand-in only: set by tests; a non-null error makes requestConsentInfoUpdate fail.
    public void setRequestError(FormError error) {
        this.requestError = error;
    }

    // Stand-in only: set by tests; loadAndShowConsentFormIfRequired calls back with this error.
    public void setFormError(FormError error) {
        this.formError = error;
    }
}
