/*
 * Runs merchant searches through the model and turns each answer into a call on the view. Each
 * request disposes the one before it when it starts, and the view also cancels before a new
 * search. Status 1 passes the rows on, status 2 or -1 passes the server's message, and any other
 * status calls neither method. A null body, a failure or a network error all send the app's
 * generic error text.
 */
package com.ixbenex.saomafufuwu.activityhome.search;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.BasePresenter;
import com.ixbenex.saomafufuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class SearchMerchantPresenter extends BasePresenter<SearchMerchantContract.IModel, SearchMerchantContract.IView> implements SearchMerchantContract.IPresenter {

    /**
     * The request still running, if any. Only the newest search's answer reaches the view.
     */
    private Disposable pending;

    public SearchMerchantPresenter(SearchMerchantContract.IView iView) {
        super(iView);
    }

    @Override
    protected SearchMerchantContract.IModel createModel() {
        return new SearchMerchantModel();
    }

    @Override
    public void requestMerchantList(String store_name, String p, String l) {

        mModel.requestMerchantList(store_name, p, l, new CallBack<MerchantListBean>() {
            @Override
            public void onStart(Disposable d) {
                // The older request is disposed before the new one is stored, so a late answer
                // from a previous search is not delivered.
                cancelMerchantList();
                pending = d;
            }

            @Override
            public void onSuccess(MerchantListBean merchantListBean) {
                if (merchantListBean != null) {
                    int status = merchantListBean.status;
                    if (status == 1) {
                        mView.onMerchantListSuccess(merchantListBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onMerchantListError(merchantListBean.message);
                    }
                } else {
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void cancelMerchantList() {
        // pending is not cleared, and under RxJava's contract disposing an already disposed or
        // finished Disposable again has no effect.
        if (pending != null) {
            pending.dispose();
        }
    }
}
