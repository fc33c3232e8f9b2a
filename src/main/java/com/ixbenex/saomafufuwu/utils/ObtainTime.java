package com.ixbenex.saomafufuwu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ObtainTime {

    /**
     * Today, as the date field writes it (yyyy-MM-dd).
     */
    public static String endTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
