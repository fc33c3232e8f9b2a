/*
 * Looks up each view by id in the source view, casts it to its field's type and stores it in the
 * target activity. All four click listeners forward to the target's one onViewClicked, which must
 * tell the clicks apart by view id. The clickable views are kept here so that unbind can detach
 * them later. The target field doubles as the bound flag: it is non-null from construction until
 * unbind.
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

/**
 * Binds JisuanshuPhotoActivity's views by id and routes the clicks of the photo, its delete icon,
 * back and complete to onViewClicked; unbind() undoes both and may run only once.
 */
public class JisuanshuPhotoActivity_ViewBinding<T extends JisuanshuPhotoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value is what makes a second unbind
   * fail.
   */
  protected T target;

  /**
   * References to the clicked views, held only so unbind can remove their listeners; the title
   * needs none because it has no listener.
   */
  private View ivJiesuanPhotoView;
  private View ivJiesuanDeleteView;
  private View tvBaseCompleteView;
  private View llBassBackView;

  @UiThread
  public JisuanshuPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_jiesuan_photo, "field 'ivJiesuanPhoto' and method 'onViewClicked'");
    target.ivJiesuanPhoto = Utils.castView(view, R.id.iv_jiesuan_photo, "field 'ivJiesuanPhoto'", ImageView.class);
    ivJiesuanPhotoView = view;
    // Butter Knife's debouncing listener drops repeated taps that arrive before its posted reset
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiesuan_delete, "field 'ivJiesuanDelete' and method 'onViewClicked'");
    target.ivJiesuanDelete = Utils.castView(view, R.id.iv_jiesuan_delete, "field 'ivJiesuanDelete'", ImageView.class);
    ivJiesuanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only; it gets no click listener.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area is bound for its click only, so the target has no field for it.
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
    // Fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivJiesuanPhoto = null;
    target.ivJiesuanDelete = null;
    target.tvBaseTitle = null;
    target.tvBaseComplete = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // anonymous listeners that point at the activity.
    ivJiesuanPhotoView.setOnClickListener(null);
    ivJiesuanPhotoView = null;
    ivJiesuanDeleteView.setOnClickListener(null);
    ivJiesuanDeleteView = null;
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
