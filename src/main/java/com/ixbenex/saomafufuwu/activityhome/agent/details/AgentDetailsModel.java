/*
 * Builds the form fields for the two agent requests and passes each call, with the presenter's
 * callback, to normalServer.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.details;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.BaseModel;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理详情Model
 */

public class AgentDetailsModel extends BaseModel implements AgentDetailsContract.IModel {
    @Override
    public void requestAgentDetails(String agent_id, CallBack<AgentDetailsBean> callback) {
        // Both requests read the login token saved under login_token_f; if none is stored, null
        // goes into the map as the token.
        String token = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        // The agent's id is sent under the key user_id, the same key for details and delete.
        fieldMap.put("user_id", agent_id);

        normalServer().request(mApi.requestAgentDetails(fieldMap), callback);
    }

    @Override
    public void requestDeleteAgentDetails(String agent_id, CallBack<InvitationCodeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("user_id", agent_id);

        normalServer().request(mApi.requestDeleteAgentDetails(fieldMap), callBack);
    }
}
