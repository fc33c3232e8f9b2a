/*
 * Holds the parsed lower-agent list reply that LowerDailiPresenter checks by status.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

import java.util.List;

/**
 * The lower agents of one agent.
 */
public class LowerAgentBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Sent as text to LowerDetailsActivity when its row is tapped.
         */
        public int id;
        public String name;
        public String phone;
    }
}
