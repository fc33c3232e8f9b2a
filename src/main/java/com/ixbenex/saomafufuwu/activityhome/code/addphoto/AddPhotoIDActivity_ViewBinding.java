/*
 * Connects an AddPhotoIDActivity to the views of its layout and sends clicks on four of those
 * views to its onViewClicked method. The constructor looks up each view by id under the given
 * root, fails if a required one is missing or of the wrong type, and writes it into the target's
 * fields. Each clickable view is also kept in this object's own fields, so that unbind can detach
 * its listener later. unbind may run only once after construction, because it clears target and a
 * second call throws IllegalStateException.
 */
package com.ixbenex.saomafufuwu.activityhome.code.addphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

public class AddPhotoIDActivity_ViewBinding<T extends AddPhotoIDActivity> implements Unbinder {
  /**
   * Held until unbind, where it also serves as the "already unbound" marker.
   */
  protected T target;

  private View view2131427910;

  private View view2131427909;

  private View view2131427489;

  private View view2131427492;

  @UiThread
  public AddPhotoIDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131427910 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick forwards
    // the clicked view to the target.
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
    // The back area has no field on the target; this holder field is its only reference, kept so
    // unbind can remove its listener.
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
    // Guards against a second unbind, which would otherwise hit the nulled holder fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivPhotoZheng = null;
    target.ivPhotoFan = null;
    target.tvPhotoZheng = null;
    target.tvPhotoFan = null;

    // Listeners are removed before the holders are cleared, so the views no longer keep anonymous
    // listeners that point at the target.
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
