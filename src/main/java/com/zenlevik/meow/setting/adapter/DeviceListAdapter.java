/*
 * List adapter for the device section of the settings screen, with one row per DeviceModel
 * followed by a single footer row. Body rows show a shortened name and an icon chosen by position,
 * and the footer is a fixed layout.
 */
package com.zenlevik.meow.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.db.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面设备展示adapter
 */
public class DeviceListAdapter extends BaseAdapter {
    private List<DeviceModel> list = new ArrayList<DeviceModel>();
    private static final int TYPE_BODY = 1;
    private static final int TYPE_FOOTER = 2;
    private int[] iconArray = {R.drawable.ic_device_pos_01, R.drawable.ic_device_pos_02,
            R.drawable.ic_device_pos_03, R.drawable.ic_device_pos_04};

    public DeviceListAdapter(List<DeviceModel> list) {
        // A null list becomes an empty one, so later calls can use list.size() directly. A
        // non-null list is kept as given.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setData(List<DeviceModel> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<DeviceModel> getData() {
        return list;
    }

    @Override
    public int getCount() {
        // The extra row is the footer. Three devices give a count of 4, and an empty list gives 1,
        // so only the footer shows.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before list.size() are devices and the one after them is the footer, for which
        // getItem returns null.
        return position < list.size() ? TYPE_BODY : TYPE_FOOTER;
    }

    @Override
    public DeviceModel getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        View rootView = null;

        if (itemViewType == TYPE_BODY) {
            // A new row is inflated on every call, for body rows and the footer alike.
            rootView = View.inflate(parent.getContext(), R.layout.layout_item_device_body, null);
            DeviceModel deviceModel = getItem(position);
            TextView tvName = rootView.findViewById(R.id.tv_device_name);
            ImageView ivIcon = rootView.findViewById(R.id.iv_device_icon);
            // Names longer than 10 characters are cut to 7 plus an ellipsis. A 12-character name
            // shows as its first 7 characters and "...", 10 characters wide.
            tvName.setText(deviceModel.name.length() > 10 ? deviceModel.name.substring(0, 7) + "..." : deviceModel.name);

            if (position > 3) {
                // Positions beyond the fourth reuse the last icon
                ivIcon.setImageResource(iconArray[3]);
            } else {
                ivIcon.setImageResource(iconArray[position]);
            }
        } else if (itemViewType == TYPE_FOOTER) {
            rootView = View.inflate(parent.getContext(), R.layout.layout_item_device_footer, null);
        }
        return rootView;
    }
}
