/*
 * Uses the account id unchanged as the ad unit id for every banner, whatever the display block or
 * content item.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

/**
 * A concrete Google banner ads implementation for AdX.
 *
 */
public class AdxGoogleBannerAdAdapter extends AbstractGoogleBannerAdAdapter {


  public AdxGoogleBannerAdAdapter(String account_id) {
    super(account_id);
  }


  @Override
  protected String getAdUnitId(DisplayBlock displayBlock, ContentItem contentItem) {
    return account_id;
  }

}
