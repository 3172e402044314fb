// Stand-in for the AppLovin MAX SDK (not served by a registry; the served 13.1.0 lacks MaxRewardedAd.getInstance(String)): SDK settings.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    private final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings =
            new AppLovinTermsAndPrivacyPolicyFlowSettings();

    AppLovinSdkSettings() {
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }
}
