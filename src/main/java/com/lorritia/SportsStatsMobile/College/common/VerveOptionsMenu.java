package com.lorritia.SportsStatsMobile.College.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * An options menu whose items are rows of the given parent. The parent is shown and hidden as the
 * menu; a click on an item hides it and tells the listener the item's id.
 *
 */
public class VerveOptionsMenu {

  private final ViewGroup parent;
  private final VerveOptionsMenuListener listener;

  public VerveOptionsMenu(ViewGroup parent, VerveOptionsMenuListener listener) {
    this.parent = parent;
    this.listener = listener;
  }

  public void addMenuItem(String text, final int id) {
    TextView item = new TextView(parent.getContext());
    int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
    item.setPadding(padding, padding, padding, padding);
    item.setText(text);
    item.setTag(id);
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showOptionsMenu(false);
        listener.onItemClicked(id);
      }
    });
    parent.addView(item);
  }

  public void updateMenuItemText(String text, int id) {
    ((TextView) parent.findViewWithTag(id)).setText(text);
  }

  public void updateMenuItemVisibility(int id, int visibility) {
    parent.findViewWithTag(id).setVisibility(visibility);
  }

  public void showOptionsMenu(boolean show) {
    parent.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public boolean isOptionsMenuVisible() {
    return parent.getVisibility() == View.VISIBLE;
  }

}
