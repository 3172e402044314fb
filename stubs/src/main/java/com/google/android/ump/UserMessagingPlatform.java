// Stand-in for Google's User Messaging Platform (not served by a registry): no consent form; answers come from ConsentInformation.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static Context application;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One instance per application, so each new application (e.g. each test) starts from the defaults. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (consentInformation == null || app != application) {
            application = app;
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Calls back at once with the form error set on ConsentInformation (null by default). */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info;
        synchronized (UserMessagingPlatform.class) {
            if (consentInformation == null) {
                consentInformation = new ConsentInformation();
            }
            info = consentInformation;
        }
        // No form is ever shown, even if consent would be required, and the listener is called
        // synchronously on the caller's thread.
        listener.onConsentFormDismissed(info.formError);
    }
}
