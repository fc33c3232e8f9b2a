package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import android.app.Activity;

// SKELETON: to be written
public class LowerDailiActivity extends Activity {
}
