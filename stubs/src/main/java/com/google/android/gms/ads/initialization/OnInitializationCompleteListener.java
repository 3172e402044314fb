// Stand-in for Google Mobile Ads (not served by a registry): called once MobileAds is initialised.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
