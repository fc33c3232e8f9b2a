/*
 * Looks up each required view in the source view, casts it to its field's type and stores it on
 * the activity. It then routes the back row's clicks through a debouncing listener into
 * onViewClicked. The constructor has to run before the activity reads any of these fields, and
 * unbind returns them to null.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.utils.RoundImageView;

/**
 * Binds the views of ExtensionCodeActivity and routes the back click to onViewClicked. unbind
 * undoes both.
 */
public class ExtensionCodeActivity_ViewBinding<T extends ExtensionCodeActivity> implements Unbinder {
  protected T target;

  private View llBassBackView;

  @UiThread
  public ExtensionCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or if it has another type, and
    // names the field in the message.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivExtensionIcon = Utils.findRequiredViewAsType(source, R.id.iv_extension_icon, "field 'ivExtensionIcon'", RoundImageView.class);
    target.tvExtensionName = Utils.findRequiredViewAsType(source, R.id.tv_extension_name, "field 'tvExtensionName'", TextView.class);
    target.ivExtensionCode = Utils.findRequiredViewAsType(source, R.id.iv_extension_code, "field 'ivExtensionCode'", ImageView.class);
    target.tvExtensionCode = Utils.findRequiredViewAsType(source, R.id.tv_extension_code, "field 'tvExtensionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    // Kept so unbind can detach its listener.
    llBassBackView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap calls finish once.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.ivExtensionIcon = null;
    target.tvExtensionName = null;
    target.ivExtensionCode = null;
    target.tvExtensionCode = null;

    // Clearing the listener drops its reference to the activity.
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    // Nulling target is what makes the guard above reject later calls.
    this.target = null;
  }
}
