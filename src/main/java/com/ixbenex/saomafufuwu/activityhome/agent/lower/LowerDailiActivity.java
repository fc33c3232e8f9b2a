/*
 * Lists the lower agents of one agent: initData reads the agent id from the intent and asks the
 * presenter for the list, and the presenter answers through onLowerDailiSuccess or
 * onLowerDailiError. The rows live in LowerDailiAdapter, whose live list is also indexed by tap
 * position. The id field set in initData is what onActivityResult reuses for the reload.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lower;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.agent.lower.adapter.LowerDailiAdapter;
import com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails.LowerDetailsActivity;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.utils.PublicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lower agents of the agent it is given. A tap opens that lower agent's details, and
 * the list reloads when they report a deletion (result code 2014).
 */
public class LowerDailiActivity extends BaseAvtivity<LowerDailiContract.IPresenter> implements LowerDailiContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.lower_daili_listview)
    ListView lowerDailiListview;
    @BindView(R.id.ll_merch_nodata)
    LinearLayout llMerchNodata;

    /**
     * Created in initView and filled only through setData.
     */
    private LowerDailiAdapter adapter;
    /**
     * The agent whose lower agents are listed, kept for the reload.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_daili;
    }

    @Override
    protected LowerDailiContract.IPresenter createPresenter(IBaseView v) {
        return new LowerDailiPresenter(this);
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        String name = getIntent().getStringExtra("lower_daili_name_f");
        // A null or empty name falls back to the plain title.
        if (TextUtils.isEmpty(name)) {
            tvBaseTitle.setText(getString(R.string.lower_daili_title));
        } else {
            tvBaseTitle.setText(getString(R.string.lower_daili_title_name, name));
        }
        // The empty view shows whenever the adapter count is zero, which includes the time before
        // the first reply.
        lowerDailiListview.setEmptyView(llMerchNodata);
        adapter = new LowerDailiAdapter(this);
        lowerDailiListview.setAdapter(adapter);
        lowerDailiListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                Intent intent = new Intent(LowerDailiActivity.this, LowerDetailsActivity.class);
                // The position indexes the adapter's live list; the int id becomes text by
                // concatenation, for example 17 gives "17".
                intent.putExtra("lower_daili_details_id_f", adapter.getCurrentData().get(position).id + "");
                startActivityForResult(intent, 2014);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra leaves id null, and null is passed on to the request unchanged.
        id = getIntent().getStringExtra("lower_daili_id_f");
        // The request starts at once; the loading dialog comes from the presenter's start
        // callback.
        mPresenter.requestLowerDaili(id);
    }

    @OnClick({R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2014 is the result LowerDetailsActivity returns after deleting the agent.
        if (requestCode == 2014 && resultCode == 2014) {
            // The new reply replaces the whole list through setData.
            mPresenter.requestLowerDaili(id);
        }
    }

    @Override
    public void onLowerDailiError(String result) {
        // The list keeps its current rows; only a prompt with the message is shown.
        PublicDialog.show4Toast(this, result, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onLowerDailiSuccess(List<LowerAgentBean.DataBean> result) {
        // An empty or missing list leaves the adapter empty, which shows the no-data view.
        adapter.setData(result != null ? result : new ArrayList<>());
    }
}
