/*
 * Builds each banner's ad unit id with GoogleAdUtils from the account id, display block and
 * content item; an exception there is reported by the base class as a failed load.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

/**
 * A concrete Google banner ads implementation for DFP.
 *
 */
public class DfpGoogleBannerAdAdapter extends AbstractGoogleBannerAdAdapter {

  public DfpGoogleBannerAdAdapter(String account_id) {
    super(account_id);
  }


  @Override
  protected String getAdUnitId(DisplayBlock displayBlock, ContentItem contentItem) {
    return GoogleAdUtils.generateAdUnitId(account_id, displayBlock, contentItem);
  }

}
