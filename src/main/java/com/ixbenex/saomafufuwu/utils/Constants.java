/*
 * Static, mutable fields shared across screens: one photo screen writes uploaded image URLs and
 * licence fields here, and a later screen reads them. Values last as long as the process, and an
 * empty string means nothing was set.
 */
package com.ixbenex.saomafufuwu.utils;

/**
 * What the photo screens hand on: the uploaded images' URLs and the licence fields.
 */
public class Constants {

    // 商户资料 (merchant/photo)
    public static String STORE_PHOTO_TOP = "";
    public static String STORE_PHOTO_SHOUCHI = "";
    public static String STORE_PHOTO_ZHENG = "";
    public static String STORE_PHOTO_FAN = "";
    public static String LICENCE_PHOTO_YINGYE = "";
    public static String LICENCE_ZHIZHAO_BIANHAO = "";
    public static String LICENCE_ZHIZHAO_TIME = "";
    public static boolean openTime = false;

    // 填写商户资料 (code/addphoto)
    public static String ADD_STORE_PHOTO_TOP = "";
    /**
     * A separate group for the add form, so it and the form above don't overwrite each other's
     * values.
     */
    public static String ADD_STORE_PHOTO_SHOUCHI = "";
    public static String ADD_STORE_PHOTO_ZHENG = "";
    public static String ADD_STORE_PHOTO_FAN = "";
    public static String ADD_LICENCE_PHOTO_YINGYE = "";
    public static String ADD_LICENCE_ZHIZHAO_BIANHAO = "";
    public static String ADD_LICENCE_ZHIZHAO_TIME = "";
    public static boolean ADD_openTime = false;

    // 结算信息 (code/bankphoto)
    public static String STORE_PHOTO_JIESUANSHU = "";
    public static String STORE_PHOTO_CHIKAREN_ZHENG = "";
    public static String STORE_PHOTO_CHIKAREN_FAN = "";
}
