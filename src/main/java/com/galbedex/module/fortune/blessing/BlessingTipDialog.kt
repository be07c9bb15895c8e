/*
 * A dialog that lists the blessing types in the given list and always keeps exactly one of them
 * selected. selectPosition clears the extIsSelect flag on every item, marks the chosen one, shows
 * its name and icon in the header and logs an event for its type name. The adapter binds rows from
 * the same BuddhaJson objects, so redrawing it after a selection shows the new checkmark. Confirm
 * passes the stored selection to the listener and cancel calls onCancel; both then dismiss. The
 * list must be non-empty, because onCreateView selects position 0.
 */
package com.galbedex.module.fortune.blessing

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fz.ad.utils.LogUtils
import com.galbedex.base.Mob
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.db.entity.BuddhaJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.DialogBuddhaBindingBase

class BlessingTipDialog(val list: List<BuddhaJson>, val listener: BlessingListener) :
    DialogFragment(), View.OnClickListener {
    /**
     * Any exception thrown by the base dismiss is printed and swallowed, so onClick cannot crash
     * here.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The binding stays null until onCreateView inflates the layout; the ?. calls in
     * selectPosition and onClick skip view updates while it is null.
     */
    var binding: DialogBuddhaBindingBase? = null
    private val TAG = "BlessingTipDialog"

    /**
     * Marks the item at [position] as the only selected one, shows it in the header
     * and reports the chosen blessing type.
     */
    fun selectPosition(position: Int) {
        // Clearing every flag first keeps at most one item selected; a position outside the list
        // throws on the next line.
        list.forEach { it.extIsSelect = false }
        list[position].extIsSelect = true
        val json = list[position]
        select = json
        binding?.tvName?.text = json.name
        ImageLoader.getInstance()
            .load(
                SmContextWrap.obtain(context),
                json.iconurl,
                0,
                binding?.ivIcon
            )
        LogUtils.d(TAG, "typename: ${json.typename}")
        // Only these six type names log a click event; any other typename logs nothing.
        when (json.typename) {
            "健康" -> {
                Mob.click(context, "qifu_guide_page_healthy")
                SmClickAgent.onEvent(context, "qifu_guide_page_healthy","祈福引导页-健康")
            }
            "姻缘" -> {
                Mob.click(context, "qifu_guide_page_marriage")
                SmClickAgent.onEvent(context, "qifu_guide_page_marriage","祈福引导页-姻缘")
            }
            "财运" -> {
                Mob.click(context, "qifu_guide_page_fortune")
                SmClickAgent.onEvent(context, "qifu_guide_page_fortune","祈福引导页-财运")
            }
            "事业" -> {
                Mob.click(context, "qifu_guide_page_cause")
                SmClickAgent.onEvent(context, "qifu_guide_page_cause","祈福引导页-事业")
            }
            "平安" -> {
                Mob.click(context, "qifu_guide_page_safety")
                SmClickAgent.onEvent(context, "qifu_guide_page_safety","祈福引导页-平安")
            }
            "化太岁" -> {
                Mob.click(context, "qifu_guide_page_turn")
                SmClickAgent.onEvent(context, "qifu_guide_page_turn","祈福引导页-化太岁")
            }
        }
    }

    /**
     * Holds the item most recently passed to selectPosition, first set in onCreateView before any
     * button can be tapped.
     */
    var select: BuddhaJson? = null
    override fun onClick(v: View) {
        binding?.apply {
            // The clicked view is matched by identity against the bound buttons; any other view
            // returns without dismissing.
            when (v) {
                btnConfirm -> {
                    // The non-null assertion relies on selectPosition having already run in
                    // onCreateView.
                    listener.onConfirm(select!!)
                }
                btnCancel -> {
                    listener.onCancel()
                }
                else -> return
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! requires the fragment to be attached when the dialog is built.
        return Dialog(context!!, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_blessing_tip,
                container,
                false
            )
        binding?.apply {
            lifecycleOwner = this@BlessingTipDialog
            btnCancel.setOnClickListener(this@BlessingTipDialog)
            btnConfirm.setOnClickListener(this@BlessingTipDialog)
            rv.layoutManager = LinearLayoutManager(context)
            val adapter = BlessingAdapter()
            // Selecting before setData means the adapter's first bind already shows item 0 checked
            // and the header filled.
            selectPosition(0)
            adapter.setData(list)
            rv.adapter = adapter
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The width wraps the content and the height fills the window.
            window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Pressing back counts as cancelling; the event is not consumed.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Reacting only to ACTION_DOWN calls onCancel once per press; returning false
                    // leaves the dialog's default back handling to close it.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        listener.onCancel()
                    }
                }
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BlessingAdapter : BaseRVAdapter<BuddhaJson>() {

        val type: Typeface

        init {
            // The font is loaded once per adapter and reused for every title.
            type = Typeface.createFromAsset(context?.assets, "blessing.ttf")
            showFooterView(false)
        }

        override fun getItemLayoutIds(viewType: Int): Int {
            return R.layout.item_blessing_tip
        }

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val item = data[dataPosition]
            val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
            ivCheck.isSelected = item.extIsSelect == true
            holder.itemView.isSelected = item.extIsSelect == true
            holder.setText(R.id.tvTitle, item.typename)
            holder.getView<TextView>(R.id.tvTitle).typeface = type
            holder.setText(R.id.tvSubTitle, item.typecontent)
            holder.itemView.setOnClickListener {
                // dataPosition is captured at bind time; notifyDataSetChanged rebinds every row so
                // the old checkmark clears.
                selectPosition(dataPosition)
                notifyDataSetChanged()
            }
        }
    }
}
