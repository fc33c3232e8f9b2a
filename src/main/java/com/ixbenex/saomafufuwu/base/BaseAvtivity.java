/*
 * Sets each screen up in a fixed order on creation: layout, view binding, presenter, registration
 * with the app's activity manager, then initView and initData. That order lets both hooks use
 * bound views and the presenter. On destroy it closes the loading dialog, unbinds the views and
 * hands itself back to the manager. It also gives subclasses the status bar helpers and one
 * reusable loading dialog.
 */
package com.ixbenex.saomafufuwu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.utils.FullScreen;

/**
 * Base of the MVP screens: sets the layout, binds its views, creates the presenter, then runs
 * initView and initData.
 */
public abstract class BaseAvtivity<P extends IBasePresenter> extends Activity implements IFunction {

    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the views up in the layout just set.
        mUnbinder = ButterKnife.bind(this);
        // The activity passes itself as the view the presenter reports back to.
        mPresenter = createPresenter(this);
        MyApplication.getAppManager().addActivity(this);
        initView();
        initData();
    }

    protected abstract P createPresenter(IBaseView baseView);

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    protected void fullScreen() {
        FullScreen.fullScreen(this);
    }

    protected void setStatusBarMode(Activity activity) {
        FullScreen.setStatusBarMode(activity);
    }

    @Override
    public void showLoadingDialog(String message) {
        // Created once and reused; a later call only changes the message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, since a dialog still showing on a destroyed activity
        // leaks its window.
        hideLoadingDialog();
        mUnbinder.unbind();
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
