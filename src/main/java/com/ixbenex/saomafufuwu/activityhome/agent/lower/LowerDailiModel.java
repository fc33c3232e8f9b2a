package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.base.BaseModel;
import com.ixbenex.saomafufuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the sub-agent list request with the saved login token.
 */
public class LowerDailiModel extends BaseModel implements LowerDailiContract.IModel{
    /**
     * 下级代理列表
     * @param user_id
     * @param callback
     */
    @Override
    public void requestLowerDaili(String user_id, CallBack<LowerAgentBean> callback) {
        String token= MyApplication.sp.getString("login_token_f",null);
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        // user_id is the agent whose lower agents are listed.
        map.put("user_id",user_id);
        normalServer().request(mApi.requestLowerAgent(map),callback);
    }
}
