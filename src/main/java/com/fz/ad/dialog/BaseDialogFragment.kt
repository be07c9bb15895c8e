/*
 * Base dialog fragment that keeps the shared Constants.showDialog flag in step with its
 * visibility. show sets the flag to true after committing, and both dismissAllowingStateLoss and
 * onDismiss set it back to false. show does not call DialogFragment's own show. Instead it sets
 * that class's private dismissed and shown-by-me fields through reflection, then adds itself in a
 * transaction committed with state loss allowed.
 */
package com.fz.ad.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fz.ad.internal.Constants

abstract class BaseDialogFragment : DialogFragment() {
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        Constants.showDialog = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Constants.showDialog = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's private state by reflection so the commit can allow state loss
        try {
            // If either field is missing or inaccessible, the error is only printed and show
            // carries on, so the fragment is still added.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss does not throw when the host has already saved its state, as
        // commit would; the dialog may then be missing after a restore.
        ft.commitAllowingStateLoss()
        Constants.showDialog = true
    }
}
