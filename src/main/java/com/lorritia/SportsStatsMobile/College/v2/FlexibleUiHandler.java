package com.lorritia.SportsStatsMobile.College.v2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lorritia.SportsStatsMobile.College.R;

/**
 * Applies the app's look to the screens' headers.
 *
 */
public class FlexibleUiHandler {

  /**
   * Puts the masthead logo into the given header, or into the activity's own when header is null.
   */
  public void applyHeaders(Activity activity, View header) {
    View logo = header != null ? header.findViewById(R.id.masthead_logo) : activity.findViewById(R.id.masthead_logo);
    ((ImageView) logo).setImageResource(R.drawable.masthead_logo);
  }

}
