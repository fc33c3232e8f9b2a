/*
 * Shows a done or undone label for each merchant photo entry, judged from the static Constants
 * fields that the photo screens fill. Entry taps start those screens with plain startActivity, so
 * nothing is returned; the only link back is the shared Constants state that judgePhoto reads.
 */
package com.ixbenex.saomafufuwu.activityhome.code.add;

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
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddBusinessLicenceActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddPhotoIDActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddShouchiPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddTopPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.bankphoto.ChikarenPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.bankphoto.JisuanshuPhotoActivity;
import com.ixbenex.saomafufuwu.utils.Constants;
import com.ixbenex.saomafufuwu.utils.FullScreen;

/**
 * 填写商户资料: opens the add-photo screens and the bank photo screens. Each entry shows whether
 * its photos are in Constants; the states are read again in onResume, so they follow what the
 * photo screens saved.
 */
public class AddMerchantDataActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_add_data_top)
    TextView tvAddDataTop;
    @BindView(R.id.tv_add_data_shouchi)
    TextView tvAddDataShouchi;
    @BindView(R.id.tv_add_data_licence)
    TextView tvAddDataLicence;
    @BindView(R.id.tv_add_data_id)
    TextView tvAddDataId;
    @BindView(R.id.tv_add_data_jiesuanshu)
    TextView tvAddDataJiesuanshu;
    @BindView(R.id.tv_add_data_chikaren)
    TextView tvAddDataChikaren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(AddMerchantDataActivity.this);
        FullScreen.setStatusBarMode(AddMerchantDataActivity.this);
        setContentView(R.layout.activity_add_merchant_data);
        // Binding must follow setContentView, since it looks views up in the inflated layout and
        // throws when one is missing.
        ButterKnife.bind(this);
        // Paired with the finishActivity call in onDestroy.
        MyApplication.getAppManager().addActivity(AddMerchantDataActivity.this);
        // Entry labels are not set here; onResume runs after onCreate on first start and fills
        // them.
        tvBaseTitle.setText(getString(R.string.add_merchant_data_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and after every return from a photo screen.
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_add_data_top, R.id.ll_add_data_shouchi, R.id.ll_add_data_licence, R.id.ll_add_data_id, R.id.ll_add_data_jiesuanshu, R.id.ll_add_data_chikaren})
    public void onViewClicked(View view) {
        // The view id alone picks the target; the switch has no default, so an unlisted id does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_bass_back:
                // Back only finishes; the URLs in Constants stay set, so a later visit still shows
                // them as done.
                finish();
                break;
            case R.id.ll_add_data_top://门头照片
                // Started without a request code, so this screen reacts only when it resumes.
                startActivity(new Intent(AddMerchantDataActivity.this, AddTopPhotoActivity.class));
                break;
            case R.id.ll_add_data_shouchi://手持身份证照片
                startActivity(new Intent(AddMerchantDataActivity.this, AddShouchiPhotoActivity.class));
                break;
            case R.id.ll_add_data_licence://营业执照
                startActivity(new Intent(AddMerchantDataActivity.this, AddBusinessLicenceActivity.class));
                break;
            case R.id.ll_add_data_id://身份证照片
                startActivity(new Intent(AddMerchantDataActivity.this, AddPhotoIDActivity.class));
                break;
            case R.id.ll_add_data_jiesuanshu://结算书照片
                startActivity(new Intent(AddMerchantDataActivity.this, JisuanshuPhotoActivity.class));
                break;
            case R.id.ll_add_data_chikaren://持卡人身份证照片
                startActivity(new Intent(AddMerchantDataActivity.this, ChikarenPhotoActivity.class));
                break;
        }
    }

    /**
     * 判断各项照片是否已上传
     */
    private void judgePhoto() {
        // An entry counts as done when its URL is non-empty; TextUtils.isEmpty treats null and ""
        // alike as undone.
        tvAddDataTop.setText(photoState(!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)));
        tvAddDataShouchi.setText(photoState(!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_SHOUCHI)));
        // The licence counts only with its number, which its screen requires for completion.
        tvAddDataLicence.setText(photoState(!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE)
                && !TextUtils.isEmpty(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO)));
        // The ID entry needs both sides: with only the front uploaded it still reads undone.
        tvAddDataId.setText(photoState(!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_ZHENG)
                && !TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_FAN)));
        tvAddDataJiesuanshu.setText(photoState(!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)));
        // This entry likewise needs both of its two fields.
        tvAddDataChikaren.setText(photoState(!TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_ZHENG)
                && !TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_FAN)));
    }

    private String photoState(boolean done) {
        // Maps the flag to one of two string resources.
        return getString(done ? R.string.photo_state_done : R.string.photo_state_undone);
    }

    @Override
    protected void onDestroy() {
        // finishActivity removes this from the application's list and calls finish only when
        // isFinishing is false.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
