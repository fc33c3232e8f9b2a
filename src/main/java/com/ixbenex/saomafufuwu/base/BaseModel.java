package com.ixbenex.saomafufuwu.base;

import com.ixbenex.saomafufuwu.network.Api;
import com.ixbenex.saomafufuwu.network.NormalServer;

/**
 * Gives each model the backend's service and the helper that runs its requests.
 */
public class BaseModel implements IBaseModel {

    protected Api mApi = NormalServer.retrofit().create(Api.class);

    protected NormalServer normalServer() {
        return NormalServer.getInstance();
    }
}
