/*
 * Builds form-field maps for the merchant-list and lower-agent requests and passes them to
 * normalServer from BaseModel together with the caller's callback. Every request carries the login
 * token read from MyApplication.sp under login_token_f. If no token is stored, the token entry is
 * null.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import android.text.TextUtils;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.base.BaseModel;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class MerchantListModel extends BaseModel implements MerchantListContract.IModel {

    @Override
    public void requestMerchantList(String u_id, String state, String p, String l, CallBack<MerchantListBean> callBack) {

        String token = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("p", p);
        fieldMap.put("l", l);

        // Empty or null state and u_id are left out of the map, so the list is unfiltered; for
        // example, state "" and u_id "" send only token, p and l.
        if (!TextUtils.isEmpty(state)) {
            fieldMap.put("status", state);
        }

        if (!TextUtils.isEmpty(u_id)) {
            fieldMap.put("user_id", u_id);
        }

        normalServer().request(mApi.requestMerchantList(fieldMap), callBack);
    }

    @Override
    public void requestLowerAgent(CallBack<LowerAgentBean> callBack) {

        String token = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        normalServer().request(mApi.requestLowerAgent(fieldMap), callBack);
    }

    @Override
    public void requestLowerAgent2(String user_id, CallBack<LowerAgentBean> callBack) {

        String token = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("user_id", user_id);
        // Uses the same mApi.requestLowerAgent call as requestLowerAgent; only the added user_id
        // field differs, and it is put even when null or empty.
        normalServer().request(mApi.requestLowerAgent(fieldMap), callBack);
    }
}
