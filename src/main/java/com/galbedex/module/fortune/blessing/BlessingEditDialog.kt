/*
 * onCreateView builds the whole dialog. It inflates the binding and seeds the counter. It attaches
 * a watcher that rewrites the counter on each edit, fills the list from the constructor's wishes,
 * and wires the confirm button. The watcher and the list's row taps act on the same EditText, so a
 * tapped wish also updates the count.
 */
package com.galbedex.module.fortune.blessing

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.DialogBlessingEditBinding

/**
 * The wish dialog: the wish's text with its count, the wishes made here before (a tap takes one up again), and
 * confirm, which hands a non-empty text to the callback.
 */
class BlessingEditDialog(val wishes: List<String> = emptyList(), val callback: ResultCallback? = null) : DialogFragment() {
    /**
     * Holds the inflated views from onCreateView onward; it is null before that.
     */
    var binding: DialogBlessingEditBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no callback to hand a wish to, so it closes.
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: DialogBlessingEditBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_blessing_edit, container, false)
        binding = b
        // The watcher fires only on edits, so the empty field's count is set here; after four
        // typed characters it reads 4/50.
        b.tvNum.text = "0/50"
        b.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                b.tvNum.text = "${s.length}/50"
            }
        })
        b.rv.layoutManager = LinearLayoutManager(context)
        b.rv.adapter = object : BaseRVAdapter<String>() {
            init {
                showFooterView(false)
                // The list is filled once from the constructor's wishes and is not refreshed while
                // the dialog stays open.
                setData(wishes)
            }

            override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_blessing_tab

            override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
                holder.setText(R.id.tvTab, data[dataPosition])
                // Each row hides its close icon, so rows in this dialog are tapped and never
                // removed.
                holder.getView<View>(R.id.ivClose).visibility = View.GONE
                // Setting the text fires afterTextChanged, so the counter follows the tapped wish.
                holder.itemView.setOnClickListener { b.et.setText(data[dataPosition]) }
            }
        }
        b.tvConfirm.setOnClickListener {
            // Trimming makes blank input count as empty: "   " keeps the dialog open, while " good
            // luck " hands "good luck" to the callback.
            val text = b.et.text.toString().trim()
            if (text.isNotEmpty()) {
                callback?.onResult(text)
                dismiss()
            }
        }
        return b.root
    }
}
