/*
 * Turns model callbacks into view updates for the details load and the delete. For each request it
 * shows a loading dialog on start and hides it on finish. A reply with status 1 is passed on as
 * success, status 2 or -1 shows the server's message as an error, and a null reply, failure or
 * network error shows the generic app_error text. Any other status produces no result call on the
 * view, and both requests report errors through onLowerDetailsError.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.BasePresenter;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class LowerDetailsPresenter extends BasePresenter<LowerDetailsContract.IModel, LowerDetailsContract.IView> implements LowerDetailsContract.IPresenter{

    public LowerDetailsPresenter(LowerDetailsContract.IView iView) {
        super(iView);
    }

    @Override
    protected LowerDetailsContract.IModel createModel() {
        // Each presenter gets its own model instance.
        return new LowerDetailsModel();
    }

    /**
     * 下级信息详情
     */
    @Override
    public void requestLowerDetails(String user_id) {
        mModel.requestLowerDetails(user_id,new CallBack<AgentDetailsBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(AgentDetailsBean response) {
                if (response!=null){
                    // The status decides the outcome: 1 sends response.data to the view, -1 shows
                    // response.message, and 0 hits default, so the view receives no result.
                    switch (response.status){
                        case 1:
                            mView.onLowerDetailsSuccess(response.data);
                            break;
                        case 2:
                        case -1:
                            mView.onLowerDetailsError(response.message);
                            break;
                        default:
                            break;
                    }
                }else{
                    // A null reply is treated like a failure even though no exception occurred.
                    mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    /**
     * 删除下级信息
     */
    @Override
    public void requestDeleteLowerDetails(String user_id) {
        mModel.requestDeleteLowerDetails(user_id,new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable d) {
                // The delete shows a different loading text from the details load.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.modify_store_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean response) {
                if (response!=null){
                    switch (response.status){
                        case 1:
                            // Success forwards the server's message, which the view shows as a
                            // toast before closing.
                            mView.onDeleteLowerDetailsSuccess(response.message);
                            break;
                        case 2:
                        case -1:
                            // Delete errors reuse the details error callback, so the view shows
                            // them in the same prompt dialog.
                            mView.onLowerDetailsError(response.message);
                            break;
                        default:
                            break;
                    }
                }else{
                    mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
