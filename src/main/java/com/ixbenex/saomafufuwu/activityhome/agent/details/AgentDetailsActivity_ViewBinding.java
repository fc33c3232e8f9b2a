/*
 * Connects AgentDetailsActivity's annotated fields and click handler to the inflated layout, and
 * undoes that in unbind. The constructor finds each view by id in source, assigns the ten activity
 * fields, and attaches a DebouncingOnClickListener to each of the six clickable views. Every
 * listener forwards to onViewClicked, where the view id picks the action. The clickable views are
 * also kept in private fields so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

public class AgentDetailsActivity_ViewBinding<T extends AgentDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings still
   * exist.
   */
  protected T target;

  private View llBassMoreView;

  private View llAgentDetaTuozhanView;

  private View llAgentDetaYewuyuanView;

  private View llBassBackView;

  private View llAgentDetaJihuoView;

  private View llAgentDetaShanghuView;

  @UiThread
  public AgentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    // This view is both a field and a click source: it is found once, cast to LinearLayout for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_bass_more, "field 'llBassMore' and method 'onViewClicked'");
    target.llBassMore = Utils.castView(view, R.id.ll_bass_more, "field 'llBassMore'", LinearLayout.class);
    llBassMoreView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentDetaRegion = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region, "field 'tvAgentDetaRegion'", TextView.class);
    target.tvAgentDetaRegionDeta = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region_deta, "field 'tvAgentDetaRegionDeta'", TextView.class);
    target.tvAgentDetaName = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_name, "field 'tvAgentDetaName'", TextView.class);
    target.tvAgentDetaPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_phone, "field 'tvAgentDetaPhone'", TextView.class);
    target.tvAgentDetaType = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_type, "field 'tvAgentDetaType'", TextView.class);
    target.tvAgentDetaShangji = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_shangji, "field 'tvAgentDetaShangji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_tuozhan, "field 'llAgentDetaTuozhan' and method 'onViewClicked'");
    target.llAgentDetaTuozhan = Utils.castView(view, R.id.ll_agent_deta_tuozhan, "field 'llAgentDetaTuozhan'", LinearLayout.class);
    llAgentDetaTuozhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_yewuyuan, "field 'llAgentDetaYewuyuan' and method 'onViewClicked'");
    target.llAgentDetaYewuyuan = Utils.castView(view, R.id.ll_agent_deta_yewuyuan, "field 'llAgentDetaYewuyuan'", LinearLayout.class);
    llAgentDetaYewuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, jihuo and shanghu are bound for clicks only; the activity keeps no field for them, so
    // only this class holds their references.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_jihuo, "method 'onViewClicked'");
    llAgentDetaJihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_shanghu, "method 'onViewClicked'");
    llAgentDetaShanghuView = view;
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
    // A second unbind fails here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity's fields are cleared first, so it holds no views after unbinding.
    target.tvBaseTitle = null;
    target.llBassMore = null;
    target.tvAgentDetaRegion = null;
    target.tvAgentDetaRegionDeta = null;
    target.tvAgentDetaName = null;
    target.tvAgentDetaPhone = null;
    target.tvAgentDetaType = null;
    target.tvAgentDetaShangji = null;
    target.llAgentDetaTuozhan = null;
    target.llAgentDetaYewuyuan = null;

    // Each listener is removed before its view reference is dropped, because every listener holds
    // the target activity.
    llBassMoreView.setOnClickListener(null);
    llBassMoreView = null;
    llAgentDetaTuozhanView.setOnClickListener(null);
    llAgentDetaTuozhanView = null;
    llAgentDetaYewuyuanView.setOnClickListener(null);
    llAgentDetaYewuyuanView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    llAgentDetaJihuoView.setOnClickListener(null);
    llAgentDetaJihuoView = null;
    llAgentDetaShanghuView.setOnClickListener(null);
    llAgentDetaShanghuView = null;

    // Clearing target last leaves this binding unusable and makes any later unbind hit the check
    // above.
    this.target = null;
  }
}
