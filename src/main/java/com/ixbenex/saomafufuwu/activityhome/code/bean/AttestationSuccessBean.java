/*
 * Holds a parsed server reply: status, message and a data object carrying only a store id.
 */
package com.ixbenex.saomafufuwu.activityhome.code.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

public class AttestationSuccessBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String store_id;
    }
}
