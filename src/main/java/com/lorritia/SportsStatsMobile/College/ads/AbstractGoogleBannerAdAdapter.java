package com.lorritia.SportsStatsMobile.College.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorritia.SportsStatsMobile.College.common.EventLogger;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.vervewireless.advert.AdSize;
import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

/**
 * A base class for Google banner ads
 *
 */
public abstract class AbstractGoogleBannerAdAdapter implements MediationBannerAdAdapter {

  protected String    account_id;
  private   AdView    adView;
  private   EventLogger eventLogger;

  public AbstractGoogleBannerAdAdapter(String account_id) {
    this.account_id = account_id;
    this.eventLogger = VerveApplication.getInstance().getEventLogger();
  }


  /**
   * One AdView is reused across calls while the ad unit id stays the same. A different id destroys
   * the old view and builds a new view.
   */
  @Override
  public void loadBannerAd(final MediationBannerAdListener listener, final MediationAdView container, AdSize adSize,
                           DisplayBlock displayBlock, ContentItem contentItem, boolean isListingScreen, String bannerPosition) {


    // A failure to generate the id is reported to the listener as a failed ad instead of being
    // thrown.
    String adUnitId;
    try {
      adUnitId = getAdUnitId(displayBlock, contentItem);
    } catch (Exception e) {
      eventLogger.logErrorConfig("AbstractGoogleBannerAdAdapter-loadBannerAd", "[Google ads] Failed to generate AdUnitID. exception: " + e.getMessage());
      listener.onAdFailed();
      return;
    }


    // destroy() only clears the listener, so the view is destroyed and the reference dropped here
    // to force a new view to be created below.
    if (adView != null && !adUnitId.equals(adView.getAdUnitId())) {
      destroy();
      adView.destroy();
      adView = null;
    }


    if (adView == null) {
      adView = new AdView(container.getContext());
      adView.setAdUnitId(adUnitId);

      // MEDIUM_RECTANGLE maps to MEDIUM_RECTANGLE, TABLET_BANNER to LEADERBOARD, and every other
      // size to BANNER. The size is only set when the view is created, so a reused view keeps its
      // earlier size.
      if (adSize == AdSize.MEDIUM_RECTANGLE) {
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
      } else if (adSize == AdSize.TABLET_BANNER) {
        adView.setAdSize(com.google.android.gms.ads.AdSize.LEADERBOARD);
      } else { // all other sizes will use BANNER
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
      }

      eventLogger.logDebugAds("AbstractGoogleBannerAdAdapter-loadBannerAd",
              "[Google ads] create view. AdView@: " + adView.hashCode() + ", adUnitId: " + adUnitId + ", adSize: " + adView.getAdSize().toString());
    }


    // A fresh listener is set on every call, so isInitialLoad starts as true for each load.
    adView.setAdListener(new AdListener() {
      /** indicates if on first load (so we call onAdLoaded (fill) or onAdFailed (no fill)) */
      private boolean isInitialLoad = true;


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


        // Only the first result of this load reaches the caller. Later callbacks are refreshes and
        // are only logged.
        if (isInitialLoad) {
          isInitialLoad = false;
          eventLogger.logWarningAds("AbstractGoogleBannerAdAdapter-onAdFailedToLoad",
                  "[Google ads] Could not load ad. Error: " + error + ", AdView@: " + adView.hashCode());
          listener.onAdFailed();

          eventLogger.logDebugAds("AbstractGoogleBannerAdAdapter-onAdFailedToLoad",
                  "[Google ads] destroy view. AdView@: " + adView.hashCode());
          // After a failed first load, the view's children are removed and the view is destroyed and
          // dropped, so the next load builds a new one.
          adView.removeAllViews();
          adView.destroy();
          adView = null;
        } else {
          eventLogger.logWarningAds("AbstractGoogleBannerAdAdapter-onAdFailedToLoad",
                  "[Google ads] Could not refresh ad. Error code. Error: " + error + ", AdView@: " + adView.hashCode());
        }
      }


      @Override
      public void onAdLoaded() {
        if (isInitialLoad) {
          isInitialLoad = false;

          eventLogger.logDebugAds("AbstractGoogleBannerAdAdapter-onAdLoaded", "[Google ads] Ad loaded successfully. AdView@: " + adView.hashCode());
          listener.onAdLoaded(adView);
        } else {
          eventLogger.logDebugAds("AbstractGoogleBannerAdAdapter-onAdLoaded", "[Google ads] Ad refreshed successfully. AdView@: " + adView.hashCode());
        }
      }
    });


    // An exception thrown from loadAd is reported as a failed ad.
    AdRequest adRequest = new AdRequest.Builder().build();
    try {
      adView.loadAd(adRequest);
    } catch (Exception e) {
      eventLogger.logWarningAds("AbstractGoogleBannerAdAdapter-onAdFailedToLoad", "\"[Google ads] Ad contains errors, AdView@: " + adView.hashCode());
      listener.onAdFailed();

      eventLogger.logDebugAds("AbstractGoogleBannerAdAdapter-onAdFailedToLoad",
          "[Google ads] destroy view. AdView@: " + adView.hashCode());
    }


  }


  /**
   * Subclass must provide the logic how to generate the unique Ad Unit ID.
   *
   * @return generated Ad Unit ID
   */
  protected abstract String getAdUnitId(DisplayBlock displayBlock, ContentItem contentItem);


  /**
   * Detaches the listener only. The view itself is kept.
   */
  @Override
  public void destroy() {
    if (adView != null) {
      adView.setAdListener(null);
    }
  }

}
