/*
 * Shows one lower-level agent's details and lets the user open ActivationCodeActivity,
 * ExtensionCodeActivity, LowerDailiActivity or MerchantListActivity for it, or delete the agent.
 * initData reads the agent id and level from the launching intent and asks the presenter for
 * details. The presenter answers through onAgentDetailsSuccess or onAgentDetailsError. The success
 * callback fills the text views and stores the id, codes and URLs that the click handlers later
 * forward as extras. A delete started from the more dialog ends in onDeleteAgentDetailsSuccess,
 * which hands a result back to the caller and closes the screen.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.details;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.PhotoIDDialog;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.saomafufuwu.activityhome.agent.lower.LowerDailiActivity;
import com.ixbenex.saomafufuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.utils.PublicDialog;
import com.ixbenex.saomafufuwu.utils.ToastUtil;

public class AgentDetailsActivity extends BaseAvtivity<AgentDetailsContract.IPresenter> implements AgentDetailsContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_bass_more)
    LinearLayout llBassMore;
    @BindView(R.id.tv_agent_deta_region)
    TextView tvAgentDetaRegion;
    @BindView(R.id.tv_agent_deta_region_deta)
    TextView tvAgentDetaRegionDeta;
    @BindView(R.id.tv_agent_deta_name)
    TextView tvAgentDetaName;
    @BindView(R.id.tv_agent_deta_phone)
    TextView tvAgentDetaPhone;
    @BindView(R.id.tv_agent_deta_type)
    TextView tvAgentDetaType;
    @BindView(R.id.tv_agent_deta_shangji)
    TextView tvAgentDetaShangji;
    @BindView(R.id.ll_agent_deta_tuozhan)
    LinearLayout llAgentDetaTuozhan;
    @BindView(R.id.ll_agent_deta_yewuyuan)
    LinearLayout llAgentDetaYewuyuan;
    /**
     * These fields are set only by onAgentDetailsSuccess. Until the details arrive, the click
     * handlers pass null strings, and agentId is 0, so the more button opens nothing.
     */
    private int agentId;
    private String logo;
    private String s_code;
    private String s_code_url;
    private String sub_code_url;
    /**
     * level comes from the intent, not from the loaded details, and moreDialog reads it, so
     * initData must have run before the more button acts.
     */
    private String level;
    /**
     * name is forwarded to three of the screens opened from here, so they show the same name as
     * this page.
     */
    private String name;

    @Override
    protected AgentDetailsContract.IPresenter createPresenter(IBaseView view) {
        // Passing this activity as the view makes the presenter's callbacks land on the on...
        // methods below.
        return new AgentDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(this.getString(R.string.agent_details_title));
        // The more button is made visible for every level; moreDialog decides whether it does
        // anything.
        llBassMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The id stays a string all the way to the model's request map, where it is sent under the
        // key user_id.
        String agent_id = intent.getStringExtra("lower_agent_id_f");
        level = intent.getStringExtra("lower_agent_level_f");
        // Level "3" hides the tuozhan and yewuyuan rows, so their click cases cannot be reached
        // for such an agent; any other level, e.g. "2", keeps both rows.
        if (level.equals("3")) {
            llAgentDetaTuozhan.setVisibility(View.GONE);
            llAgentDetaYewuyuan.setVisibility(View.GONE);
        }

        // The rows are hidden before this request goes out, so a level "3" agent never shows them,
        // even while loading.
        mPresenter.requestAgentDetails(agent_id);
    }


    @OnClick({R.id.ll_agent_deta_jihuo, R.id.ll_agent_deta_tuozhan, R.id.ll_agent_deta_yewuyuan, R.id.ll_agent_deta_shanghu, R.id.ll_bass_back, R.id.ll_bass_more})
    public void onViewClicked(View view) {
        // The activation and extension cases send the same logo, code and name extras but differ
        // in the URL: s_code_url versus sub_code_url, under different keys.
        switch (view.getId()) {
            case R.id.ll_agent_deta_jihuo:
                Intent intent = new Intent(AgentDetailsActivity.this, ActivationCodeActivity.class);
                intent.putExtra("lower_jihuo_logo_f", logo);
                intent.putExtra("lower_jihuo_s_code_f", s_code);
                intent.putExtra("lower_jihuo_s_code_url_f", s_code_url);
                intent.putExtra("lower_daili_name_f", name);
                // Only the activation screen gets show_hide_more_f, with the value "2".
                intent.putExtra("show_hide_more_f", "2");
                startActivity(intent);
                break;
            case R.id.ll_agent_deta_tuozhan:
                Intent intent1 = new Intent(AgentDetailsActivity.this, ExtensionCodeActivity.class);
                intent1.putExtra("lower_jihuo_logo_f", logo);
                intent1.putExtra("lower_jihuo_s_code_f", s_code);
                intent1.putExtra("lower_jihuo_sub_code_url_f", sub_code_url);
                intent1.putExtra("lower_daili_name_f", name);
                startActivity(intent1);
                break;
            case R.id.ll_agent_deta_yewuyuan:
                Intent intent2 = new Intent(AgentDetailsActivity.this, LowerDailiActivity.class);
                // agentId + "" turns the int id into text, e.g. 42 becomes "42".
                intent2.putExtra("lower_daili_id_f", agentId + "");
                intent2.putExtra("lower_daili_name_f", name);
                startActivity(intent2);
                break;
            case R.id.ll_agent_deta_shanghu:
                Intent intent3 = new Intent(AgentDetailsActivity.this, MerchantListActivity.class);
                // The merchant list gets no extras, so this agent's id is not passed to it.
                startActivity(intent3);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bass_more:
                moreDialog();
                break;
        }
    }

    @Override
    public void onAgentDetailsError(String error) {
        // Both load and delete failures arrive here, because the presenter routes both to this
        // method; the screen stays open after the dialog.
        PublicDialog.show4Toast(this, error, this.getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAgentDetailsSuccess(AgentDetailsBean.DataBean bean) {
        // Region parts are joined with no separator, e.g. "A" + "B" + "C" shows "ABC"; a null part
        // would appear as the text "null".
        tvAgentDetaRegion.setText(bean.province_name + bean.city_name + bean.area_name);
        tvAgentDetaRegionDeta.setText(bean.address);
        name = bean.name;
        tvAgentDetaName.setText(name);
        tvAgentDetaPhone.setText(bean.phone);
        tvAgentDetaType.setText(bean.level_name);
        tvAgentDetaShangji.setText(bean.pid_name);

        // Storing a non-zero agentId here is what lets moreDialog open; the text views are filled
        // first.
        this.agentId = bean.id;
        this.logo = bean.logo;
        this.s_code = bean.s_code;
        this.s_code_url = bean.s_code_url;
        this.sub_code_url = bean.sub_code_url;
    }

    // 删除下级代理账号
    @Override
    public void onDeleteAgentDetailsSuccess(String msg) {
        ToastUtil.showToast(this, msg);
        // The launching intent is reused as the result data with one extra added, and result code
        // 2013 is set before finish so the calling screen receives it.
        Intent intent = getIntent();
        intent.putExtra("safdas", "fdsafa");
        setResult(2013, intent);
        finish();
    }

    // 更多按钮的dialog（删除代理账号的dialog）
    private void moreDialog() {
        // Zero means the details never loaded, so no dialog is shown and no delete can be sent
        // with the id "0".
        if (agentId == 0) return;
        // Both branches build the same dialog with the same three handlers; the only difference is
        // that the level "3" branch also calls setVisibility(1).
        if (level.equals("3")) {
            // 设置自定义默认样式dialog
            PhotoIDDialog dialog;
            dialog = new PhotoIDDialog.Builder(this)
                    //设置样式大小 0-1 范围
                    .setHeight(1f)
                    .setWidth(1f)
                    //设置context,
                    .setContexttext("删除代理账号")
                    //设置标题
                    .setTitleText("为其添加下级")
                    //设置标题颜色
                    .setTitleTextColor(R.color.login_name)
                    //设置内容颜色
                    .setTitleContentColor(R.color.me_out)
                    //设置最下方第三个控件想显示那个
                    .setVisibility(1)
                    .setCanceledOnTouchOutside(false)
                    //设置其余的按钮
                    .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {

                        @Override
                        public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                            // The delete uses agentId from the last loaded details. The dialog is
                            // dismissed without waiting for the result.
                            mPresenter.requestDeleteAgentDetails(agentId + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            //展示dialog
            dialog.show();
        } else {
            // 设置自定义默认样式dialog
            PhotoIDDialog dialog;
            dialog = new PhotoIDDialog.Builder(this)
                    //设置样式大小 0-1 范围
                    .setHeight(1f)
                    .setWidth(1f)
                    //设置context,
                    .setContexttext("删除代理账号")
                    //设置标题
                    .setTitleText("为其添加下级")
                    //设置标题颜色
                    .setTitleTextColor(R.color.login_name)
                    //设置内容颜色
                    .setTitleContentColor(R.color.me_out)
                    .setCanceledOnTouchOutside(false)
                    //设置其余的按钮
                    .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {

                        @Override
                        public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                            // Same delete as the level "3" branch: the id from the last loaded
                            // details is sent as text, and the dialog closes at once.
                            mPresenter.requestDeleteAgentDetails(agentId + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            //展示dialog
            dialog.show();
        }
    }
}
