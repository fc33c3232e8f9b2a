/*
 * Runs the lower-agent list request through LowerDailiModel with a callback that opens the loading
 * dialog on start, closes it on finish, and sorts a reply by its status field before calling the
 * view.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.base.BasePresenter;
import com.ixbenex.saomafufuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

/**
 * Turns server replies into view callbacks. Every kind of error goes to onLowerDailiError.
 */
public class LowerDailiPresenter extends BasePresenter<LowerDailiContract.IModel, LowerDailiContract.IView> implements LowerDailiContract.IPresenter{

    public LowerDailiPresenter(LowerDailiContract.IView iView) {
        super(iView);
    }

    @Override
    protected LowerDailiContract.IModel createModel() {
        // The model this presenter sends requests through.
        return new LowerDailiModel();
    }

    /**
     * 下级代理列表
     */
    @Override
    public void requestLowerDaili(String user_id) {
        mModel.requestLowerDaili(user_id,new CallBack<LowerAgentBean>() {
            @Override
            public void onStart(Disposable d) {
                // Strings come through the application object, so no activity context is held
                // here.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(LowerAgentBean response) {
                // A null reply is handled like a failure, with the generic error text.
                if (response!=null){
                    // Status 1 is success, and 2 or -1 show the server message.
                    switch (response.status){
                        case 1:
                            // data may be null; the activity then shows an empty list.
                            mView.onLowerDailiSuccess(response.data);
                            break;
                        case 2:
                        case -1:
                            mView.onLowerDailiError(response.message);
                            break;
                        // Any other status calls neither view method, so the screen keeps what it
                        // showed.
                        default:
                            break;
                    }
                }else{
                    mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                // A network error gets the same generic text as a failure, so the user cannot tell
                // them apart.
                mView.onLowerDailiError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
