package com.ixbenex.saomafufuwu.activityhome.merchant.data;

import android.app.Activity;

// SKELETON: to be written
public class MerchantDataActivity extends Activity {
}
