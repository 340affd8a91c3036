package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd, an ad service that is not rebuilt here, with no
 * network: a load logs and reports itself loaded to the listener; show logs and puts nothing on
 * screen.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "load " + adUnitId);
        loaded = true;
        if (adListener != null) {
            // This runs at once inside loadAd, unlike the real ad's later callback.
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("InterstitialAd", "show " + adUnitId);
    }
}
