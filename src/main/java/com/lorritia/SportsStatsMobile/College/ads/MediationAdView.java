package com.lorritia.SportsStatsMobile.College.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The container a banner ad loads into: it shows the loaded ad as its only child, and empties and
 * hides itself when the ad fails.
 *
 */
public class MediationAdView extends FrameLayout implements MediationBannerAdListener {

  public MediationAdView(Context context) {
    super(context);
  }

  @Override
  public void onAdLoaded(View adView) {
    removeAllViews();
    addView(adView);
    setVisibility(VISIBLE);
  }

  @Override
  public void onAdFailed() {
    removeAllViews();
    setVisibility(GONE);
  }

}
