package com.lorritia.SportsStatsMobile.College.ads;

import android.view.View;

/**
 * Told the first result of a banner load.
 *
 */
public interface MediationBannerAdListener {

  void onAdLoaded(View adView);

  void onAdFailed();

}
