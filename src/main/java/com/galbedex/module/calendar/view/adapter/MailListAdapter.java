/*
 * Binds each SortModel's name into an item_mail_list row, one row per entry, through the shared
 * base adapter with its footer row turned off.
 */
package com.galbedex.module.calendar.view.adapter;

import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder;
import com.galbedex.module.calendar.R;
import com.galbedex.module.calendar.mode.entity.SortModel;

/**
 * The contact names with their index letter before each group, one row layout.
 */
public class MailListAdapter extends BaseRVAdapter<SortModel> {

    public MailListAdapter() {
        unShowFooterView();
    }

    @Override
    public int getItemLayoutIds(int viewType) {
        return R.layout.item_mail_list;
    }

    @Override
    public void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType) {
        // Only the name is bound; the index letter is not shown by this adapter.
        SortModel model = getData().get(dataPosition);
        holder.setText(R.id.name_tv, model.getName());
    }
}
