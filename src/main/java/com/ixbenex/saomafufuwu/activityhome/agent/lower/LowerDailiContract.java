/*
 * Splits the lower-agent list into view, presenter and model: the presenter takes an agent id,
 * hands it to the model with a callback, and reports back through the view's two methods.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.List;

/**
 * Links the sub-agent list screen, its presenter and its model.
 */
public interface LowerDailiContract {

    interface IView extends IFunction{

        /**
         * 下级代理列表失败
         * @param result
         */
        void onLowerDailiError(String result);

        /**
         * 下级代理列表成功
         * @param result
         */
        void onLowerDailiSuccess(List<LowerAgentBean.DataBean> result);
    }

    interface IModel extends IBaseModel{
        /**
         * The callback receives the parsed LowerAgentBean or a failure.
         */
        void requestLowerDaili(String user_id,CallBack<LowerAgentBean> callback);
    }

    interface IPresenter extends IBasePresenter{
        void requestLowerDaili(String user_id);
    }
}
