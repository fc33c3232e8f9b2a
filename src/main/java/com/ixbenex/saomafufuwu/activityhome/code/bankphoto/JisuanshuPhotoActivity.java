/*
 * Lets the user supply one photo, upload it, and keep the returned URL in the shared static
 * Constants.STORE_PHOTO_JIESUANSHU. A picture from the camera (request 6000) or gallery (request
 * 6001) is decoded, scaled with compressBySize(800, 900), saved under
 * PhotographDialog.Image_SAVEDIR and sent as a multipart form with the login token. A successful
 * reply stores the URL, shows the local file and enables the complete button through judgePhoto.
 * Delete clears the URL and disables the button. Back and complete both just finish, since the URL
 * was already stored at upload time.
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

public class JisuanshuPhotoActivity extends Activity {


    @BindView(R.id.iv_jiesuan_photo)
    ImageView ivJiesuanPhoto;
    @BindView(R.id.iv_jiesuan_delete)
    ImageView ivJiesuanDelete;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(JisuanshuPhotoActivity.this);
        FullScreen.setStatusBarMode(JisuanshuPhotoActivity.this);
        setContentView(R.layout.activity_jisuanshu_photo);
        // Binding needs the layout set first, or the @BindView lookups find no views.
        ButterKnife.bind(this);
        // Paired with finishActivity in onDestroy, which removes this screen from the app manager
        // again.
        MyApplication.getAppManager().addActivity(JisuanshuPhotoActivity.this);
        tvBaseTitle.setText(getString(R.string.real_name_jisuanshu_photo));
        // The button is only shown here; its enabled state comes from judgePhoto and the delete
        // branch.
        tvBaseComplete.setVisibility(View.VISIBLE);


        // Because the URL is static, a photo uploaded on an earlier visit is reloaded and the
        // delete icon shown again.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
            Glide.with(JisuanshuPhotoActivity.this).load(Constants.STORE_PHOTO_JIESUANSHU).into(ivJiesuanPhoto);
            ivJiesuanDelete.setVisibility(View.VISIBLE);
        }
        judgePhoto();

    }

    @OnClick({R.id.iv_jiesuan_photo, R.id.iv_jiesuan_delete, R.id.ll_bass_back, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jiesuan_photo:
                // The picture comes back through onActivityResult, which handles request codes
                // 6000 and 6001.
                PhotographDialog.photographDialog(JisuanshuPhotoActivity.this);
                break;
            case R.id.iv_jiesuan_delete:
                // Emptying the shared URL is what marks the photo as missing for judgePhoto and
                // for later visits.
                Constants.STORE_PHOTO_JIESUANSHU = "";
                ivJiesuanPhoto.setImageResource(R.drawable.real_default);
                ivJiesuanDelete.setVisibility(View.GONE);
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Nothing is sent here; completing only leaves the screen with the stored URL in
            // place.
            case R.id.tv_base_complete:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so whether the camera file decodes decides the outcome; a
        // null bitmap uploads nothing.
        if (requestCode == 6000) {//拍照

            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                // The scaled bitmap is written to the same path as the camera file, and that file
                // is what gets uploaded.
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }

        } else if (requestCode == 6001) {//相册选图
            // A gallery pick that returns no Intent ends here without changes.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                String path = ImageCompressUtil.getRealPathFromURI(JisuanshuPhotoActivity.this, uri);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // A picture that can't be read gives no bitmap, and nothing is uploaded.
                if (bitmap == null) return;
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                // The name is the current time to the second, so two picks within the same second
                // write to the same file.
                String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        }

    }

    /**
     * Upload runs asynchronously; the screen changes only inside the callbacks.
     */
    private void upLoadFile(final File file) {//图片上传
        // A missing token is sent as an empty string.
        String token = MyApplication.sp.getString("login_token_f", "");    //从sp获取令牌信息
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token);

        // For example "photo.jpg" maps through the platform's file-name table to a JPEG type.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);//根据文件的后缀名，获得文件类型
        builder.addFormDataPart("attach_name", file.getName(), imageBody); //添加图片信息的参数

        // The form is built only to take its parts list, which is what UploadApi.uploadMemberIcon
        // accepts.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<MeUploadBean> upLoadImageSingleCall = UploadApi.uploadMemberIcon(parts);//调用Retrofit

        upLoadImageSingleCall.enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // An unsuccessful HTTP response carries no body
                if (response.body() == null) {
                    PublicDialog.show4Toast(JisuanshuPhotoActivity.this, getString(R.string.app_upload_photo),
                            getString(R.string.app_prompt_dialog_1));
                    return;
                }
                // Only status 1 counts as success; any other status shows the server's message.
                if (response.body().status == 1) {
                    String pic_url = response.body().data.img_url;
                    Constants.STORE_PHOTO_JIESUANSHU = pic_url;
                    // The complete button is enabled from the new URL, while the preview loads the
                    // local file rather than the URL.
                    judgePhoto();
                    Glide.with(getApplicationContext()).load(file).into(ivJiesuanPhoto);
                    ivJiesuanDelete.setVisibility(View.VISIBLE);
                } else {
                    PublicDialog.show4Toast(JisuanshuPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Network or parsing failure shows the same generic upload message as an empty
                // body.
                PublicDialog.show4Toast(JisuanshuPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });

    }


    /**
     * Only ever enables the button; an empty URL leaves it as it was, so disabling is done in the
     * delete branch.
     */
    private void judgePhoto() { //判断图片是否上传完成
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    private String getMediaType(String name) {
        //根据文件后缀名获得文件类型
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(name);
        // A name with no known extension, such as "photo", falls back to a generic binary type.
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(JisuanshuPhotoActivity.this);
        super.onDestroy();
    }
}
