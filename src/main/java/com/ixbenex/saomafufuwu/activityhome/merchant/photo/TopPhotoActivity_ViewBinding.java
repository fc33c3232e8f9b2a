/*
 * Looks up the title, Complete, the top photo, its delete icon and the back area by id, stores all
 * of them except the back area in the target's fields, and sends every click to the target's
 * onViewClicked. The four clickable views are held here until unbind clears their listeners. The
 * target field marks whether the binding is still live.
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

/**
 * Binds TopPhotoActivity's views by id and routes the clicks of the photo, its delete icon, back
 * and complete to onViewClicked; unbind() undoes both and may run only once.
 */
public class TopPhotoActivity_ViewBinding<T extends TopPhotoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * These are held only for unbind, which detaches their listeners; the title needs no entry.
   */
  private View tvBaseCompleteView;
  private View ivTopPhotoView;
  private View ivTopDeleteView;
  private View llBassBackView;

  @UiThread
  public TopPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain field, without a listener.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // findRequiredView throws when the layout lacks this id; the text names the field and method
    // the view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    // Butter Knife's debouncing listener ignores taps that come before its posted reset runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_photo, "field 'ivTopPhoto' and method 'onViewClicked'");
    target.ivTopPhoto = Utils.castView(view, R.id.iv_top_photo, "field 'ivTopPhoto'", ImageView.class);
    ivTopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_delete, "field 'ivTopDelete' and method 'onViewClicked'");
    target.ivTopDelete = Utils.castView(view, R.id.iv_top_delete, "field 'ivTopDelete'", ImageView.class);
    ivTopDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area only needs its click, so the activity has no field for it.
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
    // Calling unbind twice throws here rather than failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivTopPhoto = null;
    target.ivTopDelete = null;

    // Each listener is removed before its view reference is dropped, so the view no longer reaches
    // the activity through it.
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    ivTopPhotoView.setOnClickListener(null);
    ivTopPhotoView = null;
    ivTopDeleteView.setOnClickListener(null);
    ivTopDeleteView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
