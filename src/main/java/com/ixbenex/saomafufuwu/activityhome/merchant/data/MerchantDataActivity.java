/*
 * Fills four text rows from intent extras once in onCreate, and turns the status extra into a
 * label through merchant_state. Four photo-state rows are refreshed from Constants on every
 * onResume. Clicks on the photo rows start the photo activities. The back row and the system back
 * key both go through back(), which returns RESULT_OK. The activity is registered with the app
 * manager in onCreate and removed from it in onDestroy.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.BusinessLicenceActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.PhotoIDActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.ShouchiPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.TopPhotoActivity;
import com.ixbenex.saomafufuwu.utils.Constants;
import com.ixbenex.saomafufuwu.utils.FullScreen;

/**
 * 商户资料: shows the store it is given and opens the merchant photo screens. Each entry shows
 * whether its photos are in Constants; the states are read again in onResume, so they follow what
 * the photo screens saved.
 */
public class MerchantDataActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_merch_data_name)
    TextView tvMerchDataName;
    @BindView(R.id.tv_merch_data_status)
    TextView tvMerchDataStatus;
    @BindView(R.id.tv_merch_data_desc)
    TextView tvMerchDataDesc;
    @BindView(R.id.tv_merch_data_time)
    TextView tvMerchDataTime;
    @BindView(R.id.tv_merch_data_top)
    TextView tvMerchDataTop;
    @BindView(R.id.tv_merch_data_shouchi)
    TextView tvMerchDataShouchi;
    @BindView(R.id.tv_merch_data_licence)
    TextView tvMerchDataLicence;
    @BindView(R.id.tv_merch_data_id)
    TextView tvMerchDataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(MerchantDataActivity.this);
        FullScreen.setStatusBarMode(MerchantDataActivity.this);
        setContentView(R.layout.activity_merchant_data);
        ButterKnife.bind(this);
        // Paired with the finishActivity call in onDestroy.
        MyApplication.getAppManager().addActivity(MerchantDataActivity.this);
        tvBaseTitle.setText(getString(R.string.merchant_data_title));

        // Every extra is read as a String; when one is missing, getStringExtra returns null and
        // setText(null) leaves the row empty.
        Intent intent = getIntent();
        tvMerchDataName.setText(intent.getStringExtra("bank_info_store_name_f"));//商户名称
        // statusName turns the status extra into its merchant_state label before it is shown.
        tvMerchDataStatus.setText(statusName(intent.getStringExtra("bank_info_status_f")));//状态
        tvMerchDataDesc.setText(intent.getStringExtra("bank_info_status_desc_f"));//状态说明
        tvMerchDataTime.setText(intent.getStringExtra("bank_info_fail_time_f"));//时间
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so the initial photo states need no
        // separate call there.
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_merch_data_top, R.id.ll_merch_data_shouchi, R.id.ll_merch_data_licence, R.id.ll_merch_data_id})
    public void onViewClicked(View view) {
        // The photo screens are started with startActivity, not for a result, so nothing comes
        // back through onActivityResult; their effect reaches this screen only through Constants.
        switch (view.getId()) {
            case R.id.ll_bass_back:
                back();
                break;
            case R.id.ll_merch_data_top://门头照片
                startActivity(new Intent(MerchantDataActivity.this, TopPhotoActivity.class));
                break;
            case R.id.ll_merch_data_shouchi://手持身份证照片
                startActivity(new Intent(MerchantDataActivity.this, ShouchiPhotoActivity.class));
                break;
            case R.id.ll_merch_data_licence://营业执照
                startActivity(new Intent(MerchantDataActivity.this, BusinessLicenceActivity.class));
                break;
            case R.id.ll_merch_data_id://身份证照片
                startActivity(new Intent(MerchantDataActivity.this, PhotoIDActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without this override the system back key would finish with no result set, so the opener
        // would get RESULT_CANCELED.
        back();
    }

    /**
     * Returns an Intent, which is what makes the list that opened this screen reload.
     */
    private void back() {
        // The launch intent itself goes back as the result data, with every extra it arrived with.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Status n is entry n of merchant_state; any other value is shown as it is.
     */
    private String statusName(String status) {
        // Index 0 is never matched because the loop starts at 1. Example: with five entries,
        // status "3" returns states[3], while "0", "5", "abc" or null find no match and are
        // returned unchanged.
        String[] states = getResources().getStringArray(R.array.merchant_state);
        for (int i = 1; i < states.length; i++) {
            if ((i + "").equals(status)) {
                return states[i];
            }
        }
        return status;
    }

    /**
     * 判断各项照片是否已上传
     */
    private void judgePhoto() {
        // A row reads done when its Constants value is non-empty; TextUtils.isEmpty treats null
        // and "" alike.
        tvMerchDataTop.setText(photoState(!TextUtils.isEmpty(Constants.STORE_PHOTO_TOP)));
        tvMerchDataShouchi.setText(photoState(!TextUtils.isEmpty(Constants.STORE_PHOTO_SHOUCHI)));
        // The licence counts only with its number, which its screen requires for completion.
        tvMerchDataLicence.setText(photoState(!TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)
                && !TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO)));
        // The ID row needs both sides: with only the front URL stored, it still reads undone.
        tvMerchDataId.setText(photoState(!TextUtils.isEmpty(Constants.STORE_PHOTO_ZHENG)
                && !TextUtils.isEmpty(Constants.STORE_PHOTO_FAN)));
    }

    /**
     * Maps the combined check to one of two string resources, so every row uses the same wording.
     */
    private String photoState(boolean done) {
        return getString(done ? R.string.photo_state_done : R.string.photo_state_undone);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
