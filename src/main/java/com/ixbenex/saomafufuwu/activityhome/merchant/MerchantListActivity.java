/*
 * Shows the agent's merchants through a presenter, in pages of 15 that the lower-agent and state
 * filters narrow. loadState, set before each list request, tells onMerchantListSuccess and
 * onMerchantListError whether the answer replaces the rows or follows a pull-up. Choosing a
 * filter, or coming back from a merchant's detail screen with an Intent, goes through reload,
 * which starts again at page 1. The agent filter's choices come from requestLowerAgent at first
 * and from requestLowerAgent2 for the agent picked last, and setAgentData keeps only the latest
 * answer.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.search.SearchMerchantActivity;
import com.ixbenex.saomafufuwu.activityhome.search.adapter.SearchMerchantAdapter;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.utils.PublicDialog;
import com.ixbenex.saomafufuwu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户列表: the agent's merchants, 15 per page, filtered by lower agent and by state. Pages after
 * the first are appended to the list.
 */
public class MerchantListActivity extends BaseAvtivity<MerchantListContract.IPresenter>
        implements MerchantListContract.IView {

    @BindView(R.id.tv_merch_agent)
    TextView tvMerchAgent;
    @BindView(R.id.iv_merch_agent)
    ImageView ivMerchAgent;
    @BindView(R.id.tv_agent_state)
    TextView tvAgentState;
    @BindView(R.id.iv_agent_state)
    ImageView ivAgentState;
    @BindView(R.id.merch_listview)
    ListView merchListview;
    @BindView(R.id.ll_merch_nodata)
    LinearLayout llMerchNodata;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;

    /**
     * Decides whether the next result replaces the list (NORMAL) or is appended to it (MORE).
     */
    private static final int STATE_NORMAL = 1;
    /**
     * Both states are only compared with each other; the numbers carry no other meaning.
     */
    private static final int STATE_MORE = 3;
    private SearchMerchantAdapter adapter;
    /**
     * One-based page number: raised by a pull-up, lowered again when that pull-up fails, and reset
     * to 1 by reload.
     */
    private int page = 1;
    private int loadState = STATE_NORMAL;
    /**
     * The filters sent with every page: the chosen agent's id and the chosen state. Empty means
     * no filter.
     */
    private String u_id = "";
    private String state = "";
    /**
     * The agents the agent filter offers: the lower agents at first, then those of the agent
     * picked last.
     */
    private List<LowerAgentBean.DataBean> agentBeen = new ArrayList<>();

    @Override
    protected MerchantListContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new MerchantListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // The no-data layout is shown by the ListView whenever the adapter holds zero rows,
        // including after an empty first page.
        merchListview.setEmptyView(llMerchNodata);
        adapter = new SearchMerchantAdapter(this);
        merchListview.setAdapter(adapter);
        merchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter's current list, so it matches what was tapped
                // even after pages were appended.
                MerchantListBean.DataBean bean = adapter.getCurrentData().get(position);

                Intent intent = new Intent(MerchantListActivity.this, MerchantDataActivity.class);
                intent.putExtra("bank_info_store_id_f", bean.store_id);
                intent.putExtra("bank_info_store_name_f", bean.store_name);
                // The numeric status goes out as text, for example 2 becomes "2".
                intent.putExtra("bank_info_status_f", bean.status + "");
                intent.putExtra("bank_info_status_desc_f", bean.status_desc);
                intent.putExtra("bank_info_fail_time_f", bean.updated_at);
                // 2035 is the request code that onActivityResult checks before reloading.
                startActivityForResult(intent, 2035);
            }
        });
    }

    /**
     * The first list request and the agent request are sent together and may answer in either
     * order; each answer has its own callback.
     */
    @Override
    public void initData() {
        //商户列表第一页
        mPresenter.requestMerchantList(u_id, state, page + "", 15 + "");
        //下级代理
        mPresenter.requestLowerAgent();

        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Pull-down sends no request; it only turns the pull-down gesture off.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                flowRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                page += 1;
                // The state is set before the request, so the answer is appended rather than
                // replacing the rows; for example, page 1 becomes page 2 and "2" and "15" are
                // sent.
                loadState = STATE_MORE;
                mPresenter.requestMerchantList(u_id, state, page + "", 15 + "");
            }
        });
    }

    @OnClick({R.id.ll_merch_back, R.id.et_merch_search, R.id.ll_merch_agent, R.id.ll_agent_state})
    public void onViewClicked(View view) {
        // All four views share this method; the ids decide the action.
        switch (view.getId()) {
            case R.id.ll_merch_back:
                finish();
                break;
            case R.id.et_merch_search:
                // The search screen is started without a request code, so returning from it never
                // reloads this list.
                startActivity(new Intent(MerchantListActivity.this, SearchMerchantActivity.class));
                break;
            case R.id.ll_merch_agent:
                agentDialog();
                break;
            case R.id.ll_agent_state:
                stateDialog();
                break;
        }
    }

    /**
     * Reloads page 1 with the current filters.
     */
    private void reload() {
        // Resetting to NORMAL makes the answer replace the rows, and a later pull-up continues
        // from page 2.
        page = 1;
        loadState = STATE_NORMAL;
        mPresenter.requestMerchantList(u_id, state, page + "", 15 + "");
    }

    // 代理筛选
    private void agentDialog() {
        // With no agents loaded yet, or an empty answer, a toast replaces the dialog.
        if (agentBeen.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.app_nodata));
            return;
        }
        // The list shown is captured, and setAgentData later swaps in a new list instead of
        // changing this one, so which still indexes the names the user saw.
        final List<LowerAgentBean.DataBean> agents = agentBeen;
        String[] names = new String[agents.size()];
        for (int i = 0; i < agents.size(); i++) {
            names[i] = agents.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LowerAgentBean.DataBean bean = agents.get(which);
                        tvMerchAgent.setText(bean.name);
                        // The agent's id is sent as text and becomes the filter for every later
                        // page.
                        u_id = bean.id + "";
                        // reload reads the u_id just set, so the first page already uses the new
                        // agent.
                        reload();
                        // The next tap offers the picked agent's own lower agents.
                        mPresenter.requestLowerAgent2(u_id);
                    }
                })
                .show();
    }

    // 状态筛选
    private void stateDialog() {
        // Entry 0 is "all" and sends no status; entry n sends status n.
        final String[] states = getResources().getStringArray(R.array.merchant_state);
        new AlertDialog.Builder(this)
                .setItems(states, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvAgentState.setText(states[which]);
                        // For example, picking entry 2 sends status "2", and entry 0 clears the
                        // state filter.
                        state = which == 0 ? "" : which + "";
                        reload();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen returned an Intent.
        if (requestCode == 2035 && data != null) {
            // Returning without an Intent leaves the list and its page unchanged.
            reload();
        }
    }

    @Override
    public void onMerchantListError(String message) {
        // A failed pull-up ends its loading, and the next one asks for the same page again.
        if (loadState == STATE_MORE) {
            // For example, a failed request for page 3 sets page back to 2, so the next pull-up
            // asks for page 3 again.
            page -= 1;
            flowRefreshLayout.finishLoadmore();
        }
        // The message is shown both for a failed first page and for a failed pull-up.
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    /**
     * A page of rows replaces the list, or is appended to it after a pull-up. An empty first page
     * clears the list and turns both gestures off; an empty later page keeps the rows and says so.
     */
    @Override
    public void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList) {
        // Every answer turns pull-up back on, so a later non-empty first page can be paged again
        // after an empty one turned it off.
        flowRefreshLayout.setEnableLoadmore(true);
        // A null answer and a zero-length answer are treated alike.
        boolean empty = beanList == null || beanList.size() == 0;
        if (loadState == STATE_MORE) {
            if (empty) {
                ToastUtil.showToast(this, getString(R.string.app_nodata));
            } else {
                adapter.setLoadMoreData(beanList);
            }
            // The loading indicator is closed whether or not the page had rows.
            flowRefreshLayout.finishLoadmore();
        } else if (empty) {
            // An empty list, not null, is handed over so that the adapter has zero rows and the
            // empty view appears.
            adapter.setData(new ArrayList<>());
            flowRefreshLayout.setEnableRefresh(false);
            flowRefreshLayout.setEnableLoadmore(false);
        } else {
            adapter.setData(beanList);
        }
    }

    @Override
    public void onLowerAgentSuccess(List<LowerAgentBean.DataBean> data) {
        // Both agent answers go through setAgentData, so the later answer always wins.
        setAgentData(data);
    }

    @Override
    public void onLowerAgent2Success(List<LowerAgentBean.DataBean> data) {
        setAgentData(data);
    }

    private void setAgentData(List<LowerAgentBean.DataBean> data) {
        // A null answer becomes an empty list, so agentDialog shows its toast instead of failing
        // on size().
        agentBeen = data != null ? data : new ArrayList<>();
    }
}
