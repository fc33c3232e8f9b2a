package com.ixbenex.saomafufuwu.activityhome.agent.code;

import android.app.Activity;

// SKELETON: to be written
public class ExtensionCodeActivity extends Activity {
}
