/*
 * Stand-in for the wevey dialog library's PhotoIDDialog (the library is served by no registry): a
 * dialog of three entries at the bottom of the screen. The title entry calls clickPaizhaoButton,
 * the content entry clickXiangceButton and the cancel entry clickQuxiaoButton; setVisibility(1)
 * hides the title entry. Its views are built in code.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhotoIDDialog {

    private final Dialog dialog;

    private PhotoIDDialog(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        TextView title = entry(root, builder.titleText, context.getResources().getColor(builder.titleTextColor));
        TextView content = entry(root, builder.contextText, context.getResources().getColor(builder.contentTextColor));
        TextView cancel = entry(root, "取消", Color.DKGRAY);
        if (builder.visibility == 1) {
            title.setVisibility(View.GONE);
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickPaizhaoButton(PhotoIDDialog.this, v);
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickXiangceButton(PhotoIDDialog.this, v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickQuxiaoButton(PhotoIDDialog.this, v);
            }
        });
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        window.setLayout((int) (metrics.widthPixels * builder.width), (int) (metrics.heightPixels * builder.height));
    }

    private static TextView entry(LinearLayout root, String text, int color) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * root.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 1;
        root.addView(view, params);
        return view;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private float height = 1f;
        private float width = 1f;
        private String titleText;
        private String contextText;
        private int titleTextColor = android.R.color.black;
        private int contentTextColor = android.R.color.black;
        private int visibility;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContexttext(String contextText) {
            this.contextText = contextText;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setTitleContentColor(int colorRes) {
            this.contentTextColor = colorRes;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog> listener) {
            this.listener = listener;
            return this;
        }

        public PhotoIDDialog build() {
            return new PhotoIDDialog(this);
        }
    }
}
