/*
 * Connects AddShouchiPhotoActivity to its layout. Three views serve both as fields and as click
 * sources, the title is only a field, and the back row is only a click source. Each click source
 * gets its own debouncing listener that forwards the clicked view to onViewClicked, where its id
 * chooses the action. Each listened-to view is also kept in a private field, so unbind can strip
 * its listener after nulling the activity's four view fields.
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

/**
 * Binds AddShouchiPhotoActivity's views by id and routes the clicks of the photo, its delete icon,
 * back and complete to onViewClicked; unbind() undoes both and may run only once.
 */
public class AddShouchiPhotoActivity_ViewBinding<T extends AddShouchiPhotoActivity> implements Unbinder {
  protected T target;

  private View ivShouPhotoView;
  private View tvBaseCompleteView;
  private View ivShouDeleteView;
  private View llBassBackView;

  @UiThread
  public AddShouchiPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_shou_photo, "field 'ivShouPhoto' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored.
    target.ivShouPhoto = Utils.castView(view, R.id.iv_shou_photo, "field 'ivShouPhoto'", ImageView.class);
    ivShouPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only needs a field, so no listener is attached.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shou_delete, "field 'ivShouDelete' and method 'onViewClicked'");
    target.ivShouDelete = Utils.castView(view, R.id.iv_shou_delete, "field 'ivShouDelete'", ImageView.class);
    ivShouDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no field on the activity; only its view is kept here, for unbind.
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
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShouPhoto = null;
    target.tvBaseComplete = null;
    target.tvBaseTitle = null;
    target.ivShouDelete = null;

    // Each listener captures the activity, so removing the listeners lets the views stop
    // referencing it.
    ivShouPhotoView.setOnClickListener(null);
    ivShouPhotoView = null;
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    ivShouDeleteView.setOnClickListener(null);
    ivShouDeleteView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
