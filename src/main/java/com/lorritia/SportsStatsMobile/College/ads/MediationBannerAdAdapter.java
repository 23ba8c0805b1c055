/*
 * A banner adapter loads into a container and reports the outcome to a listener; the tests pass
 * one MediationAdView as both.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.advert.AdSize;
import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

/**
 * An ad network's banner ads, loaded into a MediationAdView.
 *
 */
public interface MediationBannerAdAdapter {

  void loadBannerAd(MediationBannerAdListener listener, MediationAdView container, AdSize adSize,
                    DisplayBlock displayBlock, ContentItem contentItem, boolean isListingScreen, String bannerPosition);

  void destroy();

}
