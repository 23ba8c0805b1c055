/*
 * Loads and shows a Google interstitial ad for an ad unit id that each subclass derives from the
 * account id and display block. A caller runs loadInterstitialAd, waits for onAdReady or
 * onAdFailed on its listener, and only after onAdReady calls showInterstitialAd. One
 * InterstitialAd is kept and reused while the ad unit id stays the same; destroy() detaches its
 * listener and drops it, so the next load creates a new one.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorritia.SportsStatsMobile.College.common.EventLogger;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.vervewireless.advert.FullscreenAdSize;
import com.vervewireless.capi.DisplayBlock;

/**
 * A base class for Google interstitial ads
 *
 */
public abstract class AbstractGoogleInterstitialAdAdapter implements MediationInterstitialAdAdapter {

  /**
   * Set once by the constructor; subclasses read it in getAdUnitId.
   */
  protected String   account_id;
  private   InterstitialAd    interstitialAd;
  private   EventLogger eventLogger;


  public AbstractGoogleInterstitialAdAdapter(String account_id) {
    this.account_id = account_id;
    this.eventLogger = VerveApplication.getInstance().getEventLogger();
  }


  @Override
  public void loadInterstitialAd(final MediationInterstitialAdListener listener, Activity activity, FullscreenAdSize adSize, DisplayBlock mediationBlock) {

    String adUnitId;
    try {
      adUnitId = getAdUnitId(mediationBlock);
    } catch (Exception e) {
      eventLogger.logErrorConfig("AbstractGoogleInterstitialAdAdapter-loadInterstitialAd", "[Google ads] Failed to generate AdUnitID. exception: " + e.getMessage());
      // An id that cannot be built ends the call as a failure, before any ad object is created or
      // changed.
      listener.onAdFailed();
      return;
    }


    // A changed id needs a new ad object: destroy() nulls the field, so the check below builds one
    // for the new id.
    if (interstitialAd != null && !adUnitId.equals(interstitialAd.getAdUnitId())) {
      destroy();
    }


    if (interstitialAd == null) {
      interstitialAd = new InterstitialAd(activity);
      interstitialAd.setAdUnitId(adUnitId);
    }


    // The listener is replaced on every call, so only the caller of the latest load receives the
    // callbacks.
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        eventLogger.logDebugAds("AbstractGoogleInterstitialAdAdapter-onAdLoaded", "[Google ads] Interstitial ad loaded successfully.");
        // The adapter itself is handed over so the listener can call showInterstitialAd on it.
        listener.onAdReady(AbstractGoogleInterstitialAdAdapter.this);
      }


      @Override
      public void onAdFailedToLoad(int errorCode) {
        String error;
        switch (errorCode) {
          case AdRequest.ERROR_CODE_INTERNAL_ERROR:
            error = "ERROR_CODE_INTERNAL_ERROR";
            break;
          case AdRequest.ERROR_CODE_INVALID_REQUEST:
            error = "ERROR_CODE_INVALID_REQUEST";
            break;
          case AdRequest.ERROR_CODE_NETWORK_ERROR:
            error = "ERROR_CODE_NETWORK_ERROR";
            break;
          case AdRequest.ERROR_CODE_NO_FILL:
            error = "ERROR_CODE_NO_FILL";
            break;
          default:
            error = "unknown";
            break;
        }

        eventLogger.logWarningAds("AbstractGoogleInterstitialAdAdapter-onAdFailedToLoad", "Google ads] Could not load interstitial ad. error: " + error);
        listener.onAdFailed();
      }
    });


    AdRequest adRequest = new AdRequest.Builder().build();
    try {
      interstitialAd.loadAd(adRequest);
    } catch (Exception e) {
      eventLogger.logWarningAds("AbstractGoogleInterstitialAdAdapter-loadInterstitialAd", "[Google ads] Ad contains errors: " + e.getMessage());
      // A load that throws is reported as a failure, but the ad object is kept for the next call.
      listener.onAdFailed();
    }
  }




  @Override
  public void showInterstitialAd() {
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      // Calling before the ad has loaded, or after destroy(), is a caller error and throws.
      throw new IllegalStateException("Interstitial ad is not ready.");
    }
  }


  /**
   * Subclass must provide the logic how to generate the unique Ad Unit ID.
   *
   * @return generated Ad Unit ID
   */
  protected abstract String getAdUnitId(DisplayBlock mediationBlock);


  @Override
  public void destroy() {
    if (interstitialAd != null) {
      interstitialAd.setAdListener(null);
      interstitialAd = null;
    }
  }

}
