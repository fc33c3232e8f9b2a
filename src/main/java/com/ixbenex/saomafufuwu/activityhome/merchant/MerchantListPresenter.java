/*
 * Connects the merchant list view to MerchantListModel: each request method calls the matching
 * model method and turns the callback into view calls. A response with status 1 passes its data
 * list to the view's success method, while status 2 or -1 passes the server message to
 * onMerchantListError. A null response, a failure or a network error sends the app_error string
 * instead. All three flows report errors through onMerchantListError, so lower-agent errors look
 * the same as merchant-list errors. Only the merchant-list request shows and hides the loading
 * dialog.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.BasePresenter;
import com.ixbenex.saomafufuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class MerchantListPresenter extends BasePresenter<MerchantListContract.IModel, MerchantListContract.IView> implements MerchantListContract.IPresenter {

    public MerchantListPresenter(MerchantListContract.IView iView) {
        super(iView);
    }

    @Override
    protected MerchantListContract.IModel createModel() {
        return new MerchantListModel();
    }

    @Override
    public void requestMerchantList(String u_id, String state, String p, String l) {

        mModel.requestMerchantList(u_id, state, p, l, new CallBack<MerchantListBean>() {
            @Override
            public void onStart(Disposable d) {

                // The loading dialog opens when the request starts and is closed in onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(MerchantListBean merchantListBean) {

                if (merchantListBean != null) {

                    int status = merchantListBean.status;

                    // A status other than 1, 2 or -1 matches no case, so the view gets neither
                    // data nor an error and keeps its current state.
                    switch (status) {

                        case 1:
                            mView.onMerchantListSuccess(merchantListBean.data);
                            break;

                        case 2:
                        case -1:
                            mView.onMerchantListError(merchantListBean.message);
                            break;
                    }
                } else {

                    // A null body is reported with the generic app_error text because there is no
                    // server message to show.
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {

                // Failures and network errors both give the generic app_error text, not the
                // exception's message.
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {

                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {

                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestLowerAgent() {

        // This callback overrides neither onStart nor onFinish, so no loading dialog is shown for
        // this request.
        mModel.requestLowerAgent(new CallBack<LowerAgentBean>() {

            @Override
            public void onSuccess(LowerAgentBean lowerAgentBean) {

                if (lowerAgentBean != null) {

                    int status = lowerAgentBean.status;

                    switch (status) {

                        case 1:
                            mView.onLowerAgentSuccess(lowerAgentBean.data);
                            break;

                        case 2:
                        case -1:
                            // Errors from the lower-agent request reuse the merchant-list error
                            // callback.
                            mView.onMerchantListError(lowerAgentBean.message);
                            break;
                    }

                } else {

                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {

                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {

                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestLowerAgent2(String user_id) {

        // Handled the same way as requestLowerAgent, but success goes to onLowerAgent2Success so
        // the view can tell which agent list it received.
        mModel.requestLowerAgent2(user_id, new CallBack<LowerAgentBean>() {
            @Override
            public void onSuccess(LowerAgentBean lowerAgentBean) {

                if (lowerAgentBean != null) {

                    int status = lowerAgentBean.status;

                    switch (status) {

                        case 1:
                            mView.onLowerAgent2Success(lowerAgentBean.data);
                            break;

                        case 2:
                        case -1:
                            mView.onMerchantListError(lowerAgentBean.message);
                            break;
                    }

                } else {

                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {

                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {

                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
