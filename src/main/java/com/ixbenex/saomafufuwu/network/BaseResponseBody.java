package com.ixbenex.saomafufuwu.network;

/**
 * Base of the response beans; each bean declares the fields its answer carries.
 */
public class BaseResponseBody {
}
