/*
 * Wires a ChikarenPhotoActivity's views and clicks: the constructor finds each required view in
 * the source, assigns it to the target's field, and gives four views debouncing listeners that all
 * call target.onViewClicked. unbind undoes this by nulling the target's fields, detaching the
 * listeners and dropping the target. It must follow construction and can run only once.
 */
package com.ixbenex.saomafufuwu.activityhome.code.bankphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

public class ChikarenPhotoActivity_ViewBinding<T extends ChikarenPhotoActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvBaseCompleteView;

  private View llBassBackView;

  private View ivPhotoZhengCameraView;

  private View ivPhotoFanCameraView;

  @UiThread
  public ChikarenPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // This view is both a field and a click source, so it is looked up as a plain View first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoZheng = Utils.findRequiredViewAsType(source, R.id.iv_photo_zheng, "field 'ivPhotoZheng'", ImageView.class);
    target.ivPhotoFan = Utils.findRequiredViewAsType(source, R.id.iv_photo_fan, "field 'ivPhotoFan'", ImageView.class);
    target.tvPhotoZheng = Utils.findRequiredViewAsType(source, R.id.tv_photo_zheng, "field 'tvPhotoZheng'", TextView.class);
    target.tvPhotoFan = Utils.findRequiredViewAsType(source, R.id.tv_photo_fan, "field 'tvPhotoFan'", TextView.class);
    // The back container gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_zheng_camera, "method 'onViewClicked'");
    ivPhotoZhengCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_fan_camera, "method 'onViewClicked'");
    ivPhotoFanCameraView = view;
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
    // A second unbind hits the null target and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivPhotoZheng = null;
    target.ivPhotoFan = null;
    target.tvPhotoZheng = null;
    target.tvPhotoFan = null;

    // Each listener is removed before its reference is dropped, so a later click on a still-living
    // view no longer reaches the target.
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    ivPhotoZhengCameraView.setOnClickListener(null);
    ivPhotoZhengCameraView = null;
    ivPhotoFanCameraView.setOnClickListener(null);
    ivPhotoFanCameraView = null;

    this.target = null;
  }
}
