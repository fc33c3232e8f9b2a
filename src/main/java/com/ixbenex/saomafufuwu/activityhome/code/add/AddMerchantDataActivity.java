package com.ixbenex.saomafufuwu.activityhome.code.add;

import android.app.Activity;

// SKELETON: to be written
public class AddMerchantDataActivity extends Activity {
}
