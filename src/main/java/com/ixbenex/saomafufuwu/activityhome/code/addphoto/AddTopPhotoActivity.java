/*
 * Lets the user take or pick a "top" photo, shrinks it, writes it to a file under
 * PhotographDialog.Image_SAVEDIR and uploads it with the saved login token. On success the
 * returned URL goes into the static Constants.ADD_STORE_PHOTO_TOP, which stays set after the
 * screen closes, so a later visit shows the same photo again. The complete button follows that
 * field: judgePhoto can only enable it, while deleting the photo disables it. Results reach
 * onActivityResult as request code 6000 for the camera or 6001 for a picture picked from the
 * device.
 */
package com.ixbenex.saomafufuwu.activityhome.code.addphoto;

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

public class AddTopPhotoActivity extends Activity {

  @BindView(R.id.iv_top_photo)
  ImageView ivTopPhoto;
  @BindView(R.id.tv_base_complete)
  TextView tvBaseComplete;
  @BindView(R.id.tv_base_title)
  TextView tvBaseTitle;
  @BindView(R.id.iv_top_delete)
  ImageView ivTopDelete;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FullScreen.fullScreen(this);
    FullScreen.setStatusBarMode(this);
    setContentView(R.layout.activity_add_top_photo);
    ButterKnife.bind(this);
    // Paired with finishActivity in onDestroy.
    MyApplication.getAppManager().addActivity(this);
    tvBaseTitle.setText(getString(R.string.real_name_top_photo));

    tvBaseComplete.setVisibility(View.VISIBLE);
    // A URL left over from an earlier upload is loaded into the image and makes the delete icon
    // visible.
    if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)) {
      Glide.with(this)
          .load(Constants.ADD_STORE_PHOTO_TOP)
          .into(ivTopPhoto);
      ivTopDelete.setVisibility(View.VISIBLE);
    }
    judgePhoto();
  }

  @OnClick({R.id.iv_top_photo, R.id.iv_top_delete, R.id.ll_bass_back, R.id.tv_base_complete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_top_photo://拍照
        // The dialog starts the capture or pick; its result is handled in onActivityResult.
        PhotographDialog.photographDialog(this);
        break;
      case R.id.iv_top_delete://删照片
        // Emptying the shared field is what makes the photo count as deleted; the button must be
        // disabled here since judgePhoto never does it.
        Constants.ADD_STORE_PHOTO_TOP = "";
        ivTopPhoto.setImageResource(R.drawable.real_default);
        ivTopDelete.setVisibility(View.GONE);
        tvBaseComplete.setEnabled(false);
        tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        break;
      case R.id.ll_bass_back://返回
        finish();
        break;
      case R.id.tv_base_complete://完成
        // Finishing is enough, because a successful upload has already saved the URL.
        finish();
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    File file = null;
    if (requestCode == 6000) {//拍摄照片
      //读取SharedPreferences图片名
      String cameraFile = PhotographDialog.mSp.getString("img", "");
      Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
      if (bitmap != null) {
        //对图片进行压缩
        Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
        //文件不存在则新建
        file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
        //上传服务器
        upLoadFile(file);
      }
    } else if (requestCode == 6001) {//本地图片
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          String realPathFromURI = ImageCompressUtil.getRealPathFromURI(this, uri);
          Bitmap bitmap = BitmapFactory.decodeFile(realPathFromURI);
          // A picture that can't be read gives no bitmap, and nothing is uploaded.
          if (bitmap == null) return;
          //对图片进行压缩
          Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
          // Picked pictures are copied to a new file named from the current time to the second
          // instead of being changed in place.
          String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss",
              new Date()) + ".jpg";
          //文件不存在则新建
          file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
          //上传服务器
          upLoadFile(file);
        }
      }
    }
  }

  /*******************************************************************************
   * 上传文件
   ******************************************************************************/
  private void upLoadFile(final File file) {
    // An empty token is sent if no login token was saved.
    String token = MyApplication.sp.getString("login_token_f", "");
    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("token", token);
    // The content type is taken from the file name, so ".jpg" files go out as image/jpeg.
    RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
    multipartBodyBuilder.addFormDataPart("attach_name", file.getName(), imageBody);
    List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
    // Sent asynchronously; the callbacks run on the main thread, which is what lets them touch
    // views.
    UploadApi.uploadMemberIcon(parts)
        .enqueue(new Callback<MeUploadBean>() {
          @Override
          public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
            // An unsuccessful HTTP response carries no body
            if (response.body() == null) {
              PublicDialog.show4Toast(AddTopPhotoActivity.this, getString(R.string.app_upload_photo),
                  getString(R.string.app_prompt_dialog_1));
              return;
            }
            // Only status 1 counts as success; for any other value the server's message is shown.
            if (response.body().status == 1) {
              String pic_url = response.body().data.img_url;
              Constants.ADD_STORE_PHOTO_TOP = pic_url;
              judgePhoto();
              // Shows the local compressed file rather than reloading from the URL, using the
              // application context so the load does not depend on this activity.
              Glide.with(getApplicationContext())
                  .load(file)
                  .into(ivTopPhoto);
              ivTopDelete.setVisibility(View.VISIBLE);
            } else {
              PublicDialog.show4Toast(AddTopPhotoActivity.this, response.body().message, getString(R.string
                  .app_prompt_dialog_1));
            }
          }

          @Override
          public void onFailure(Call<MeUploadBean> call, Throwable t) {
            // Called on network errors or when the response could not be converted.
            PublicDialog.show4Toast(AddTopPhotoActivity.this, getString(R.string.app_upload_photo), getString(R
                .string.app_prompt_dialog_1));
          }
        });
  }

  //判断照片是否已上传
  private void judgePhoto() {
    // Turns the button on only when a URL is stored; it never turns it off.
    if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)) {
      tvBaseComplete.setEnabled(true);
      tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
    }
  }

  private String getMediaType(String fileName) {
    // Looks the type up by extension, for example "top.png" gives image/png; an unknown extension
    // falls back to application/octet-stream.
    FileNameMap fileNameMap = URLConnection.getFileNameMap();
    String type = fileNameMap.getContentTypeFor(fileName);
    if (type == null) {
      type = "application/octet-stream";
    }
    return type;
  }


  @Override
  protected void onDestroy() {
    // Undoes the registration made in onCreate.
    MyApplication.getAppManager().finishActivity(this);
    super.onDestroy();
  }
}
