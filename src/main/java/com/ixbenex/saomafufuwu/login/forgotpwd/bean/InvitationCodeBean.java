package com.ixbenex.saomafufuwu.login.forgotpwd.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

/**
 * A plain answer: status and message.
 */
public class InvitationCodeBean extends BaseResponseBody {

    public int status;
    public String message;
}
