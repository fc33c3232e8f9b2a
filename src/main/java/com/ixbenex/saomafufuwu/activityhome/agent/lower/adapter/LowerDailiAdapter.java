/*
 * Backs the lower-agent ListView with a list it owns: setData replaces the contents and redraws,
 * and getView fills each row's name and phone from the bean at that position.
 */
package com.ixbenex.saomafufuwu.activityhome.agent.lower.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of lower agents: the name and the phone.
 */
public class LowerDailiAdapter extends BaseAdapter {

    private final Context context;
    private final List<LowerAgentBean.DataBean> data = new ArrayList<>();

    public LowerDailiAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LowerAgentBean.DataBean> list) {
        data.clear();
        // list must not be null, since addAll throws on null; the activity passes an empty list in
        // that case.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<LowerAgentBean.DataBean> getCurrentData() {
        // Returns the live list, not a copy, so a tap position indexes the rows on screen.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is given; findViewById still runs on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lower_daili, parent, false);
        }
        LowerAgentBean.DataBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_daili_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.tv_item_daili_phone)).setText(bean.phone);
        return convertView;
    }
}
