/*
 * Assigns the title, the sub-agent list view and the no-data layout to LowerDailiActivity's
 * fields, and gives the back row a debounced click that calls onViewClicked. After unbind those
 * three fields are null again, so the activity must not touch them once bindings are cleared.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

/**
 * Binds the views of LowerDailiActivity and routes the back click to onViewClicked. unbind undoes
 * both.
 */
public class LowerDailiActivity_ViewBinding<T extends LowerDailiActivity> implements Unbinder {
  protected T target;

  private View llBassBackView;

  @UiThread
  public LowerDailiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The list and the no-data layout must have the exact widget types named here, or the lookup
    // throws.
    target.lowerDailiListview = Utils.findRequiredViewAsType(source, R.id.lower_daili_listview, "field 'lowerDailiListview'", ListView.class);
    target.llMerchNodata = Utils.findRequiredViewAsType(source, R.id.ll_merch_nodata, "field 'llMerchNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    // Kept so unbind can detach its listener.
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps calling the activity
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.lowerDailiListview = null;
    target.llMerchNodata = null;

    // The listener is removed so that the view no longer references the activity.
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
