/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on six views
 * to its single onViewClicked handler. The constructor does all lookups at once, and unbind later
 * nulls those fields and detaches the listeners. A required view that is missing or of the wrong
 * type makes the constructor throw, naming the field in the message.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

/**
 * target is held until unbind; the six View fields keep the clickable views so their listeners can
 * be detached even after target's fields are nulled.
 */
public class BusinessLicenceActivity_ViewBinding<T extends BusinessLicenceActivity> implements Unbinder {
  protected T target;

  private View tvBaseCompleteView;
  private View ivBusinessPhotoView;
  private View ivBusinessDeleteView;
  private View ivBusinessOpenView;
  private View etBusinessTimeView;
  private View llBassBackView;

  @UiThread
  public BusinessLicenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming tvBaseTitle if the id is missing or is not a TextView.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // Views that are both fields and click sources are fetched once, cast for the field, then
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    // ButterKnife's debouncing listener blocks further clicks until the main thread's next pass,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_photo, "field 'ivBusinessPhoto' and method 'onViewClicked'");
    target.ivBusinessPhoto = Utils.castView(view, R.id.iv_business_photo, "field 'ivBusinessPhoto'", ImageView.class);
    ivBusinessPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_delete, "field 'ivBusinessDelete' and method 'onViewClicked'");
    target.ivBusinessDelete = Utils.castView(view, R.id.iv_business_delete, "field 'ivBusinessDelete'", ImageView.class);
    ivBusinessDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_open, "field 'ivBusinessOpen' and method 'onViewClicked'");
    target.ivBusinessOpen = Utils.castView(view, R.id.iv_business_open, "field 'ivBusinessOpen'", ImageView.class);
    ivBusinessOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only assigned and need no saved reference.
    target.llBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'llBusinessTime'", LinearLayout.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.etBusinessAccount = Utils.findRequiredViewAsType(source, R.id.et_business_account, "field 'etBusinessAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_business_time, "field 'etBusinessTime' and method 'onViewClicked'");
    target.etBusinessTime = Utils.castView(view, R.id.et_business_time, "field 'etBusinessTime'", EditText.class);
    etBusinessTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has a click handler but no field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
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
    T target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivBusinessPhoto = null;
    target.ivBusinessDelete = null;
    target.ivBusinessOpen = null;
    target.llBusinessTime = null;
    target.tvBusinessTime = null;
    target.etBusinessAccount = null;
    target.etBusinessTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that point back to the activity.
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    ivBusinessPhotoView.setOnClickListener(null);
    ivBusinessPhotoView = null;
    ivBusinessDeleteView.setOnClickListener(null);
    ivBusinessDeleteView = null;
    ivBusinessOpenView.setOnClickListener(null);
    ivBusinessOpenView = null;
    etBusinessTimeView.setOnClickListener(null);
    etBusinessTimeView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
