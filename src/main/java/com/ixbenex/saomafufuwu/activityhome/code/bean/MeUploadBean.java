/*
 * Holds a parsed upload reply: status, message and a data object of several string fields.
 */
package com.ixbenex.saomafufuwu.activityhome.code.bean;

import com.ixbenex.saomafufuwu.network.BaseResponseBody;

public class MeUploadBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String sfz_no;
        public String sfz_name;
        public String is_long_time;
        public String store_license_time;
        /**
         * Read by the photo screen after a status of 1 and stored as the shared photo URL.
         */
        public String img_url;
        public String store_license_no;
    }
}
