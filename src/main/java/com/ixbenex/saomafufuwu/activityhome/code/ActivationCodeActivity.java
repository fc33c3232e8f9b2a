/*
 * Shows an activation code screen built only from extras of the launching Intent: a name, an
 * optional logo loaded with Glide, the code text, and a QR image drawn from a separate URL extra.
 * A flag extra decides whether the "more" entry is visible. Tapping "more" opens a dialog whose
 * two entries start the merchant list or the add-merchant-data screen. The code text can be copied
 * to the clipboard. The presenter is created but does no work here, and initData is empty.
 */
package com.ixbenex.saomafufuwu.activityhome.code;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.PhotoIDDialog;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.encode.CodeCreator;
import com.ixbenex.saomafufuwu.utils.RoundImageView;
import com.ixbenex.saomafufuwu.utils.ToastUtil;

public class ActivationCodeActivity extends BaseAvtivity<ActivationCodeContract.IPresenter> implements ActivationCodeContract.IView {

    @BindView(R.id.iv_code_icon)
    RoundImageView ivCodeIcon;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.iv_code_code)
    ImageView ivCodeCode;
    @BindView(R.id.tv_code_activation)
    TextView tvCodeActivation;
    @BindView(R.id.ll_code_more)
    LinearLayout llCodeMore;

    @Override
    protected ActivationCodeContract.IPresenter createPresenter(IBaseView baseView) {
        return new ActivationCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    /**
     * Every value comes from the Intent, so the screen must be started with these extras; nothing
     * is loaded later.
     */
    @Override
    public void initView() {
        fullScreen();

        Intent intent = getIntent();
        String name = intent.getStringExtra("lower_daili_name_f");//代理商名字
        String logo = intent.getStringExtra("lower_jihuo_logo_f");//Logo地址
        String code = intent.getStringExtra("lower_jihuo_s_code_f");//激活码
        String code_url = intent.getStringExtra("lower_jihuo_s_code_url_f");//下级激活码地址
        String show_hide_more = intent.getStringExtra("show_hide_more_f");//显示与隐藏
        // Only the exact string "1" shows the more entry. Any other value hides it with INVISIBLE,
        // which keeps its space in the layout.
        if (show_hide_more.equals("1")){
            llCodeMore.setVisibility(View.VISIBLE);
        }else {
            llCodeMore.setVisibility(View.INVISIBLE);
        }
        // With a null or empty logo, Glide is not called and the icon keeps the layout's own
        // image.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(ActivationCodeActivity.this).load(logo).into(ivCodeIcon);
        }
        tvCodeName.setText(name);
        tvCodeActivation.setText(code);

        //生成二维码
        try {
            // The QR code encodes code_url, not the code text shown beside it, so the two can
            // differ.
            Bitmap qrCode = CodeCreator.createQRCode(code_url);
            ivCodeCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all three clickable views and picks the action by the tapped view's id.
     */
    @OnClick({R.id.ll_code_back, R.id.ll_code_more, R.id.iv_code_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_code_back://返回
                finish();
                break;
            case R.id.ll_code_more://更多
                moreDialog();
                break;
            case R.id.iv_code_copy://复制文字
                // Copies whatever the activation TextView shows, which is the code extra set in
                // initView, then confirms with a toast.
                String copy = tvCodeActivation.getText().toString();
                ClipboardManager clipboardManager;
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(copy);
                ToastUtil.showToast(ActivationCodeActivity.this, "复制成功");
                break;
        }
    }

    /**
     * Builds a dialog that fills the width and height of the screen. Touches outside it are
     * ignored, so it closes only through one of its three callbacks.
     */
    private void moreDialog() {
        PhotoIDDialog photoDialog = new PhotoIDDialog.Builder(this)
                .setHeight(1.0f) // 布局高度
                .setWidth(1.0f) // 布局宽度
                .setTitleText("查看商户列表") // 第一个条目内容
                .setContexttext("填写商户资料") // 第二个条目内容
                .setTitleTextColor(R.color.login_name) // 第一个条目内容字体颜色
                .setTitleContentColor(R.color.login_name) // 第二个条目内容字体颜色
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                    @Override
                    public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                        // The first entry opens the merchant list. The dialog is dismissed after
                        // the activity is started.
                        startActivity(new Intent(ActivationCodeActivity.this, MerchantListActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                        // The second entry opens the form for adding merchant data.
                        startActivity(new Intent(ActivationCodeActivity.this, AddMerchantDataActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build();
        photoDialog.show();
    }
}
