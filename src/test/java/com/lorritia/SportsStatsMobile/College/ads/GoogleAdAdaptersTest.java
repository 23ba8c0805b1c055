/*
 * Checks the Google banner and interstitial adapters against a single MediationAdView that is both
 * listener and container, so each load's result shows as its child count and visibility.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.lorritia.SportsStatsMobile.College.pushnotifications.richpush.RichPushInboxActivity;
import com.vervewireless.advert.AdSize;
import com.vervewireless.advert.FullscreenAdSize;
import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdAdaptersTest {
  private final MediationAdView container = new MediationAdView(RuntimeEnvironment.getApplication());

  private AdView load(MediationBannerAdAdapter adapter, AdSize adSize, DisplayBlock displayBlock, ContentItem contentItem) {
    adapter.loadBannerAd(container, container, adSize, displayBlock, contentItem, false, "top");
    // A loaded ad leaves the AdView as the container's only child; when the container does not
    // hold exactly one child, null is returned.
    return container.getChildCount() == 1 ? (AdView) container.getChildAt(0) : null;
  }

  @Test
  public void dfpBannerLoadsIntoMediationAdView() {
    AdView adView = load(new DfpGoogleBannerAdAdapter("1234"), AdSize.MEDIUM_RECTANGLE,
        new DisplayBlock("Top Stories"), new ContentItem("Men's Basketball"));
    // generateAdUnitId lowercases and turns spaces into underscores but keeps the apostrophe: "Top
    // Stories" becomes top_stories and "Men's Basketball" becomes men's_basketball.
    assertEquals("/1234/top_stories/men's_basketball", adView.getAdUnitId());
    assertEquals("300x250", adView.getAdSize().toString());
    assertEquals(View.VISIBLE, container.getVisibility());
  }

  @Test
  public void bannerSizesMapAndViewIsReusedForSameUnit() {
    MediationBannerAdAdapter adapter = new DfpGoogleBannerAdAdapter("1234");
    AdView tablet = load(adapter, AdSize.TABLET_BANNER, new DisplayBlock("Home"), null);
    assertEquals("728x90", tablet.getAdSize().toString());
    // Loading the same unit, /1234/home, again returns the same AdView, even though another size
    // is requested.
    assertSame(tablet, load(adapter, AdSize.MEDIUM_RECTANGLE, new DisplayBlock("Home"), null));

    AdView banner = load(adapter, AdSize.BANNER, new DisplayBlock("Scores"), null);
    assertNotSame(tablet, banner);
    assertEquals("/1234/scores", banner.getAdUnitId());
    assertEquals("320x50", banner.getAdSize().toString());
  }

  @Test
  public void bannerFailuresAreReported() {
    load(new AdxGoogleBannerAdAdapter("1234"), AdSize.BANNER, null, null);
    // The Adx adapter with a non-empty account id reports no failure for a null display block.
    assertEquals(View.VISIBLE, container.getVisibility());

    load(new AdxGoogleBannerAdAdapter(""), AdSize.BANNER, null, null);
    // An empty account id is reported as a failure: onAdFailed empties and hides the container.
    assertEquals(View.GONE, container.getVisibility());
    assertEquals(0, container.getChildCount());

    // Visibility is reset so that the next check proves a new failure, not the last one.
    container.setVisibility(View.VISIBLE);
    // The DFP adapter reports a failure for a null display block.
    load(new DfpGoogleBannerAdAdapter("1234"), AdSize.BANNER, null, null);
    assertEquals(View.GONE, container.getVisibility());

    MediationBannerAdAdapter adapter = new DfpGoogleBannerAdAdapter("1234");
    ConnectivityManager connectivity = (ConnectivityManager) container.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    // With no active network the load fails; the network is then restored so the same adapter
    // instance can show that it recovers.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    load(adapter, AdSize.BANNER, new DisplayBlock("Home"), null);
    assertEquals(View.GONE, container.getVisibility());
    shadowOf(connectivity).setActiveNetworkInfo(network);
    // After recovery the same adapter loads /1234/home and the container is visible again, so the
    // earlier failure does not stick.
    assertEquals("/1234/home", load(adapter, AdSize.BANNER, new DisplayBlock("Home"), null).getAdUnitId());
    assertEquals(View.VISIBLE, container.getVisibility());
  }

  @Test
  public void interstitialIsShownWhenReady() {
    RichPushInboxActivity activity = Robolectric.buildActivity(RichPushInboxActivity.class).setup().get();
    MediationInterstitialAdAdapter adapter = new DfpGoogleInterstitialAdAdapter("1234");
    try {
      adapter.showInterstitialAd();
      fail("shown before it was loaded");
    } catch (IllegalStateException expected) {
    }

    // The activity is the listener, and its onAdReady shows the ad, so a further
    // showInterstitialAd here must throw.
    adapter.loadInterstitialAd(activity, activity, FullscreenAdSize.FULLSCREEN, new DisplayBlock("Splash"));
    try {
      adapter.showInterstitialAd();
      fail("the activity did not show the ready ad");
    } catch (IllegalStateException expected) {
    }
  }
}
