// Stand-in for Google's User Messaging Platform (not served by a registry): holds the form-dismissed callback type.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
