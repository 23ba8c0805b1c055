package com.lorritia.SportsStatsMobile.College.ads;

/**
 * Told when an interstitial ad is ready to be shown, or has failed.
 *
 */
public interface MediationInterstitialAdListener {

  void onAdReady(MediationInterstitialAdAdapter adapter);

  void onAdFailed();

}
