/*
 * Fills the extension-code screen in one pass inside initView. Four string extras become the
 * agent's name, the logo, the code text and a QR image of the sub-code URL, and a tap on back
 * finishes the screen. The presenter and view contract come from the activation-code package, and
 * initData is left empty because nothing is fetched.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.code.ActivationCodeContract;
import com.ixbenex.saomafufuwu.activityhome.code.ActivationCodePresenter;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.encode.CodeCreator;
import com.ixbenex.saomafufuwu.utils.RoundImageView;

/**
 * Shows an agent's extension code as text and the QR code of its sub-code URL, built only from
 * intent extras; like the activation code screen it makes no presenter calls.
 */
public class ExtensionCodeActivity extends BaseAvtivity<ActivationCodeContract.IPresenter> implements ActivationCodeContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_extension_icon)
    RoundImageView ivExtensionIcon;
    @BindView(R.id.tv_extension_name)
    TextView tvExtensionName;
    @BindView(R.id.iv_extension_code)
    ImageView ivExtensionCode;
    @BindView(R.id.tv_extension_code)
    TextView tvExtensionCode;

    @Override
    protected ActivationCodeContract.IPresenter createPresenter(IBaseView baseView) {
        // Reuses the activation-code presenter with this activity as its view, which is why the
        // class implements ActivationCodeContract.IView.
        return new ActivationCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extension_code;
    }

    @Override
    public void initView() {
        // Full-screen layout comes first, then the status bar mode is set for this activity; both
        // are helpers of the base class.
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.extension_code_title));

        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as empty text.
        String name = intent.getStringExtra("lower_daili_name_f");//代理商名字
        String logo = intent.getStringExtra("lower_jihuo_logo_f");//Logo地址
        String code = intent.getStringExtra("lower_jihuo_s_code_f");//激活码
        String sub_code_url = intent.getStringExtra("lower_jihuo_sub_code_url_f");//拓展码地址
        // Without a logo URL, Glide is skipped and the icon keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(ExtensionCodeActivity.this).load(logo).into(ivExtensionIcon);
        }
        tvExtensionName.setText(name);
        tvExtensionCode.setText(code);

        //生成二维码
        // The caller passes null until its details have loaded; zxing cannot encode empty text,
        // so the image then stays empty.
        if (!TextUtils.isEmpty(sub_code_url)) {
            try {
                // A WriterException from encoding is printed and swallowed, leaving the image
                // empty.
                Bitmap qrCode = CodeCreator.createQRCode(sub_code_url);
                ivExtensionCode.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_bass_back})
    public void onViewClicked(View view) {
        // Only the back row is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_bass_back://返回
                finish();
                break;
        }
    }
}
