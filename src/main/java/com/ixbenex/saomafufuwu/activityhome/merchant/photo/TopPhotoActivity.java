/*
 * Lets the user take or pick a photo, uploads it, and stores the returned URL in the static
 * Constants.STORE_PHOTO_TOP, which is read again on open to show a photo from earlier.
 * PhotographDialog starts the camera or gallery. Request code 6000 or 6001 in onActivityResult
 * leads to decoding, compressBySize with 800 and 900, a save under Image_SAVEDIR, and upLoadFile.
 * Success stores the URL, enables the complete button through judgePhoto and shows the local copy.
 * Delete clears the URL and disables the button, and both the complete and back buttons only
 * finish the activity.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.photo;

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

public class TopPhotoActivity extends Activity {
  @BindView(R.id.tv_base_title) TextView tvBaseTitle;
  @BindView(R.id.tv_base_complete) TextView tvBaseComplete;
  @BindView(R.id.iv_top_photo) ImageView ivTopPhoto;
  /**
   * Delete icon, shown only while a photo URL is set or after a successful upload.
   */
  @BindView(R.id.iv_top_delete) ImageView ivTopDelete;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FullScreen.fullScreen(this);
    FullScreen.setStatusBarMode(this);
    setContentView(R.layout.activity_top_photo);
    ButterKnife.bind(this);

    // Paired with the finishActivity call in onDestroy on the same manager.
    MyApplication.getAppManager().addActivity(this);

    tvBaseTitle.setText(getString(R.string.real_name_top_photo));
    tvBaseComplete.setVisibility(View.VISIBLE);

    // The static URL survives this activity, so a photo uploaded on an earlier visit reappears.
    if (!TextUtils.isEmpty(Constants.STORE_PHOTO_TOP)) {
      Glide.with(this).load(Constants.STORE_PHOTO_TOP).into(ivTopPhoto);
      ivTopDelete.setVisibility(View.VISIBLE);
    }

    // Only ever enables the button; with no URL the layout's initial state stays.
    judgePhoto();
  }

  @OnClick({
      R.id.iv_top_photo, R.id.iv_top_delete, R.id.ll_bass_back, R.id.tv_base_complete
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_top_photo:
        PhotographDialog.photographDialog(this);
        break;
      case R.id.iv_top_delete:
        // Emptying the shared URL is what marks the photo as missing; the local file is not
        // deleted.
        Constants.STORE_PHOTO_TOP = "";
        ivTopPhoto.setImageResource(R.drawable.real_default);
        ivTopDelete.setVisibility(View.GONE);

        // Disabled and greyed, the opposite of what judgePhoto does once a URL exists.
        tvBaseComplete.setEnabled(false);
        tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        break;
      case R.id.ll_bass_back:
        finish();
        break;
      // No work remains on complete: the upload callback already stored the URL.
      case R.id.tv_base_complete:
        finish();
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 调用相机
    if (requestCode == 6000) {
      // File name saved in PhotographDialog's preferences under "img"; with no entry the path is
      // just the directory and a slash.
      String cameraFile = PhotographDialog.mSp.getString("img", "");

      Bitmap bitmap =
          BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
      // An unreadable camera file skips both compression and upload.
      if (bitmap != null) {
        Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);

        // The compressed image is written back to the camera's path, so the smaller file is what
        // gets uploaded.
        File file = BitmapFileSetting.saveBitmapFile(newbitmap,
            PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
        upLoadFile(file);
      }
    }
    // 调用相册
    if (requestCode == 6001 && data != null) {
      Uri uri = data.getData();
      if (uri != null) {
        // Converts the content URI to a file path for BitmapFactory.decodeFile.
        String path = ImageCompressUtil.getRealPathFromURI(this, uri);
        // 拿到照片的地址,然后随便生成一个文件名称,存到sd卡里
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A picture that can't be read gives no bitmap, and nothing is uploaded.
        if (bitmap == null) return;
        Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);

        // Time-based name with 12-hour hh: 3:05:09 in the afternoon gives a time part of 03-05-09.
        // Picks in the same second, or twelve hours apart on the same day, get the same name.
        String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
        File file = BitmapFileSetting.saveBitmapFile(newbitmap,
            PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
        upLoadFile(file);
      }
    }
  }

  /**
   * @param file 要上传的文件
   * 执行上传照片
   */
  private void upLoadFile(final File file) {
    // The stored login token, or an empty string if there is none; the request is sent either way.
    String token = MyApplication.sp.getString("login_token_f", "");

    // Token and image go into one multipart form under token and attach_name; its parts are then
    // passed to uploadMemberIcon.
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("token", token);
    RequestBody imageBody =
        RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
    builder.addFormDataPart("attach_name", file.getName(), imageBody);
    List<MultipartBody.Part> parts = builder.build().parts();

    // Retrofit on Android runs these callbacks on the main thread, so views are updated directly.
    UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
      @Override public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
        // An unsuccessful HTTP response carries no body
        if (response.body() == null) {
          PublicDialog.getPublicDialog()
              .show4Toast(TopPhotoActivity.this, getString(R.string.app_upload_photo),
                  getString(R.string.app_prompt_dialog_1));
          return;
        }
        // Status 1 is the only success value; img_url is where the server keeps the image.
        if (response.body().status == 1) {
          String pic_url = response.body().data.img_url;

          // Must be set before judgePhoto, which enables the button only when this field is
          // non-empty.
          Constants.STORE_PHOTO_TOP = pic_url;
          judgePhoto();

          // Displays the local file instead of downloading the returned URL; Glide is bound to the
          // application context, not this activity.
          Glide.with(getApplicationContext()).load(file).into(ivTopPhoto);
          ivTopDelete.setVisibility(View.VISIBLE);
        } else {
          // Any other status shows the message text the server sent.
          PublicDialog.getPublicDialog()
              .show4Toast(TopPhotoActivity.this, response.body().message,
                  getString(R.string.app_prompt_dialog_1));
        }
      }

      @Override public void onFailure(Call<MeUploadBean> call, Throwable t) {
        // A transport or parse failure gets the same generic prompt as an empty body.
        PublicDialog.getPublicDialog()
            .show4Toast(TopPhotoActivity.this, getString(R.string.app_upload_photo),
                getString(R.string.app_prompt_dialog_1));
      }
    });
  }

  /**
   * 判断信息的照片是否已上传
   */
  private void judgePhoto() {
    if (!TextUtils.isEmpty(Constants.STORE_PHOTO_TOP)) {
      tvBaseComplete.setEnabled(true);
      tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
    }
  }

  /**
   * 获取文件格式类型
   */
  private String getMediaType(String fileName) {
    // The MIME type is derived from the extension, so a .jpg name gives image/jpeg; names with no
    // known type are sent as application/octet-stream.
    FileNameMap fileNameMap = URLConnection.getFileNameMap();
    String type = fileNameMap.getContentTypeFor(fileName);
    if(type == null){
      type = "application/octet-stream";
    }
    return type;
  }

  @Override protected void onDestroy() {
    MyApplication.getAppManager().finishActivity(this);
    super.onDestroy();
  }
}
