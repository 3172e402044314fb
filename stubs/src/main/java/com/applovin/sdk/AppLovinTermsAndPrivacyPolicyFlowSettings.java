// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): the terms/privacy flow settings are kept; no flow is shown.
package com.applovin.sdk;

import android.net.Uri;

public final class AppLovinTermsAndPrivacyPolicyFlowSettings {

    private boolean enabled;
    private Uri privacyPolicyUri;

    AppLovinTermsAndPrivacyPolicyFlowSettings() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrivacyPolicyUri(Uri privacyPolicyUri) {
        this.privacyPolicyUri = privacyPolicyUri;
    }
}
