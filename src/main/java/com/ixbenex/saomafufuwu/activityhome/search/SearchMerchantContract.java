package com.ixbenex.saomafufuwu.activityhome.search;

import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.List;

public interface SearchMerchantContract {

    /**
     * Exactly one of these two callbacks is called per request outcome that the presenter maps.
     */
    interface IView extends IFunction {

        void onMerchantListError(String message);

        void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList);
    }

    /**
     * Page and page size travel as decimal strings, e.g. "1" and "15".
     */
    interface IModel extends IBaseModel {

        /**
         * 获取商户列表
         *
         * @param store_name 关键字
         * @param page       页码
         * @param l          每页显示数
         */
        void requestMerchantList(String store_name, String page, String l, CallBack<MerchantListBean> callBack);
    }

    interface IPresenter extends IBasePresenter {

        /**
         * 获取商户列表
         *
         * @param store_name 关键字
         * @param page       页码
         * @param l          每页显示数
         */
        void requestMerchantList(String store_name, String page, String l);

        /**
         * Drops the answer of the request still running, if any.
         */
        void cancelMerchantList();
    }
}
