/*
 * Uses the account id unchanged as the ad unit id for every interstitial, whatever display block
 * is passed.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.capi.DisplayBlock;

/**
 * A concrete Google interstitial ads implementation for AdX.
 *
 */
public class AdxGoogleInterstitialAdAdapter extends AbstractGoogleInterstitialAdAdapter {


  public AdxGoogleInterstitialAdAdapter(String account_id) {
    super(account_id);
  }


  @Override
  protected String getAdUnitId(DisplayBlock mediationBlock) {
    return account_id;
  }

}
