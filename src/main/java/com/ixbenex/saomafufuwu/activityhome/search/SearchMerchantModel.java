/*
 * Sends the merchant search with the saved login token as fields token, store_name, p (page) and l
 * (rows per page), and hands the answer straight to callBack.
 */
package com.ixbenex.saomafufuwu.activityhome.search;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.BaseModel;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class SearchMerchantModel extends BaseModel implements SearchMerchantContract.IModel {

    @Override
    public void requestMerchantList(String store_name, String p, String l, CallBack<MerchantListBean> callBack) {
        // When no token has been saved, the default null goes into the map as it is.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_name", store_name);
        fieldMap.put("p", p);
        fieldMap.put("l", l);
        normalServer().request(mApi.requestMerchantList(fieldMap), callBack);
    }
}
