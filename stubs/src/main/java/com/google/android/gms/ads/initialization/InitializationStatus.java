// Stand-in for Google Mobile Ads (not served by a registry): the initialisation result (nothing to read).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
