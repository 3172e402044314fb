// Stand-in for Google Mobile Ads (not served by a registry): a failed load (the stand-in never fails one).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
