package com.lorritia.SportsStatsMobile.College.ads;

import com.vervewireless.capi.ContentItem;
import com.vervewireless.capi.DisplayBlock;

import java.util.Locale;

/**
 * Helpers for Google ads.
 *
 */
public final class GoogleAdUtils {

  private GoogleAdUtils() {
  }

  /**
   * Returns the DFP ad unit path "/account/display_block[/category]": names in lower case, with
   * spaces as underscores. A null display block fails.
   */
  public static String generateAdUnitId(String accountId, DisplayBlock displayBlock, ContentItem contentItem) {
    String adUnitId = "/" + accountId + "/" + toPathName(displayBlock.getName());
    if (contentItem != null) {
      adUnitId += "/" + toPathName(contentItem.getCategory());
    }
    return adUnitId;
  }

  private static String toPathName(String name) {
    return name.toLowerCase(Locale.US).replace(' ', '_');
  }

}
