/*
 * Wires MerchantDataActivity to its layout. The constructor assigns all nine text fields by id,
 * then gives each of five clickable rows a debounced listener that forwards to onViewClicked. The
 * row views themselves are held here rather than in the activity. unbind reverses the constructor
 * in the same order: it nulls the nine fields, detaches the five listeners and finally clears
 * target.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

/**
 * Binds the views of MerchantDataActivity and routes back and the four photo entries to
 * onViewClicked. unbind undoes both and may run only once.
 */
public class MerchantDataActivity_ViewBinding<T extends MerchantDataActivity> implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, and its being null is what marks the binding as
   * cleared.
   */
  protected T target;

  private View llBassBackView;

  private View llMerchDataTopView;

  private View llMerchDataShouchiView;

  private View llMerchDataLicenceView;

  private View llMerchDataIdView;

  /**
   * source is the view searched for every id. The activity binds after setContentView, since
   * before that the lookups would find nothing and throw.
   */
  @UiThread
  public MerchantDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for the five clickable views, and each is stored in its own field before
    // the next lookup.
    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvMerchDataName = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_name, "field 'tvMerchDataName'", TextView.class);
    target.tvMerchDataStatus = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_status, "field 'tvMerchDataStatus'", TextView.class);
    target.tvMerchDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_desc, "field 'tvMerchDataDesc'", TextView.class);
    target.tvMerchDataTime = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_time, "field 'tvMerchDataTime'", TextView.class);
    target.tvMerchDataTop = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_top, "field 'tvMerchDataTop'", TextView.class);
    target.tvMerchDataShouchi = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_shouchi, "field 'tvMerchDataShouchi'", TextView.class);
    target.tvMerchDataLicence = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_licence, "field 'tvMerchDataLicence'", TextView.class);
    target.tvMerchDataId = Utils.findRequiredViewAsType(source, R.id.tv_merch_data_id, "field 'tvMerchDataId'", TextView.class);
    // The clickable views have no field. Only their views are kept, so their listeners can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells the rows apart by its id, so all five
        // listeners can share one method.
        target.onViewClicked(p0);
      }
    });
    // The four photo rows repeat the back row's pattern: look up the view, keep it, and attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_merch_data_top, "method 'onViewClicked'");
    llMerchDataTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merch_data_shouchi, "method 'onViewClicked'");
    llMerchDataShouchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merch_data_licence, "method 'onViewClicked'");
    llMerchDataLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merch_data_id, "method 'onViewClicked'");
    llMerchDataIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared while target itself is nulled only at the end.
    T target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are nulled, activity code that reads the fields gets null, so unbind must come
    // after the last view access.
    target.tvBaseTitle = null;
    target.tvMerchDataName = null;
    target.tvMerchDataStatus = null;
    target.tvMerchDataDesc = null;
    target.tvMerchDataTime = null;
    target.tvMerchDataTop = null;
    target.tvMerchDataShouchi = null;
    target.tvMerchDataLicence = null;
    target.tvMerchDataId = null;

    // Listeners are removed so the views no longer reference the activity.
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    llMerchDataTopView.setOnClickListener(null);
    llMerchDataTopView = null;
    llMerchDataShouchiView.setOnClickListener(null);
    llMerchDataShouchiView = null;
    llMerchDataLicenceView.setOnClickListener(null);
    llMerchDataLicenceView = null;
    llMerchDataIdView.setOnClickListener(null);
    llMerchDataIdView = null;

    // Cleared last, after every listener is gone, so a repeat call reaches the null check.
    this.target = null;
  }
}
