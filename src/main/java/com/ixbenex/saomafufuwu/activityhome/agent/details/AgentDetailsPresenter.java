/*
 * Runs the agent details and delete requests through the model and turns each reply into a view
 * callback. Both callbacks follow one pattern: onStart shows a loading dialog and onFinish hides
 * it. Status 1 means success, and status 2 or -1 passes the server message to onAgentDetailsError.
 * A null reply, onFailure or onNetError shows the generic app_error text through that same method.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.details;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.BasePresenter;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

/**
 * 代理详情Presenter
 */

public class AgentDetailsPresenter extends BasePresenter<AgentDetailsContract.IModel, AgentDetailsContract.IView> implements AgentDetailsContract.IPresenter {

    public AgentDetailsPresenter(AgentDetailsContract.IView iView) {
        super(iView);
    }

    @Override
    protected AgentDetailsContract.IModel createModel() {
        return new AgentDetailsModel();
    }

    @Override
    public void requestAgentDetails(String agent_id) {
        // 请求代理详情页面数据
        mModel.requestAgentDetails(agent_id, new CallBack<AgentDetailsBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(AgentDetailsBean bean) {
                if (bean != null) {
                    // Only statuses 1, 2 and -1 reach the view; any other status calls no view
                    // method here. On status 1, bean.data is handed over without a null check.
                    if (bean.status == 1) {
                        // 请求成功
                        mView.onAgentDetailsSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onAgentDetailsError(bean.message);
                    }
                } else {
                    mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestDeleteAgentDetails(String agent_id) {
        // 请求删除代理账号
        mModel.requestDeleteAgentDetails(agent_id, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The delete shows its own loading text, modify_store_loading, instead of
                // app_loading.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.modify_store_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Success passes the server message to onDeleteAgentDetailsSuccess, which
                    // shows it and closes the screen. Failures reuse onAgentDetailsError, giving
                    // the same dialog as a failed load.
                    if (bean.status == 1) {
                        // 请求成功
                        mView.onDeleteAgentDetailsSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onAgentDetailsError(bean.message);
                    }
                } else {
                    mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
