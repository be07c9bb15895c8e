package com.galbedex.module.fortune.blessing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.DialogHuanYuanBinding

/**
 * The votive (还愿) dialog: four offerings, each with its gold; a tap hands the offering's gold to the callback,
 * whose answer the caller shows in tvSecond. The fifth button closes it.
 */
class HuanYuanDialog(val callback: MoneyCallback? = null) : DialogFragment() {
    var binding: DialogHuanYuanBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no callback to pay through, so it closes.
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: DialogHuanYuanBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_huan_yuan, container, false)
        binding = b
        listOf(Triple(b.btnFirst, "鲜花", "10"), Triple(b.btnSecond, "供果", "20"),
            Triple(b.btnThird, "高香", "30"), Triple(b.btnFourth, "金元宝", "50")).forEach { (button, offering, gold) ->
            button.text = "$offering $gold 金币"
            button.setOnClickListener { callback?.onMoney(gold) }
        }
        b.btnFifth.setOnClickListener { dismiss() }
        return b.root
    }
}
