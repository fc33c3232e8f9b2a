/*
 * Gathers the card holder's ID images through the same cycle as AddPhotoIDActivity. A camera icon
 * sets the side flag and opens the photo dialog. onActivityResult turns the camera (6000) or
 * gallery (6001) result into a compressed file, and upLoadFile posts it with the login token. The
 * success callback stores the URL in the side's shared Constants field, previews the local file
 * and calls judgePhoto, which gates the complete button. The fields outlive the activity, so both
 * sides survive leaving and returning.
 */
package com.ixbenex.saomafufuwu.activityhome.code.bankphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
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
import com.ixbenex.saomafufuwu.utils.PublicDialog;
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
 * Screen for the card holder's ID card, front and back, each taken with the camera or picked from
 * the gallery. The uploaded URLs live in Constants.STORE_PHOTO_CHIKAREN_ZHENG and
 * Constants.STORE_PHOTO_CHIKAREN_FAN, and only both together enable the complete button.
 */
public class ChikarenPhotoActivity extends Activity {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_photo_zheng)
    ImageView ivPhotoZheng;
    @BindView(R.id.iv_photo_fan)
    ImageView ivPhotoFan;
    @BindView(R.id.tv_photo_zheng)
    TextView tvPhotoZheng;
    @BindView(R.id.tv_photo_fan)
    TextView tvPhotoFan;

    // The side the photo dialog was last opened for: true for the front, false for the back.
    private boolean isZheng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(ChikarenPhotoActivity.this);
        FullScreen.setStatusBarMode(ChikarenPhotoActivity.this);
        // Shares the activity_photo_id layout, so the same view ids are bound; only the title
        // string differs.
        setContentView(R.layout.activity_photo_id);
        ButterKnife.bind(this);
        // Added to the application's list; onDestroy takes it out.
        MyApplication.getAppManager().addActivity(ChikarenPhotoActivity.this);
        tvBaseTitle.setText(getString(R.string.photo_chikaren_title));
        // The complete button starts visible, but its enabled state waits for judgePhoto.
        tvBaseComplete.setVisibility(View.VISIBLE);


        // URLs kept from an earlier visit are shown again with their sides marked as uploaded, and
        // judgePhoto then decides on completion.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_ZHENG)) {
            // Stored values are remote URLs, so Glide loads them from the network, while new
            // uploads preview the local file.
            Glide.with(ChikarenPhotoActivity.this).load(Constants.STORE_PHOTO_CHIKAREN_ZHENG).into(ivPhotoZheng);
            tvPhotoZheng.setText(getString(R.string.photo_id_zheng_uploaded));
        }
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_FAN)) {
            Glide.with(ChikarenPhotoActivity.this).load(Constants.STORE_PHOTO_CHIKAREN_FAN).into(ivPhotoFan);
            tvPhotoFan.setText(getString(R.string.photo_id_fan_uploaded));
        }
        judgePhoto();

    }

    @OnClick({R.id.tv_base_complete, R.id.ll_bass_back, R.id.iv_photo_zheng_camera, R.id.iv_photo_fan_camera})
    public void onViewClicked(View view) {
        // Camera icons only choose the side; the upload starts later, from the dialog's result.
        switch (view.getId()) {
            case R.id.iv_photo_zheng_camera:
                // Set before the dialog opens; upLoadFile copies it when the upload begins.
                isZheng = true;
                PhotographDialog.photographDialog(ChikarenPhotoActivity.this);
                break;
            case R.id.iv_photo_fan_camera:
                isZheng = false;
                PhotographDialog.photographDialog(ChikarenPhotoActivity.this);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Complete and back both just finish; the chosen photos are carried only by the shared
            // constants.
            case R.id.tv_base_complete:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6000 is the camera path: the picture is read back from the dialog's folder
        // using the file name stored under "img".
        if (requestCode == 6000) {//拍照

            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                // Compressed with the limits 800 and 900, written back over the camera file's
                // path, then uploaded.
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }

        } else if (requestCode == 6001) {//相册选图
            // A gallery pick that was cancelled may return no intent; this exits early.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                // The content Uri is resolved to a file path so BitmapFactory can decode it.
                String path = ImageCompressUtil.getRealPathFromURI(ChikarenPhotoActivity.this, uri);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // A picture that can't be read gives no bitmap, and nothing is uploaded.
                if (bitmap == null) return;
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                // The compressed copy is saved under a time-stamped .jpg name in the dialog's
                // folder, leaving the picked file as it was.
                String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        }

    }

    private void upLoadFile(final File file) {//图片上传
        // The side is fixed when the upload starts, so the answer lands on the side it was taken
        // for.
        final boolean zheng = isZheng;
        // A missing token is sent as an empty string.
        String token = MyApplication.sp.getString("login_token_f", "");    //从sp获取令牌信息
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token);

        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);//根据文件的后缀名，获得文件类型
        builder.addFormDataPart("attach_name", file.getName(), imageBody); //添加图片信息的参数

        // parts() returns the token part and the image part, in the order they were added.
        List<MultipartBody.Part> parts = builder.build().parts();
        // uploadMemberIcon gives a Call that runs only when enqueued below.
        Call<MeUploadBean> upLoadImageSingleCall = UploadApi.uploadMemberIcon(parts);//调用Retrofit

        // Retrofit on Android delivers these callbacks on the main thread, so the views can be set
        // directly.
        upLoadImageSingleCall.enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // An unsuccessful HTTP response carries no body
                if (response.body() == null) {
                    PublicDialog.show4Toast(ChikarenPhotoActivity.this, getString(R.string.app_upload_photo),
                            getString(R.string.app_prompt_dialog_1));
                    return;
                }
                // Status 1 means success. Only then is the side's URL stored and its text marked;
                // the local file, not the remote URL, is displayed.
                if (response.body().status == 1) {
                    String pic_url = response.body().data.img_url;
                    if (zheng) {
                        Constants.STORE_PHOTO_CHIKAREN_ZHENG = pic_url;
                        Glide.with(getApplicationContext()).load(file).into(ivPhotoZheng);
                        tvPhotoZheng.setText(getString(R.string.photo_id_zheng_uploaded));
                    } else {
                        Constants.STORE_PHOTO_CHIKAREN_FAN = pic_url;
                        Glide.with(getApplicationContext()).load(file).into(ivPhotoFan);
                        tvPhotoFan.setText(getString(R.string.photo_id_fan_uploaded));
                    }
                    judgePhoto();
                } else {
                    // Any other status shows the server's message; the stored URL and the preview
                    // for that side stay as they were.
                    PublicDialog.show4Toast(ChikarenPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // A transport failure shows the generic upload prompt and changes nothing stored.
                PublicDialog.show4Toast(ChikarenPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });

    }


    private void judgePhoto() { //判断两面图片是否都已上传
        // For example, with the front set and the back empty, the button stays disabled in the
        // real_complete color; once both are set, it is enabled in common_APP_bottom.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_ZHENG) && !TextUtils.isEmpty(Constants.STORE_PHOTO_CHIKAREN_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else {
            tvBaseComplete.setEnabled(false);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        }
    }

    private String getMediaType(String name) {
        //根据文件后缀名获得文件类型
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // A null type, as for an unlisted extension, becomes application/octet-stream so the part
        // still has a content type.
        String type = fileNameMap.getContentTypeFor(name);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        // Leaves the app manager's list before super.onDestroy; finish is called there only if the
        // activity is not already finishing.
        MyApplication.getAppManager().finishActivity(ChikarenPhotoActivity.this);
        super.onDestroy();
    }
}
