/*
 * Retrofit interface for the backend. Each method posts its field map form-encoded to one path. It
 * returns an Observable of the parsed bean, which NormalServer.request then runs.
 */
package com.ixbenex.saomafufuwu.network;

import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's endpoints; each posts its field map as a form.
 */
public interface Api {

    /**
     * Each key-value pair of the map is sent as one form field.
     */
    @FormUrlEncoded
    @POST("api/store/list")
    Observable<MerchantListBean> requestMerchantList(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("api/agent/lower")
    Observable<LowerAgentBean> requestLowerAgent(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("api/agent/details")
    Observable<AgentDetailsBean> requestAgentDetails(@FieldMap Map<String, String> fieldMap);

    /**
     * The answer carries only status and message, so it is parsed into that plain bean.
     */
    @FormUrlEncoded
    @POST("api/agent/delete")
    Observable<InvitationCodeBean> requestDeleteAgentDetails(@FieldMap Map<String, String> fieldMap);
}
