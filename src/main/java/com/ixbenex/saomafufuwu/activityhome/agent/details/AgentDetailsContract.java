/*
 * Declares the view, presenter and model roles for the agent details screen. The activity calls
 * the presenter, the presenter calls the model with a CallBack, and the results come back through
 * the view methods.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.details;

import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

/**
 * 代理详情Contract（契约接口类）
 */

public interface AgentDetailsContract {
    /**
     * There is no separate delete-failure method; delete errors reach the view through
     * onAgentDetailsError.
     */
    interface IView extends IFunction {
        // 代理详情请求失败
        void onAgentDetailsError(String error);

        // 代理详情请求成功
        void onAgentDetailsSuccess(AgentDetailsBean.DataBean bean);

        // 删除下级代理成功
        void onDeleteAgentDetailsSuccess(String msg);
    }

    interface IPresenter extends IBasePresenter {
        // 请求代理详情页面数据
        void requestAgentDetails(String agent_id);

        // 请求删除代理账号
        void requestDeleteAgentDetails(String agent_id);
    }

    interface IModel extends IBaseModel {
        // 请求代理详情页面数据
        void requestAgentDetails(String agent_id, CallBack<AgentDetailsBean> callback);

        // 请求删除代理账号
        void requestDeleteAgentDetails(String agent_id, CallBack<InvitationCodeBean> callBack);
    }
}
