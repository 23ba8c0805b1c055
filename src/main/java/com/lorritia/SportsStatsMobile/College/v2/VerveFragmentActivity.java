package com.lorritia.SportsStatsMobile.College.v2;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lorritia.SportsStatsMobile.College.ads.MediationInterstitialAdAdapter;
import com.lorritia.SportsStatsMobile.College.ads.MediationInterstitialAdListener;

/**
 * The base class of the app's screens. It hands the lifecycle on to onVCreate, onVResume and
 * onVDestroy, and shows the interstitial ads that are loaded for it.
 *
 */
public class VerveFragmentActivity extends FragmentActivity implements MediationInterstitialAdListener {

  private boolean fullscreenAdShown;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onVCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    boolean resumedAfterFullscreenAd = fullscreenAdShown;
    fullscreenAdShown = false;
    onVResume(resumedAfterFullscreenAd);
  }

  @Override
  protected void onDestroy() {
    onVDestroy();
    super.onDestroy();
  }

  protected void onVCreate(Bundle savedInstanceState) {
  }

  /**
   * @param resumedAfterFullscreenAd true when the screen comes back from a fullscreen ad
   */
  protected void onVResume(boolean resumedAfterFullscreenAd) {
  }

  protected void onVDestroy() {
  }

  @Override
  public void onAdReady(MediationInterstitialAdAdapter adapter) {
    adapter.showInterstitialAd();
    fullscreenAdShown = true;
  }

  @Override
  public void onAdFailed() {
  }

}
