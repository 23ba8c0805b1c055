/*
 * Interstitials take two steps: the adapter loads, then hands itself to the listener's onAdReady,
 * which decides when showInterstitialAd runs.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import android.app.Activity;

import com.vervewireless.advert.FullscreenAdSize;
import com.vervewireless.capi.DisplayBlock;

/**
 * An ad network's interstitial ads.
 *
 */
public interface MediationInterstitialAdAdapter {

  void loadInterstitialAd(MediationInterstitialAdListener listener, Activity activity, FullscreenAdSize adSize, DisplayBlock mediationBlock);

  void showInterstitialAd();

  void destroy();

}
