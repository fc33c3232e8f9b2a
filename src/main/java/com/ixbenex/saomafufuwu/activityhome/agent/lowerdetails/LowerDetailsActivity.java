/*
 * Shows one lower-level agent's details and offers actions on that agent. initData reads the agent
 * id from the launching intent and asks the presenter to load it, and the presenter answers
 * through onLowerDetailsSuccess or onLowerDetailsError. onLowerDetailsSuccess fills the text views
 * and caches the name, id, logo and code values in fields. The activation-code click and the
 * delete action later read those cached fields. A successful delete hands a result back to the
 * caller and closes the screen.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails;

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
import com.ixbenex.saomafufuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.utils.PublicDialog;
import com.ixbenex.saomafufuwu.utils.ToastUtil;

public class LowerDetailsActivity extends BaseAvtivity<LowerDetailsContract.IPresenter> implements LowerDetailsContract.IView {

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

    /**
     * The logo and the two code values below are copied from the loaded details and forwarded to
     * ActivationCodeActivity; they stay null until details arrive.
     */
    private String logo;
    private String s_code;
    private String s_code_url;
    /**
     * Id of the loaded agent. It stays 0 until details arrive, and until then the more button
     * opens nothing.
     */
    private int agentId;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.agent_details_title));
        // Makes the more button in the title bar visible; its clicks reach moreDialog through
        // onViewClicked.
        llBassMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The id arrives as a string and is passed on unchanged; if the extra is missing, null is
        // sent as user_id.
        String id = getIntent().getStringExtra("lower_daili_details_id_f");
        mPresenter.requestLowerDetails(id);
    }

    @Override
    protected LowerDetailsContract.IPresenter createPresenter(IBaseView v) {
        return new LowerDetailsPresenter(this);
    }

    /**
     * One handler serves all four clickable views; the binding class routes each of their clicks
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_bass_back, R.id.ll_bass_more, R.id.ll_agent_deta_jihuo, R.id.ll_agent_deta_shanghu})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bass_more:
                moreDialog();
                break;
            case R.id.ll_agent_deta_jihuo:
                 // Forwards whatever the last successful load cached, so tapping before details
                 // arrive sends null extras.
                 intent=new Intent(this, ActivationCodeActivity.class);
                intent.putExtra("lower_jihuo_logo_f",logo);
                intent.putExtra("lower_jihuo_s_code_f",s_code);
                intent.putExtra("lower_jihuo_s_code_url_f",s_code_url);
                intent.putExtra("lower_daili_name_f",name);
                intent.putExtra("show_hide_more_f", "2");
                startActivity(intent);
                break;
            case R.id.ll_agent_deta_shanghu:
                // Opens the merchant list without passing any agent data.
                startActivity(new Intent(this, MerchantListActivity.class));
                break;
        }
    }

    @Override
    public void onLowerDetailsError(String result) {
        // Used for both load and delete failures, so the message shown may come from either
        // request.
        PublicDialog.show4Toast(this, result, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onLowerDetailsSuccess(AgentDetailsBean.DataBean result) {
        // The region parts are joined with no separator, so province "A", city "B" and area "C"
        // display as "ABC".
        tvAgentDetaRegion.setText(result.province_name+result.city_name+result.area_name);
        tvAgentDetaRegionDeta.setText(result.address);
        name = result.name;
        tvAgentDetaName.setText(name);
        tvAgentDetaPhone.setText(result.phone);
        tvAgentDetaType.setText(result.level_name);
        tvAgentDetaShangji.setText(result.pid_name);
        // Storing a non-zero id here is what lets moreDialog open.
        agentId=result.id;
        logo=result.logo;
        s_code=result.s_code;
        s_code_url=result.s_code_url;
    }

    @Override
    public void onDeleteLowerDetailsSuccess(String result) {
        ToastUtil.showToast(this, result);
        // Reuses the intent that started this activity as the result data, so the caller gets its
        // own extras back plus the one added here, under result code 2014.
        Intent intent=LowerDetailsActivity.this.getIntent();
        intent.putExtra("fdsds","gfdgd");
        //标记结果码
        setResult(2014,intent);
        finish();
    }

    /**
     * 下级代理账号操作
     */
    private void moreDialog() {
        if (agentId == 0) return;
        // The dialog fills the full width and height and cannot be closed by touching outside;
        // each of its three buttons dismisses it.
        PhotoIDDialog photoIDDialog = new PhotoIDDialog.Builder(this)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setContexttext("删除代理账号")
                .setTitleText("为其添加下级")
                .setTitleTextColor(R.color.login_name)
                .setTitleContentColor(R.color.me_out)
                .setVisibility(1)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                    // Only closes the dialog; no other action is tied to this button.
                    @Override
                    public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                        // 删除代理账号
                        mPresenter.requestDeleteLowerDetails(agentId+"");
                        dialog.dismiss();
                    }

                    @Override
                    public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build();
        photoIDDialog.show();
    }
}
