/*
 * Shows a promotional dialog built from the advert's alert image and path in the fragment's child
 * fragment manager, and routes its go action. Four fixed app URIs switch the host MainActivity to
 * tabs 1 to 4, and every other URL is handed to ActivityRouter.
 */
package com.galbedex.calendar.views.activity_

import com.galbedex.base.Mob
import com.galbedex.base.router.ActivityRouter
import com.galbedex.calendar.views.MainActivity
import com.galbedex.calendar.views.dialog.SpecialDialog
import com.galbedex.lib.db.entity.SmAdvertMainJson

class SpecialDialogTask(
    private val fragment: MainHomeFragment,
    private val advertJson: SmAdvertMainJson
) : Runnable {
    override fun run() {
        val dialog = SpecialDialog
            .newInstance(
                advertJson.alertadvert.imgUrl,
                advertJson.alertadvert.path
            )
            .setGoListener(object : SpecialDialog.GoListener {
                override fun gotoPlay(url: String) {
                    Mob.click(fragment.mContext, "special_dialog_click")
                    // Only exact string matches switch tabs, so a URI with extra parameters or
                    // different casing falls through to ActivityRouter.handleUrl; each tab branch
                    // casts the host to MainActivity.
                    when (url) {
                        "smweather://sm.galbedex.com/main&type=huangli" -> (fragment.activity as MainActivity).showFragment(
                            1
                        )
                        "smweather://sm.galbedex.com/main&type=qifu" ->
                            (fragment.activity as MainActivity).showFragment(2)
                        "smweather://sm.galbedex.com/main&type=weather" ->
                            (fragment.activity as MainActivity).showFragment(3)
                        "smweather://sm.galbedex.com/main&type=tool" ->
                            (fragment.activity as MainActivity).showFragment(4)
                        else -> ActivityRouter.handleUrl(url)
                    }
                }
            })
        dialog.show(fragment.childFragmentManager, "SpecialDialog")
    }
}
