/*
 * Declares the three roles of the merchant list screen: the model sends requests and answers
 * through a CallBack, the presenter offers the same requests without callbacks, and the view
 * receives the parsed lists or an error message. Paging values p and l and the filters travel from
 * presenter to model as strings.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.List;

public interface MerchantListContract {

    interface IModel extends IBaseModel{

        /**
         * u_id and state may be empty; the model then leaves them out of the request.
         */
        void requestMerchantList(String u_id,String state,String p,String l,CallBack<MerchantListBean> callBack);

        void requestLowerAgent(CallBack<LowerAgentBean> callBack);

        void requestLowerAgent2(String user_id,CallBack<LowerAgentBean> callBack);
    }

    interface IView extends IFunction{

        /**
         * The only error callback; the presenter also routes lower-agent errors here.
         */
        void onMerchantListSuccess(List<MerchantListBean.DataBean> data);

        void onMerchantListError(String error);

        void onLowerAgentSuccess(List<LowerAgentBean.DataBean> data);

        void onLowerAgent2Success(List<LowerAgentBean.DataBean> data);
    }

    interface IPresenter extends IBasePresenter{

        void requestMerchantList(String u_id,String state,String p,String l);

        void requestLowerAgent();

        void requestLowerAgent2(String user_id);
    }
}
