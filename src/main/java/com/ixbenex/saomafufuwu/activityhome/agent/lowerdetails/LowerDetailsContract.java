/*
 * Declares the three roles of the lower-agent details screen. The presenter receives requests from
 * the view and passes them to the model with a callback. It then reports back through the view's
 * result methods, and one error method serves both the details load and the delete.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails;

import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

public interface LowerDetailsContract {
    interface IView extends IFunction{

        /**
         * 下级信息详情失败
         * @param result
         */
        void onLowerDetailsError(String result);

        /**
         * 下级信息详情成功
         * @param result
         */
        void onLowerDetailsSuccess(AgentDetailsBean.DataBean result);

        /**
         * 删除下级信息详情成功
         * @param result
         */
        void onDeleteLowerDetailsSuccess(String result);
    }

    interface IModel extends IBaseModel{
        void requestLowerDetails(String user_id,CallBack<AgentDetailsBean> callback);

        /**
         * The delete reply is parsed as InvitationCodeBean, whose status and message the presenter
         * reads.
         */
        void requestDeleteLowerDetails(String user_id,CallBack<InvitationCodeBean> callback);
    }

    interface IPresenter extends IBasePresenter{
        void requestLowerDetails(String user_id);

        void requestDeleteLowerDetails(String user_id);
    }
}
