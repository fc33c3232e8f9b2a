/*
 * Fills the activity's seven TextView fields from the inflated layout and gives each of seven
 * clickable rows a listener that passes the tapped view to onViewClicked, where a switch on the
 * view id picks the action. The clickable rows are held only by this object, so the activity never
 * sees them as fields.
 */
package com.ixbenex.saomafufuwu.activityhome.code.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

/**
 * Binds the views of AddMerchantDataActivity and routes back and the six photo entries to
 * onViewClicked. unbind undoes both and may run only once.
 */
public class AddMerchantDataActivity_ViewBinding<T extends AddMerchantDataActivity> implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  protected T target;

  /**
   * This and the six fields below each keep one clickable row, used only by unbind.
   */
  private View llBassBackView;

  private View llAddDataTopView;

  private View llAddDataShouchiView;

  private View llAddDataLicenceView;

  private View llAddDataIdView;

  private View llAddDataJiesuanshuView;

  private View llAddDataChikarenView;

  @UiThread
  public AddMerchantDataActivity_ViewBinding(final T target, View source) {
    // Stored before any lookup so unbind later reaches the same activity.
    this.target = target;

    // One variable reused for each clickable row; the field set right after each lookup keeps that
    // row.
    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvAddDataTop = Utils.findRequiredViewAsType(source, R.id.tv_add_data_top, "field 'tvAddDataTop'", TextView.class);
    target.tvAddDataShouchi = Utils.findRequiredViewAsType(source, R.id.tv_add_data_shouchi, "field 'tvAddDataShouchi'", TextView.class);
    target.tvAddDataLicence = Utils.findRequiredViewAsType(source, R.id.tv_add_data_licence, "field 'tvAddDataLicence'", TextView.class);
    target.tvAddDataId = Utils.findRequiredViewAsType(source, R.id.tv_add_data_id, "field 'tvAddDataId'", TextView.class);
    target.tvAddDataJiesuanshu = Utils.findRequiredViewAsType(source, R.id.tv_add_data_jiesuanshu, "field 'tvAddDataJiesuanshu'", TextView.class);
    target.tvAddDataChikaren = Utils.findRequiredViewAsType(source, R.id.tv_add_data_chikaren, "field 'tvAddDataChikaren'", TextView.class);
    // The clickable views have no field. Only their views are kept, so their listeners can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell the seven rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_data_top, "method 'onViewClicked'");
    llAddDataTopView = view;
    // The debounce flag is shared by every such listener, so a tap on one row briefly ignores taps
    // on the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each further row repeats the same three steps: look up, keep, attach.
    view = Utils.findRequiredView(source, R.id.ll_add_data_shouchi, "method 'onViewClicked'");
    llAddDataShouchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_data_licence, "method 'onViewClicked'");
    llAddDataLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_data_id, "method 'onViewClicked'");
    llAddDataIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_data_jiesuanshu, "method 'onViewClicked'");
    llAddDataJiesuanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_data_chikaren, "method 'onViewClicked'");
    llAddDataChikarenView = view;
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
    // Read into a local so the check and the clears use one value.
    T target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any use of these fields after unbind meets null, so the activity must not touch them later.
    target.tvBaseTitle = null;
    target.tvAddDataTop = null;
    target.tvAddDataShouchi = null;
    target.tvAddDataLicence = null;
    target.tvAddDataId = null;
    target.tvAddDataJiesuanshu = null;
    target.tvAddDataChikaren = null;

    // Listeners are removed so the views no longer reference the activity.
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    // Each row is detached and dropped the same way as back.
    llAddDataTopView.setOnClickListener(null);
    llAddDataTopView = null;
    llAddDataShouchiView.setOnClickListener(null);
    llAddDataShouchiView = null;
    llAddDataLicenceView.setOnClickListener(null);
    llAddDataLicenceView = null;
    llAddDataIdView.setOnClickListener(null);
    llAddDataIdView = null;
    llAddDataJiesuanshuView.setOnClickListener(null);
    llAddDataJiesuanshuView = null;
    llAddDataChikarenView.setOnClickListener(null);
    llAddDataChikarenView = null;

    // Dropped last, ending this object's own reference to the activity.
    this.target = null;
  }
}
