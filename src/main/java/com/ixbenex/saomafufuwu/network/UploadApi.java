/*
 * Uploads images as one multipart POST. A Service is created from the current Retrofit on each
 * call, so it follows a changed server URL. The returned Call does nothing until the caller
 * enqueues or executes it.
 */
package com.ixbenex.saomafufuwu.network;

import com.ixbenex.saomafufuwu.activityhome.code.bean.MeUploadBean;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Image upload: a multipart POST of the given parts.
 */
public class UploadApi {

    /**
     * Package-private, so callers go through the static method.
     */
    interface Service {
        @Multipart
        @POST("api/upload")
        Call<MeUploadBean> uploadMemberIcon(@Part List<MultipartBody.Part> parts);
    }

    public static Call<MeUploadBean> uploadMemberIcon(List<MultipartBody.Part> parts) {
        return NormalServer.retrofit().create(Service.class).uploadMemberIcon(parts);
    }
}
