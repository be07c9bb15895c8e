/*
 * Shows the contact list it is handed, one name per item_mail_list row, and reports taps with the
 * name of the tapped row. The list is kept by reference, so changes the caller makes show after a
 * notify call. getPositionForSection maps an index letter to the first contact under it.
 */
package com.galbedex.module.calendar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.module.calendar.R;
import com.galbedex.module.calendar.mode.entity.SortModel;

import java.util.List;

/**
 * The contact names, in the order of the list it is given (sorted by index letter); a tap hands
 * the name to the OnItemClickListener.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String contactName);
    }

    private final LayoutInflater inflater;
    private final List<SortModel> data;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnItemClickListener listener;

    public SortAdapter(Context context, List<SortModel> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final SortModel model = data.get(position);
        holder.name.setText(model.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at tap time rather than the bound one, so after rows move the
                // name still belongs to the tapped row.
                int at = holder.getAdapterPosition();
                listener.onItemClick(v, at, data.get(at).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Position of the first contact under the index letter, or -1 when there is none. */
    public int getPositionForSection(int section) {
        // Linear scan in list order, so with the list sorted by letter the first hit is the start
        // of that letter's group.
        for (int i = 0; i < data.size(); i++) {
            String letters = data.get(i).getLetters();
            // Compares the upper-cased first letter with the section code: section 'B' matches
            // letters starting with "b" or "B"; null or empty letters never match.
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_tv);
        }
    }
}
