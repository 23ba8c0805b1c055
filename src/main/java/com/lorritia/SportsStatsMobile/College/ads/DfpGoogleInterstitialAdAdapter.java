/*
 * Builds the interstitial ad unit id with GoogleAdUtils from the account id and display block,
 * passing null for the content item, which interstitial loads do not receive.
 */
package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.capi.DisplayBlock;

/**
 * A concrete Google interstitial ads implementation for DFP.
 * 
 */
public class DfpGoogleInterstitialAdAdapter extends AbstractGoogleInterstitialAdAdapter {

  public DfpGoogleInterstitialAdAdapter(String account_id) {
    super(account_id);
  }


  @Override
  protected String getAdUnitId(DisplayBlock mediationBlock) {
    return GoogleAdUtils.generateAdUnitId(account_id, mediationBlock, null);
  }

}
