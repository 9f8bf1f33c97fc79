/*
 * Binds ten views from a source view hierarchy, looked up by resource id, onto fields of an
 * RssFragment, and clears them again in unbind. The constructor runs first, on the UI thread;
 * unbind nulls every bound field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.solvavia.mobile.sportsplus.MainFootBall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvavia.mobile.sportsplus.R;

public class RssFragment_ViewBinding<T extends RssFragment> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  protected T target;

  @UiThread
  public RssFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted string names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.yesterday_rl = Utils.findRequiredViewAsType(source, R.id.yesterday_rl, "field 'yesterday_rl'", RelativeLayout.class);
    target.today_rl = Utils.findRequiredViewAsType(source, R.id.today_rl, "field 'today_rl'", RelativeLayout.class);
    target.tommorow_rl = Utils.findRequiredViewAsType(source, R.id.tommorow_rl, "field 'tommorow_rl'", RelativeLayout.class);
    // Bound as LinearLayout, so the layout's views must be of that type.
    target.live_score_rl = Utils.findRequiredViewAsType(source, R.id.live_score_rl, "field 'live_score_rl'", LinearLayout.class);
    target.live_tv_rl = Utils.findRequiredViewAsType(source, R.id.live_tv_rl, "field 'live_tv_rl'", LinearLayout.class);
    target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
    target.middle_tv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middle_tv'", TextView.class);
    target.last_tv = Utils.findRequiredViewAsType(source, R.id.last_tv, "field 'last_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on any repeated unbind, because the final step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping view references lets the old view hierarchy be freed while the fragment lives on.
    target.mRecyclerView = null;
    target.mSwRefresh = null;
    target.yesterday_rl = null;
    target.today_rl = null;
    target.tommorow_rl = null;
    target.live_score_rl = null;
    target.live_tv_rl = null;
    target.first_tv = null;
    target.middle_tv = null;
    target.last_tv = null;

    // Subclasses must call this method, per CallSuper.
    this.target = null;
  }
}
