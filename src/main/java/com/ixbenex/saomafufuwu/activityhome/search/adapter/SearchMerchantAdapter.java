/*
 * Backs a ListView of merchants with a list the adapter owns. setData replaces every row,
 * setLoadMoreData appends a further page, and both ask the list to redraw. getView fills one row,
 * recycled when it can be, with a merchant's store name and status text. Rows are copied out of
 * the caller's list into the adapter's own list, so the caller's list is not kept.
 */
package com.ixbenex.saomafufuwu.activityhome.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of merchants: the store name and its status text.
 */
public class SearchMerchantAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter; getCurrentData returns this same list rather than a copy.
     */
    private final List<MerchantListBean.DataBean> data = new ArrayList<>();

    public SearchMerchantAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so a new result set never keeps rows from the previous one.
     */
    public void setData(List<MerchantListBean.DataBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<MerchantListBean.DataBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<MerchantListBean.DataBean> getCurrentData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and change when rows are
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; a reused row is simply refilled
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_merchant, parent, false);
        }
        MerchantListBean.DataBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_store_name)).setText(bean.store_name);
        ((TextView) convertView.findViewById(R.id.tv_item_store_state)).setText(bean.status_desc);
        return convertView;
    }
}
