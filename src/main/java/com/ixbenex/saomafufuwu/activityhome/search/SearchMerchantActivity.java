/*
 * Searches merchants by name as the user types and shows the matches in a paged list, and a tap on
 * a row opens MerchantDataActivity for that merchant. Each edit drops the request still running,
 * resets to page 1 and asks the presenter for 15 rows, and a pull-up asks for the next page. The
 * presenter answers through onMerchantListSuccess or onMerchantListError. The shared page and
 * state fields tell those methods whether to replace the rows, append them or take back the page
 * step. When the detail screen comes back with result data, page 1 of the current text is loaded
 * again.
 */
package com.ixbenex.saomafufuwu.activityhome.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.search.adapter.SearchMerchantAdapter;
import com.ixbenex.saomafufuwu.base.BaseAvtivity;
import com.ixbenex.saomafufuwu.base.IBaseView;
import com.ixbenex.saomafufuwu.utils.OnInputChangeListener;
import com.ixbenex.saomafufuwu.utils.PublicDialog;
import com.ixbenex.saomafufuwu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMerchantActivity extends BaseAvtivity<SearchMerchantContract.IPresenter>
        implements SearchMerchantContract.IView {


    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.ll_search_delete)
    LinearLayout llSearchDelete;
    @BindView(R.id.search_listview)
    ListView searchListview;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.ll_merch_nodata)
    LinearLayout llMerchNodata;

    /**
     * The kind of request in flight. It is set before each request and read when the answer
     * arrives: NORMAL and REFRESH replace the rows, MORE appends them.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private SearchMerchantAdapter adapter;
    private String searchText;
    /**
     * The 1-based page number sent with each request. It is raised before a pull-up and lowered
     * again if that pull-up fails.
     */
    private int page = 1;
    private int state = STATE_NORMAL;
    /**
     * Holds the rows of the latest response only, not every page loaded so far.
     */
    private List<MerchantListBean.DataBean> merchantBeen = new ArrayList<>();

    @Override
    protected SearchMerchantContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new SearchMerchantPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_merchant;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // The ListView shows this layout whenever the adapter holds no rows, including after the
        // text is cleared.
        searchListview.setEmptyView(llMerchNodata);
        adapter = new SearchMerchantAdapter(this);
        searchListview.setAdapter(adapter);
        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the rows the adapter shows, so the row is read from the
                // adapter and not from merchantBeen, which holds only the latest response.
                String store_id = adapter.getCurrentData().get(position).store_id;
                String store_name = adapter.getCurrentData().get(position).store_name;
                int bank_info_status = adapter.getCurrentData().get(position).status;
                String bank_info_status_desc = adapter.getCurrentData().get(position).status_desc;
                String bank_info_fail_time = adapter.getCurrentData().get(position).updated_at;

                Intent intent = new Intent(SearchMerchantActivity.this, MerchantDataActivity.class);
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                // The int status is sent as text, so a status of 2 arrives as the extra "2".
                intent.putExtra("bank_info_status_f", bank_info_status + "");
                intent.putExtra("bank_info_status_desc_f", bank_info_status_desc);
                intent.putExtra("bank_info_fail_time_f", bank_info_fail_time);
                // Request code 2035 is matched in onActivityResult to reload the list on return.
                startActivityForResult(intent, 2035);
            }
        });
    }

    @Override
    public void initData() {

        etSearchContent.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new query. Resetting page and state first makes the result
                // replace the list instead of being appended to the old query's rows. The answer
                // still awaited for the old text is dropped, and a pull-up waiting for it ended.
                mPresenter.cancelMerchantList();
                flowRefreshLayout.finishLoadmore();
                page = 1;
                state = STATE_NORMAL;
                searchText = etSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    llSearchDelete.setVisibility(View.GONE);
                    //没有文字
                    List<MerchantListBean.DataBean> beanList = new ArrayList<>();
                    // A fresh empty list, so that merchantBeen from an earlier response is left
                    // untouched.
                    adapter.setData(beanList);
                } else {
                    //有文字
                    llSearchDelete.setVisibility(View.VISIBLE);
                    //搜索商户列表
                    mPresenter.requestMerchantList(searchText, page + "", 15 + "");
                }
            }
        });

        // A pull-down only turns pull-down refresh off and sends no request, so only pull-ups and
        // text edits load data.
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                flowRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                page += 1;
                // After the first 15 rows, page is now 2. STATE_MORE makes a successful answer
                // append to the rows instead of replacing them.
                state = STATE_MORE;
                mPresenter.requestMerchantList(searchText, page + "", 15 + "");
            }
        });
    }

    @OnClick({R.id.ll_search_delete, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.ll_search_delete:
                // Clearing the text fires afterTextChanged, which hides this button and empties
                // the list.
                etSearchContent.getText().clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return that carries result data reloads. Page 1 of the current text then replaces
        // the rows, so pages loaded by pull-ups are dropped.
        if (requestCode == 2035 && data != null) {
            page = 1;
            state = STATE_NORMAL;
            mPresenter.requestMerchantList(searchText, page + "", 15 + "");
        }
    }

    @Override
    public void onMerchantListError(String message) {
        // A failed pull-up ends its loading, and the next one asks for the same page again.
        if (state == STATE_MORE) {
            page -= 1;
            flowRefreshLayout.finishLoadmore();
        }
        // The message is shown in a dialog for every failure, whatever the state.
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList) {
        // A null list counts as an empty one.
        merchantBeen = beanList != null ? beanList : new ArrayList<>();
        // Loading more is switched back on after every success, because setNoData switches it off
        // when a first page comes back empty.
        flowRefreshLayout.setEnableLoadmore(true);
        if (beanList != null && beanList.size() != 0) {
            setData();
        } else {
            setNoData();
        }
    }

    /**
     * Places a non-empty response by state: a new search or refresh replaces the adapter's rows,
     * and a pull-up appends them and ends the loading indicator.
     */
    private void setData() {
        switch (state) {
            case STATE_NORMAL:
                //初始化请求
                adapter.setData(merchantBeen);
                break;
            case STATE_REFRESH:
                //下拉刷新
                adapter.setData(merchantBeen);
                flowRefreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                //上拉加载
                adapter.setLoadMoreData(merchantBeen);
                flowRefreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * An empty first page empties the list and turns off both pull gestures. An empty further page
     * keeps the rows already shown, only reports that there is no more data, and leaves page at
     * the number just asked for.
     */
    private void setNoData() {
        switch (state) {
            case STATE_NORMAL:
                //初始化请求
                merchantBeen.clear();
                adapter.setData(merchantBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                //下拉刷新
                merchantBeen.clear();
                adapter.setData(merchantBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                flowRefreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                //上拉加载
                ToastUtil.showToast(this, getString(R.string.app_nodata));
                flowRefreshLayout.finishLoadmore();
                break;
        }
    }

}
