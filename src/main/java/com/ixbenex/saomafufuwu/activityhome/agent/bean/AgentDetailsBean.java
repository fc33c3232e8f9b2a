/*
 * Holds the parsed reply for one agent: a numeric status, a message, and a data object with the
 * agent's name, phone, province, city, area, address, level, logo and code fields.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

/**
 * One agent's details.
 */
public class AgentDetailsBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String name;
        public String phone;
        public String province_name;
        public String city_name;
        public String area_name;
        public String address;
        public String level_name;
        public String pid_name;
        public String logo;
        public String s_code;
        public String s_code_url;
        public String sub_code_url;
    }
}
