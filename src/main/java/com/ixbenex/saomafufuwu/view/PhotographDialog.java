/*
 * Offers the camera or the gallery for a photo; the answer reaches the activity's onActivityResult
 * with request code 6000 or 6001. For the camera, the file name is stored before capture starts,
 * because with EXTRA_OUTPUT the result usually carries no data. The caller reads "img" from mSp to
 * find the file in Image_SAVEDIR.
 */
package com.ixbenex.saomafufuwu.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;

import com.ixbenex.saomafufuwu.R;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.PhotoIDDialog;

import java.io.File;
import java.util.Date;

/**
 * Offers the camera (result 6000) and the gallery (result 6001) for a photo. The camera writes
 * into Image_SAVEDIR under the name kept as "img" in mSp.
 */
public class PhotographDialog {

    public static final String Image_SAVEDIR = Environment.getExternalStorageDirectory() + "/saomafufuwu";
    /**
     * Reassigned on each call to the activity's "photograph" preferences.
     */
    public static SharedPreferences mSp;

    public static void photographDialog(final Activity activity) {
        mSp = activity.getSharedPreferences("photograph", Context.MODE_PRIVATE);
        new PhotoIDDialog.Builder(activity)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setTitleText("拍照")
                .setContexttext("从相册选择")
                .setTitleTextColor(R.color.login_name)
                .setTitleContentColor(R.color.login_name)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                    @Override
                    public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                        // The name is a "yy-MM-dd-hh-mm-ss" time stamp followed by .jpg.
                        String name = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                        File dir = new File(Image_SAVEDIR);
                        dir.mkdirs();
                        // commit writes synchronously, so the name is stored before the camera
                        // opens.
                        mSp.edit().putString("img", name).commit();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full-size image to this file rather than returning
                        // a thumbnail.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, name)));
                        activity.startActivityForResult(intent, 6000);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                        // The chosen image comes back as a content Uri in the result intent's
                        // data.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(intent, 6001);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build().show();
    }
}
