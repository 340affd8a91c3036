package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' RewardedVideoAd, an ad service that is not rebuilt here: a load
 * only logs its unit id, nothing is fetched.
 */
public class RewardedVideoAd {
    public void loadAd(String adUnitId, AdRequest request) {
        Log.d("RewardedVideoAd", "load " + adUnitId);
    }
}
