/*
 * Wires the views of MerchantListActivity's layout into the activity's fields and sends clicks on
 * four views to its single onViewClicked handler, then undoes both in unbind. The constructor
 * looks up each view by resource id inside source and casts it to the field's type. It keeps the
 * four clickable views in private fields so that unbind can detach their listeners. The
 * constructor must run before the activity uses any bound field, and unbind may run only once
 * after it, because a second call throws once target is cleared.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.saomafufuwu.R;

public class MerchantListActivity_ViewBinding<T extends MerchantListActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the three fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131427731;

  private View view2131427732;

  private View view2131427733;

  private View view2131427736;

  @UiThread
  public MerchantListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout that drops one of these ids fails at bind time.
    target.tvMerchAgent = Utils.findRequiredViewAsType(source, R.id.tv_merch_agent, "field 'tvMerchAgent'", TextView.class);
    target.ivMerchAgent = Utils.findRequiredViewAsType(source, R.id.iv_merch_agent, "field 'ivMerchAgent'", ImageView.class);
    target.tvAgentState = Utils.findRequiredViewAsType(source, R.id.tv_agent_state, "field 'tvAgentState'", TextView.class);
    target.ivAgentState = Utils.findRequiredViewAsType(source, R.id.iv_agent_state, "field 'ivAgentState'", ImageView.class);
    target.merchListview = Utils.findRequiredViewAsType(source, R.id.merch_listview, "field 'merchListview'", ListView.class);
    target.llMerchNodata = Utils.findRequiredViewAsType(source, R.id.ll_merch_nodata, "field 'llMerchNodata'", LinearLayout.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_merch_back, "method 'onViewClicked'");
    view2131427731 = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls onViewClicked once; all four views share that handler, which must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound only as something to click, so taps on it go to onViewClicked like
    // the other three views.
    view = Utils.findRequiredView(source, R.id.et_merch_search, "method 'onViewClicked'");
    view2131427732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merch_agent, "method 'onViewClicked'");
    view2131427733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_state, "method 'onViewClicked'");
    view2131427736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views it no longer owns after
    // unbinding.
    target.tvMerchAgent = null;
    target.ivMerchAgent = null;
    target.tvAgentState = null;
    target.ivAgentState = null;
    target.merchListview = null;
    target.llMerchNodata = null;
    target.flowRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    view2131427731.setOnClickListener(null);
    view2131427731 = null;
    view2131427732.setOnClickListener(null);
    view2131427732 = null;
    view2131427733.setOnClickListener(null);
    view2131427733 = null;
    view2131427736.setOnClickListener(null);
    view2131427736 = null;

    this.target = null;
  }
}
