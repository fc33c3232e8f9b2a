/*
 * Response fields: a top-level status and message plus one DataBean per store, holding its id,
 * name, numeric status with its description, and update time.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

import java.util.List;

/**
 * One page of merchants (stores).
 */
public class MerchantListBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String store_id;
        public String store_name;
        public int status;
        public String status_desc;
        public String updated_at;
    }
}
