/*
 * Holds a parsed server reply whose data object carries a redirect URL and a QR URL, beside status
 * and message.
 */
package com.ixbenex.saomafufuwu.activityhome.code.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

public class BindingAliBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String redirect_url;
        public String qr_url;
    }
}
