/*
 * Links LowerDetailsActivity's annotated fields to views found under a root view and routes clicks
 * on four views to its onViewClicked. The constructor looks up each view and fails if a required
 * one is absent or of the wrong type. It also keeps every clickable view in its own field. unbind
 * reverses this: it nulls the activity's view fields, removes the click listeners and drops the
 * target, and it may run only once.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.saomafufuwu.R;

public class LowerDetailsActivity_ViewBinding<T extends LowerDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * These four fields keep the clickable views only so unbind can detach their listeners; the
     * back, activation and merchant views have no field on the activity.
     */
    private View view2131427916;

    private View view2131427909;

    private View view2131427554;

    private View view2131427557;

    @UiThread
    public LowerDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        // The more view is both a bound field and a click target, so it is found once as a plain
        // View and then cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_bass_more, "field 'llBassMore' and method 'onViewClicked'");
        target.llBassMore = Utils.castView(view, R.id.ll_bass_more, "field 'llBassMore'", LinearLayout.class);
        view2131427916 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still waiting to be reset, so a quick double tap runs onViewClicked once.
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
        // The description string names only the method, since this view has no matching field and
        // is used for its click alone.
        view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
        view2131427909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agent_deta_jihuo, "method 'onViewClicked'");
        view2131427554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agent_deta_shanghu, "method 'onViewClicked'");
        view2131427557 = view;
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
        // A second unbind throws here instead of failing later on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBaseTitle = null;
        target.llBassMore = null;
        target.tvAgentDetaRegion = null;
        target.tvAgentDetaRegionDeta = null;
        target.tvAgentDetaName = null;
        target.tvAgentDetaPhone = null;
        target.tvAgentDetaType = null;
        target.tvAgentDetaShangji = null;

        // Clearing each listener means these views no longer hold the activity or call
        // onViewClicked after unbind.
        view2131427916.setOnClickListener(null);
        view2131427916 = null;
        view2131427909.setOnClickListener(null);
        view2131427909 = null;
        view2131427554.setOnClickListener(null);
        view2131427554 = null;
        view2131427557.setOnClickListener(null);
        view2131427557 = null;

        this.target = null;
    }
}
