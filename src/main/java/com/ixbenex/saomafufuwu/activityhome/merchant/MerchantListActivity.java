package com.ixbenex.saomafufuwu.activityhome.merchant;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// SKELETON: to be written
public class MerchantListActivity extends Activity {
    TextView tvMerchAgent;
    ImageView ivMerchAgent;
    TextView tvAgentState;
    ImageView ivAgentState;
    ListView merchListview;
    LinearLayout llMerchNodata;
    SmartRefreshLayout flowRefreshLayout;

    public void onViewClicked(View view) {
    }
}
