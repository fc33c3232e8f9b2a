/*
 * Sends the two lower-agent requests. Each method reads the login token from shared preferences
 * and puts it with the given user_id into a fresh map. It then hands the matching mApi call and
 * the caller's callback to normalServer, which delivers the reply.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.base.BaseModel;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class LowerDetailsModel extends BaseModel implements LowerDetailsContract.IModel{
    /**
     * 下级信息详情
     * @param user_id
     * @param callback
     */
    @Override
    public void requestLowerDetails(String user_id, CallBack<AgentDetailsBean> callback) {
        // With no token saved, getString returns the null default and the request goes out with a
        // null token value.
        String token= MyApplication.sp.getString("login_token_f",null);
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("user_id",user_id);
        normalServer().request(mApi.requestAgentDetails(map),callback);
    }

    /**
     * 删除下级信息
     * @param user_id
     * @param callback
     */
    @Override
    public void requestDeleteLowerDetails(String user_id, CallBack<InvitationCodeBean> callback) {
        String token= MyApplication.sp.getString("login_token_f",null);
        // Same parameters as the details request; only the API call differs.
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("user_id",user_id);
        normalServer().request(mApi.requestDeleteAgentDetails(map),callback);
    }
}
