/*
 * RecyclerView adapter for the settings screen. Position 0 is a header view supplied through
 * addHeaderView, and each later position shows one SettingItemBean in an AppHolder, offset by one
 * for the header. Every bind hands the holder to the shared AppStoreHelper so that download
 * changes can reach it. A tap passes the holder's state and item to the OnItemClickListener, and a
 * false result switches the row to the loading spinner at once. In a grid the header spans the
 * full width.
 */
package com.zenlevik.meow.setting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.AppHolder;
import com.zenlevik.meow.setting.bean.SettingItemBean;
import com.zenlevik.meow.store.AppStoreHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = SettingListAdapter.class.getSimpleName();
    private static final int HEADER_VIEW = 1001;

    private Context context;
    private List<SettingItemBean> list;
    private View headerView;
    private OnItemClickListener onItemClickListener;
    private AppStoreHelper appStoreHelper;

    /**
     * One listener serves all app rows and finds the row's holder through the view tag that
     * onBindViewHolder sets.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getTag() != null) {
                AppHolder holder = (AppHolder) v.getTag();
                if (SettingListAdapter.this.onItemClickListener != null) {
                    boolean result = SettingListAdapter.this.onItemClickListener.onSimpleItemClick(holder.getState(), holder.getItemBean());
                    if (!result) {
                        holder.toggleState(holder, AppStoreHelper.DOWNLOAD_STATE.LOADING);
                    }
                }
            }
        }
    };

    public SettingListAdapter(Context context, AppStoreHelper appStoreHelper, List<SettingItemBean> list) {
        this.context = context;
        this.appStoreHelper = appStoreHelper;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW : super.getItemViewType(position);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        // The header holder wraps headerView as it is at creation, so addHeaderView must be called
        // before the list is first laid out.
        if (viewType == HEADER_VIEW) {

            vh = new HeaderHolder(headerView);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_setting_body, parent, false);
            vh = new AppHolder(view);
            ((AppHolder) vh).layoutRoot.setOnClickListener(itemClickListener);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item index is the position minus the header, so position 3 binds list item 2. The
        // holder is stored as the row's tag for the click listener.
        if (holder.getItemViewType() != HEADER_VIEW) {
            ((AppHolder) holder).refreshView(context, list.get(position - getHeaderLayoutCount()), appStoreHelper);
            ((AppHolder) holder).layoutRoot.setTag(holder);
            appStoreHelper.updateViewHolder((AppHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, the header takes all 4 cells and each app takes 1.
                    return getItemViewType(position) == HEADER_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setNewData(List<SettingItemBean> list) {
        this.list = list == null ? new ArrayList<SettingItemBean>() : list;
        notifyDataSetChanged();
    }

    public void addData(SettingItemBean data) {
        list.add(data);
        // The new last index plus the header gives the adapter position, so adding to a list of 2
        // notifies position 3. compatibilityDataSizeChanged(1) refreshes everything when this is
        // the first item.
        notifyItemInserted(list.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void setData(int index, SettingItemBean data) {
        list.set(index, data);
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /**
     * Finds the first item equal to itemBean by equals and replaces it with the given instance.
     * Without one the list stays as it is.
     */
    public void updateData(SettingItemBean itemBean) {
        // If the equal item is at index 2, setData(2, itemBean) stores the given instance and
        // notifies adapter position 3.
        int index = 0;
        for (SettingItemBean item : list) {
            if (item.equals(itemBean)) {
                break;
            }
            index++;
        }
        if (index < list.size()) {
            setData(index, itemBean);
        }
    }

    public List<SettingItemBean> getData() {
        return list;
    }

    public void remove(int position) {
        // The removed row is notified at its position plus the header. When the list becomes
        // empty, compatibilityDataSizeChanged(0) refreshes the whole list.
        list.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(position, list.size() - position);
    }

    public void addHeaderView(View header) {
        headerView = header;
    }

    /**
     * Does a full refresh only when the list size equals size. addData passes 1 to catch the first
     * insert, and remove passes 0 to catch the last removal.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = list == null ? 0 : list.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * A fixed single header, which every index conversion in this class adds or subtracts.
     */
    private int getHeaderLayoutCount() {
        return 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        boolean onSimpleItemClick(AppStoreHelper.DOWNLOAD_STATE state, SettingItemBean itemBean);
    }
}
