package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener, an ad service that is not rebuilt here.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
