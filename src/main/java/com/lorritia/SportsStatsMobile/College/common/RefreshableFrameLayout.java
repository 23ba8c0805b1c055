package com.lorritia.SportsStatsMobile.College.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that refreshes on a pull: a downward drag past a threshold, started while its
 * scrollable view is at its top, calls the OnRefreshListener once and stays refreshing until
 * onRefreshComplete.
 *
 */
public class RefreshableFrameLayout extends FrameLayout {

  public interface OnRefreshListener {
    void onRefresh();
  }

  private static final int PULL_THRESHOLD_DP = 64;

  private View scrollableView;
  private OnRefreshListener onRefreshListener;
  private boolean pullToRefreshEnabled;
  private boolean refreshing;

  /** true while a drag that may become a pull goes on */
  private boolean pulling;
  private float pullStartY;

  public RefreshableFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollableView(View scrollableView) {
    this.scrollableView = scrollableView;
  }

  public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
    this.pullToRefreshEnabled = pullToRefreshEnabled;
  }

  public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    this.onRefreshListener = onRefreshListener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void onRefreshComplete() {
    refreshing = false;
  }

  /**
   * Watches the drag without taking it from the children. While a pull may start, the following
   * events of the drag are asked for even when no child takes them.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        pulling = pullToRefreshEnabled && !refreshing && !scrollableView.canScrollVertically(-1);
        pullStartY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        if (pulling && event.getY() - pullStartY > PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density) {
          pulling = false;
          refreshing = true;
          onRefreshListener.onRefresh();
        }
        break;
      default:
        pulling = false;
        break;
    }
    return super.dispatchTouchEvent(event) || pulling;
  }

}
