/*
 * Puts the exit ad fragment in R.id.container between two texts. One closes the dialog and
 * finishes the host activity; the other only closes the dialog. The binding is kept from
 * onCreateView so onViewCreated can wire them.
 */
package com.galbedex.calendar.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fz.ad.dialog.BaseDialogFragment
import com.galbedex.base.views.InteractionExpressAdFragment
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.DialogMainExitAdBinding

/**
 * "Don't go" on leaving the main screen: the exit page's ad ([InteractionExpressAdFragment],
 * time_close_page_cp_code) with "退出" (closes the app's screen) and "再看看" (stays).
 */
class DontGoDialog : BaseDialogFragment() {
    private var binding: DialogMainExitAdBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: DialogMainExitAdBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_main_exit_ad, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.exitText.setOnClickListener {
            // The state-loss variants keep the click from throwing after onSaveInstanceState.
            dismissAllowingStateLoss()
            activity?.finish()
        }
        b.dismissText.setOnClickListener { dismissAllowingStateLoss() }
        // Added only while the container is empty. After recreation the child fragment comes back
        // by itself, and a second ad would stack on it.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction().add(R.id.container, InteractionExpressAdFragment.getInstance()).commitAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): DontGoDialog = DontGoDialog()
    }
}
