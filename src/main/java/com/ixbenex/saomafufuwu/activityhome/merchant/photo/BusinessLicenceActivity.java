/*
 * Lets the user supply a business licence photo, a licence number, and either a long-term flag or
 * an expiry date. All of these are kept in static fields of Constants, so they outlive this screen
 * and are restored into the views on the next onCreate. A camera or gallery pick comes back
 * through onActivityResult, which compresses the image to a file and hands it to upLoadFile. On
 * success, that upload stores the image URL and can prefill the number, long-term state and expiry
 * from the server's reply. judgePhoto re-decides whether the complete button is enabled after
 * every change, and both leave actions write the text fields back to Constants before finishing.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.photo;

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
 * 营业执照
 */

public class BusinessLicenceActivity extends Activity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_business_licence);
        // Binding must follow setContentView, because the generated binder looks up each annotated
        // field's view in the inflated layout and throws if a required one is absent.
        ButterKnife.bind(this);
        // Registered with the app-wide manager here and removed again in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_business_licence));
        tvBaseComplete.setVisibility(View.VISIBLE);
        //软键盘默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Restores earlier input from Constants, so a photo uploaded on a previous visit is shown
        // again from its URL with its delete icon.
        if (!TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)) {
            Glide.with(this).load(Constants.LICENCE_PHOTO_YINGYE).into(ivBusinessPhoto);
            ivBusinessDelete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO)) {
            etBusinessAccount.setText(Constants.LICENCE_ZHIZHAO_BIANHAO);
        }
        // Constants.openTime true means long-term, which hides the expiry row; otherwise the
        // stored expiry is put back into its field.
        if (Constants.openTime) {//是长期
            ivBusinessOpen.setImageResource(R.drawable.licence_open);
            llBusinessTime.setVisibility(View.GONE);
            tvBusinessTime.setVisibility(View.GONE);
        } else {
            ivBusinessOpen.setImageResource(R.drawable.licence_close);
            llBusinessTime.setVisibility(View.VISIBLE);
            tvBusinessTime.setVisibility(View.VISIBLE);
            etBusinessTime.setText(Constants.LICENCE_ZHIZHAO_TIME);
        }
        // Called once by hand because the restore above happens before the listeners are attached,
        // so the restored text fires no change callbacks.
        judgePhoto();
        etBusinessAccount.addTextChangedListener(new OnInputChangeListener() {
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

    @OnClick({R.id.tv_base_complete, R.id.iv_business_photo, R.id.iv_business_delete, R.id.iv_business_open, R.id.et_business_time, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_photo:
                PhotographDialog.photographDialog(BusinessLicenceActivity.this);
                break;
            case R.id.iv_business_delete:
                // The photo URL is required in both branches of judgePhoto, so clearing it
                // disables the complete button directly, whatever the other fields hold.
                Constants.LICENCE_PHOTO_YINGYE = "";
                ivBusinessPhoto.setImageResource(R.drawable.real_default);
                ivBusinessDelete.setVisibility(View.GONE);
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
            case R.id.iv_business_open:
                // Flips the long-term state and its row visibility; judgePhoto runs again because
                // the expiry field is only required when not long-term.
                if (Constants.openTime) {//是长期
                    ivBusinessOpen.setImageResource(R.drawable.licence_close);
                    llBusinessTime.setVisibility(View.VISIBLE);
                    tvBusinessTime.setVisibility(View.VISIBLE);
                    Constants.openTime = false;
                } else {
                    ivBusinessOpen.setImageResource(R.drawable.licence_open);
                    llBusinessTime.setVisibility(View.GONE);
                    tvBusinessTime.setVisibility(View.GONE);
                    Constants.openTime = true;
                }
                judgePhoto();
                break;
            case R.id.et_business_time:
                // An empty expiry opens the picker at ObtainTime.endTime(); otherwise it opens at
                // the date already in the field, which is passed to the dialog along with the
                // activity.
                String timeStr = etBusinessTime.getText().toString();
                if (TextUtils.isEmpty(timeStr)) {
                    String time = ObtainTime.endTime();
                    TimeChoiceDialog.timeDialogShow(BusinessLicenceActivity.this, etBusinessTime, time);
                } else {
                    TimeChoiceDialog.timeDialogShow(BusinessLicenceActivity.this, etBusinessTime, timeStr);
                }
                break;
            case R.id.ll_bass_back:
                // Back also saves the number and expiry; when long-term, the stored expiry is
                // cleared so an old date is not kept alongside the flag.
                Constants.LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                if (Constants.openTime) {
                    Constants.LICENCE_ZHIZHAO_TIME = "";
                } else {
                    Constants.LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;
            // Same saving as back; this button can only be tapped while judgePhoto has enabled it.
            case R.id.tv_base_complete:
                Constants.LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                if (Constants.openTime) {
                    Constants.LICENCE_ZHIZHAO_TIME = "";
                } else {
                    Constants.LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机
        if (requestCode == 6000) {
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }

        } else if (requestCode == 6001) {
            //获取照片路径
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The gallery returns a content Uri, which is turned into a file path before
                    // decoding.
                    String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // A picture that can't be read gives no bitmap, and nothing is uploaded.
                    if (bitmap == null) return;
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // The copy is named from the current time as two-digit year, month, day,
                    // 12-hour hour, minute and second, with no AM/PM marker.
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    upLoadFile(file);
                }
            }
        }
    }

    private void upLoadFile(final File file) {
        // The login token is read from shared preferences, and an empty string is sent if none is
        // stored.
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("img_type", "1");
        // The media type is guessed from the file name, so a ".jpg" copy is sent as an image type.
        RequestBody image = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), image);
        // The built body is split back into its parts, because UploadApi takes the part list
        // rather than a body.
        List<MultipartBody.Part> parts = builder.build().parts();
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // An unsuccessful HTTP response carries no body
                if (response.body() == null) {
                    PublicDialog.show4Toast(BusinessLicenceActivity.this, getString(R.string.app_upload_photo),
                            getString(R.string.app_prompt_dialog_1));
                    return;
                }
                // A status of 1 is success; any other value shows the server's message in a
                // dialog.
                int status = response.body().status;
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // The server's image URL, not the local file, is what judgePhoto and later
                    // visits treat as the uploaded photo.
                    Constants.LICENCE_PHOTO_YINGYE = pic_url;
                    String store_license_no = response.body().data.store_license_no;
                    // The licence number is only overwritten when the reply carries one, so a
                    // number typed earlier survives an empty reply.
                    if (!TextUtils.isEmpty(store_license_no)) {
                        etBusinessAccount.setText(store_license_no);
                    }
                    String is_long_time = response.body().data.is_long_time;
                    // Only the exact string "1" marks the licence as long-term; a missing or other
                    // value shows the expiry row and fills it only if the reply has a date.
                    if (!TextUtils.isEmpty(is_long_time) && is_long_time.equals("1")) {
                        ivBusinessOpen.setImageResource(R.drawable.licence_open);
                        llBusinessTime.setVisibility(View.GONE);
                        tvBusinessTime.setVisibility(View.GONE);
                        Constants.openTime = true;
                    } else {
                        ivBusinessOpen.setImageResource(R.drawable.licence_close);
                        llBusinessTime.setVisibility(View.VISIBLE);
                        tvBusinessTime.setVisibility(View.VISIBLE);
                        Constants.openTime = false;
                        String store_license_time = response.body().data.store_license_time;
                        if (!TextUtils.isEmpty(store_license_time)) {
                            etBusinessTime.setText(store_license_time);
                        }
                    }
                    // Run after the fields are set, although setText above may already have
                    // triggered it through the text listeners.
                    judgePhoto();
                    // The preview loads the local file, not the returned URL, with the application
                    // context.
                    Glide.with(getApplicationContext()).load(file).into(ivBusinessPhoto);
                    ivBusinessDelete.setVisibility(View.VISIBLE);

                } else {
                    PublicDialog.show4Toast(BusinessLicenceActivity.this, response.body().message,
                            getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Network or parse failure shows the same upload prompt as an empty body.
                PublicDialog.show4Toast(BusinessLicenceActivity.this, getString(R.string.app_upload_photo),
                        getString(R.string.app_prompt_dialog_1));
            }
        });

    }

    /**
     * Enables complete only when the photo URL and trimmed number are non-empty, plus the trimmed
     * expiry when not long-term. For example, with a photo, number "  " and long-term on, the trim
     * leaves "" and the button stays disabled.
     */
    private void judgePhoto() {
        if (Constants.openTime) {
            if (!TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE) && !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())) {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {//默认时
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        } else {
            if (!TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE) && !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())
                    && !TextUtils.isEmpty(etBusinessTime.getText().toString().trim())) {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {//默认时
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        }
    }

    //返回文件的media type
    private String getMediaType(String name) {
        // Uses the JDK's default name-to-type table, for example "a.jpg" to "image/jpeg"; an
        // unknown extension returns null and falls back to octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(name);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the app-wide manager before the framework teardown.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
