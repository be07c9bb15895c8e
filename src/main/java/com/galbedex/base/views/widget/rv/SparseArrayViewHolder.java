package com.galbedex.base.views.widget.rv;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fhs.rvlib.RvComboAdapter;

/**
 * ViewHolder that keeps the views it has looked up by id.
 */
public class SparseArrayViewHolder extends RvComboAdapter.ViewHolder {

    public SparseArrayViewHolder(View itemView) {
        super(itemView);
    }

    public SparseArrayViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
