/*
 * Runs the screen for entering a business licence: its photo, its number, and either a long-term
 * flag or an expiry date. All four values live in static Constants fields, so they outlive this
 * activity. onCreate restores the fields from them. Back and complete both write the number and
 * date back. A successful upload sets the photo URL, and delete clears it. A photo is picked
 * through PhotographDialog and returns to onActivityResult, which compresses it, saves it and
 * sends it to upLoadFile. The server reply can fill the number, the flag and the date. judgePhoto
 * enables the complete button only when every required value is present.
 */
package com.ixbenex.saomafufuwu.activityhome.code.addphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.code.bean.MeUploadBean;
import com.ixbenex.saomafufuwu.network.UploadApi;
import com.ixbenex.saomafufuwu.utils.BitmapFileSetting;
import com.ixbenex.saomafufuwu.utils.Constants;
import com.ixbenex.saomafufuwu.utils.FullScreen;
import com.ixbenex.saomafufuwu.utils.ImageCompressUtil;
import com.ixbenex.saomafufuwu.utils.ObtainTime;
import com.ixbenex.saomafufuwu.utils.OnInputChangeListener;
import com.ixbenex.saomafufuwu.utils.PublicDialog;
import com.ixbenex.saomafufuwu.utils.TimeChoiceDialog;
import com.ixbenex.saomafufuwu.view.PhotographDialog;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加营业执照页面
 */
public class AddBusinessLicenceActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_business_photo)
    ImageView ivBusinessPhoto;
    @BindView(R.id.iv_business_delete)
    ImageView ivBusinessDelete;
    @BindView(R.id.iv_business_open)
    ImageView ivBusinessOpen;
    @BindView(R.id.ll_business_time)
    LinearLayout llBusinessTime;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.et_business_account)
    EditText etBusinessAccount;

    @BindView(R.id.et_business_time)
    EditText etBusinessTime;

    /**
     * ButterKnife.bind must run before any bound field is touched. After that come, in order:
     * restoring the static state into the views, one judgePhoto call, and attaching the text
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_business_licence);
        ButterKnife.bind(this);
        //====顶部标题添加Activity进入栈====
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_business_licence));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // Keeps the soft keyboard hidden when the screen opens, and resizes the layout when the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A non-empty stored URL comes from an earlier successful upload, so the photo and its
        // delete icon are shown again.
        if(!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE)){
            Glide.with(this).load(Constants.ADD_LICENCE_PHOTO_YINGYE)
                    .into(ivBusinessPhoto);
            //点击删除
            ivBusinessDelete.setVisibility(View.VISIBLE);
        }

        //填写营业执照场所编号
        if(!TextUtils.isEmpty(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO)){
            etBusinessAccount.setText(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO);
        }

        //营业执照到期时间  是否长期营业执照标志  true.长期   false.不长期
        if (Constants.ADD_openTime) {
            ivBusinessOpen.setImageResource(R.drawable.licence_open);
            llBusinessTime.setVisibility(View.GONE);
            tvBusinessTime.setVisibility(View.GONE);
        } else {
            ivBusinessOpen.setImageResource(R.drawable.licence_close);
            llBusinessTime.setVisibility(View.VISIBLE);
            tvBusinessTime.setVisibility(View.VISIBLE);
            etBusinessTime.setText(Constants.ADD_LICENCE_ZHIZHAO_TIME);
        }

        // This runs after the stored number and date are back in their fields, and before the
        // listeners below are attached, so those setText calls do not fire it a second time.
        judgePhoto();

        //编号输入框监听
        etBusinessAccount.addTextChangedListener(new OnInputChangeListener() {
            // Each edit to the number, typed or set by code, re-checks whether complete may be
            // enabled.
            @Override
            public void afterTextChanged(Editable s) {
                judgePhoto();
            }
        });

        etBusinessTime.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgePhoto();
            }
        });
    }

    /**
     * Receives every click that the generated binding routes here, for six ids, and dispatches on
     * the view id.
     */
    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_business_photo,
            R.id.iv_business_delete, R.id.iv_business_open, R.id.et_business_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_photo:
                PhotographDialog.photographDialog(this);
            break;
            // Clears only the stored photo URL and the picture. Complete is disabled directly;
            // judgePhoto would give the same result, because it requires a photo in both modes.
            case R.id.iv_business_delete:
                Constants.ADD_LICENCE_PHOTO_YINGYE = "";
                ivBusinessPhoto.setImageResource(R.drawable.real_default);
                ivBusinessDelete.setVisibility(View.GONE);
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            break;
            // Flips the static long-term flag and the date row's visibility. The date text is not
            // cleared while hidden, so switching back shows it again. The button state is then
            // re-checked, because the required fields differ between the two modes.
            case R.id.iv_business_open:
                //营业执照到期时间  是否长期营业执照标志  true.长期   false.不长期
                if (Constants.ADD_openTime) {
                    ivBusinessOpen.setImageResource(R.drawable.licence_close);
                    llBusinessTime.setVisibility(View.VISIBLE);
                    tvBusinessTime.setVisibility(View.VISIBLE);

                    Constants.ADD_openTime = false;
                } else {
                    ivBusinessOpen.setImageResource(R.drawable.licence_open);
                    llBusinessTime.setVisibility(View.GONE);
                    tvBusinessTime.setVisibility(View.GONE);

                    Constants.ADD_openTime = true;
                }
                //判断是否选择了是长期有效，可输入，不长期必须输入营业执照到期时间才能点击完成
                judgePhoto();
            break;
            // Opens the date picker on the date field. It is seeded with the field's current text,
            // or with ObtainTime.endTime() when the field is empty.
            case R.id.et_business_time:
                //营业执照到期时间
                String timeStr =  etBusinessTime.getText().toString();
                if(TextUtils.isEmpty(timeStr)){
                    //未填写时使用默认时间
                    String currentTime =  ObtainTime.endTime();
                    TimeChoiceDialog.timeDialogShow(this, etBusinessTime,currentTime);
                }else{
                    TimeChoiceDialog.timeDialogShow(this, etBusinessTime,timeStr);
                }
            break;
            // Back saves the same way complete does, so partly filled values survive the next
            // visit. A long-term licence stores an empty date.
            case R.id.ll_bass_back:
                //营业执照场所编号
                Constants.ADD_LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                //营业执照到期时间
                if(Constants.ADD_openTime){
                    //true 长期
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = "";
                }else{
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
            break;
            // Complete is clickable only after judgePhoto has enabled it. It then saves the number
            // and date exactly as back does, and closes the screen.
            case R.id.tv_base_complete:
                //营业执照场所编号
                Constants.ADD_LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                //营业执照到期时间
                if(Constants.ADD_openTime){
                    //true 长期
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = "";
                }else{
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
            break;
            default:
        }
    }

    /**
     * 拍照或者在手机相册选择图片后的回调，压缩后上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6000 is the camera. The file name is read from PhotographDialog's
        // preferences under "img". The picture is decoded from the save directory, compressed
        // within 800×900, and written back over the same path. If decoding gives null, nothing is
        // uploaded. resultCode is not checked.
        if (requestCode == 6000) {//拍照
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                //压缩图片
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        } else if (requestCode == 6001) {//相册
            // Request code 6001 is the gallery. The returned Uri is resolved to a file path and
            // decoded. The compressed copy is saved in the same directory under a name built from
            // the current time to the second. Any other request code is ignored.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String thePath = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(thePath);
                    // A picture that can't be read gives no bitmap, and nothing is uploaded.
                    if (bitmap == null) return;
                    //压缩图片
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    //选择图片时的年月日时分秒
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);

                    upLoadFile(file);
                }
            }
        }
    }

    /**
     * 上传图片
     * token	string	登录用户标示
     * img_type	string	图片类型
     * attach_name	multipart/form-data	上传文件
     */
    private void upLoadFile(final File file) {
        // The login token comes from the app's shared preferences, and an empty string is sent if
        // none is stored. img_type is always "1".
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("img_type", "1");

        // MediaType.parse() 里面是上传的文件类型。
        RequestBody body = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        String filename = file.getName();
        // 参数分别为， 请求key ，文件名称 ， RequestBody
        builder.addFormDataPart("attach_name", filename, body);
        // Only the built form's parts are handed to UploadApi.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<MeUploadBean> call = UploadApi.uploadMemberIcon(parts);
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can update views directly.
        call.enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // An unsuccessful HTTP response carries no body
                if (response.body() == null) {
                    PublicDialog.show4Toast(AddBusinessLicenceActivity.this, getString(R.string.app_upload_photo),
                            getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // Status 1 is success. The URL is stored before any setText, so the judgePhoto
                // calls made by the text listeners already see the photo. is_long_time "1" sets
                // long-term mode. Any other value clears it, and fills the date when the server
                // sent one. A missing number or date leaves the field's current text as it was.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    Constants.ADD_LICENCE_PHOTO_YINGYE = pic_url;

                    //自动识别获取场所编号
                    String store_license_no = response.body().data.store_license_no;
                    if(!TextUtils.isEmpty(store_license_no)){
                        etBusinessAccount.setText(store_license_no);
                    }
                    //营业执照到期时间  是否长期营业执照标志  1.长期
                    String is_long_time = response.body().data.is_long_time;
                    if(!TextUtils.isEmpty(is_long_time) && is_long_time.equals("1")){
                        ivBusinessOpen.setImageResource(R.drawable.licence_open);
                        llBusinessTime.setVisibility(View.GONE);
                        tvBusinessTime.setVisibility(View.GONE);

                        Constants.ADD_openTime = true;
                    }else{
                        ivBusinessOpen.setImageResource(R.drawable.licence_close);
                        llBusinessTime.setVisibility(View.VISIBLE);
                        tvBusinessTime.setVisibility(View.VISIBLE);

                        Constants.ADD_openTime = false;
                        //自动识别 营业执照到期时间
                        String store_license_time = response.body().data.store_license_time;
                        if(!TextUtils.isEmpty(store_license_time)){
                            etBusinessTime.setText(store_license_time);
                        }
                    }
                    //判断是否选择了是长期有效，可输入，不长期必须输入营业执照到期时间才能点击完成
                    judgePhoto();

                    // Shows the local file rather than the returned URL. The application context
                    // is used for Glide here.
                    Glide.with(getApplicationContext()).load(file)
                            .into(ivBusinessPhoto);
                    //点击删除
                    ivBusinessDelete.setVisibility(View.VISIBLE);
                } else {
                    // Any other status shows the server's message. The stored state is left
                    // unchanged.
                    PublicDialog.show4Toast(AddBusinessLicenceActivity.this, response.body().message,
                            getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // A network or parsing failure shows a generic upload prompt. Nothing stored is
                // changed.
                PublicDialog.show4Toast(AddBusinessLicenceActivity.this, getString(R.string.app_upload_photo),
                        getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    /**
     * 判断是否选择了是长期有效，可输入，不长期必须输入营业执照到期时间才能点击完成
     */
    private void judgePhoto() {
        // Long-term mode needs a photo URL and a number; otherwise an expiry date is needed as
        // well. Text is trimmed first, so "  " counts as empty. Example: photo uploaded, number
        // "A1", not long-term, date blank: complete stays disabled until a date appears.
        if (Constants.ADD_openTime) {
            //如果图片路径不为空，并且编号也不为空，才可以点击完成
            if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE)
                    && !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())) {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        } else {
            //如果图片路径不为空，并且编号也不为空，营业执照到期时间也不为空点击完成
            if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE)
                    && !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())
                    && !TextUtils.isEmpty(etBusinessTime.getText().toString().trim())) {

                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        }
    }

    /**
     * Looks up the name in the JDK's file-name map by extension. A name the table doesn't know, or
     * one with no extension, falls back to application/octet-stream.
     */
    private String getMediaType(String name) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(name);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        //====顶部标题Activity移除栈====
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
