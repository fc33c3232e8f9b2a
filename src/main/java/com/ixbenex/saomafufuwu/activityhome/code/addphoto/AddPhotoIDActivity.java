package com.ixbenex.saomafufuwu.activityhome.code.addphoto;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON: to be written
public class AddPhotoIDActivity extends Activity {
    TextView tvBaseTitle;
    TextView tvBaseComplete;
    ImageView ivPhotoZheng;
    ImageView ivPhotoFan;
    TextView tvPhotoZheng;
    TextView tvPhotoFan;

    public void onViewClicked(View view) {
    }
}
