/*
 * Connects ActivationCodeActivity's bound fields and its onViewClicked handler to views found in a
 * source view, and undoes this in unbind. The three clickable views are kept in fields so unbind
 * can remove their listeners. After unbind, the target's view fields are null and a second unbind
 * throws.
 */
package com.ixbenex.saomafufuwu.activityhome.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.utils.RoundImageView;

public class ActivationCodeActivity_ViewBinding<T extends ActivationCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the click listener set on each view.
   */
  private View llCodeMoreView;
  private View llCodeBackView;
  private View ivCodeCopyView;

  @UiThread
  public ActivationCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so a layout that drops one of these ids fails at bind time.
    target.ivCodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_code_icon, "field 'ivCodeIcon'", RoundImageView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.ivCodeCode = Utils.findRequiredViewAsType(source, R.id.iv_code_code, "field 'ivCodeCode'", ImageView.class);
    target.tvCodeActivation = Utils.findRequiredViewAsType(source, R.id.tv_code_activation, "field 'tvCodeActivation'", TextView.class);
    // ll_code_more is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.ll_code_more, "field 'llCodeMore' and method 'onViewClicked'");
    target.llCodeMore = Utils.castView(view, R.id.ll_code_more, "field 'llCodeMore'", LinearLayout.class);
    llCodeMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code_back, "method 'onViewClicked'");
    llCodeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_copy, "method 'onViewClicked'");
    ivCodeCopyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCodeIcon = null;
    target.tvCodeName = null;
    target.ivCodeCode = null;
    target.tvCodeActivation = null;
    target.llCodeMore = null;

    llCodeMoreView.setOnClickListener(null);
    llCodeMoreView = null;
    llCodeBackView.setOnClickListener(null);
    llCodeBackView = null;
    ivCodeCopyView.setOnClickListener(null);
    ivCodeCopyView = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
