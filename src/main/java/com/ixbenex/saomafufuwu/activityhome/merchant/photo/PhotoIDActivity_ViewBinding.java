/*
 * Ties a PhotoIDActivity's views to its fields and sends clicks on four views to its
 * onViewClicked, then undoes both in unbind. The constructor looks up each view in source by
 * resource ID. It fails with the quoted description if a required view is missing. It assigns the
 * typed views to the target's fields and keeps each clickable view in a private field so unbind
 * can later detach its listener. unbind works once per binding; a second call throws because
 * target has been cleared.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

public class PhotoIDActivity_ViewBinding<T extends PhotoIDActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from tv_base_complete.
   */
  private View view2131427910;

  /**
   * Holds ll_bass_back, which gets a click listener but no field on the target.
   */
  private View view2131427909;

  /**
   * Holds iv_photo_zheng_camera for listener removal in unbind.
   */
  private View view2131427489;

  /**
   * Holds iv_photo_fan_camera for listener removal in unbind.
   */
  private View view2131427492;

  @UiThread
  public PhotoIDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131427910 = view;
    // The debouncing listener ignores fast repeat taps, so a double tap gives one onViewClicked
    // call; every listener passes the clicked view so the target can switch on its ID.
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
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131427909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_zheng_camera, "method 'onViewClicked'");
    view2131427489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_fan_camera, "method 'onViewClicked'");
    view2131427492 = view;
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
    // A repeat unbind fails here instead of writing into an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivPhotoZheng = null;
    target.ivPhotoFan = null;
    target.tvPhotoZheng = null;
    target.tvPhotoFan = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131427910.setOnClickListener(null);
    view2131427910 = null;
    view2131427909.setOnClickListener(null);
    view2131427909 = null;
    view2131427489.setOnClickListener(null);
    view2131427489 = null;
    view2131427492.setOnClickListener(null);
    view2131427492 = null;

    this.target = null;
  }
}
