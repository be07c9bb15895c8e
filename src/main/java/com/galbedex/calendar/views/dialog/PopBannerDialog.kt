/*
 * Shows a banner dialog at the top of the screen with a random title and content pair, picking the
 * text set from the stored popBannerScene value. onAttach stores the context first, onCreateView
 * inflates the layout, onViewCreated fills the text and sets the click handler, and
 * onActivityCreated restyles the window. show sets Constants.showDialog to true and onDismiss sets
 * it back to false. A click opens one of two destinations, flips the scene and dismisses the
 * dialog.
 */
package com.galbedex.calendar.views.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fz.ad.internal.Constants
import com.fz.ad.internal.FzCalendarPrefUtils
import com.galbedex.base.router.ActivityRouter
import com.galbedex.calendar.R

import kotlin.random.Random

class PopBannerDialog : DialogFragment(){

    /**
     * Index shared by the title and content arrays of the chosen set, so both texts always come
     * from the same slot.
     */
    private var random = 0
    /**
     * The five zero-buy titles pair by index with zeroBuyContentList, and both arrays must keep
     * five entries to match Random.nextInt(5).
     */
    private val zeroBuyTitleList = arrayOf("0元这里天天有", "最新消息", "最新消息", "解锁隐藏福利？", "叮叮！！")
    private val zeroBuyContentList = arrayOf("就看你来不来？", "你的好友@了你一下！", "拍了拍我的 肩膀并喊了来看看", "解锁>>>", "你与加湿器就差一次0元点击")
    /**
     * The ten fortune titles pair by index with fortuneContentList, and both must keep ten entries
     * to match Random.nextInt(10).
     */
    private val fortuneTitleList = arrayOf("今天你幸运吗？", "何时爆富？", "今日运势怎么样？", "您的今日运势报告", "来看看你近期工作运势怎样？", "今日你会发生什么？", "离你功成名就还有多远？", "你的情路顺遂吗？","立即查看你们夫妻缘分深浅？","你的命运可能蕴藏哪些玄机？")
    private val fortuneContentList = arrayOf("免费「测」一下！","为你详解今日财运", "点击查一下！", "【点击领取】", "点击查看>>>", "点击查看>>>", "点击查看>>>", "点击查看你的感情态度", "点击查一下！", "点击查一下！")


    private var title: String = ""
    private var content: String = ""
    private lateinit var mContext: Context

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back-press and outside touches can't close the dialog, so it closes only through the
        // click handler.
        isCancelable = false
        // Scene 0 picks the fortune texts and any other stored value picks the zero-buy texts.
        initView(FzCalendarPrefUtils.popBannerScene == 0)
        // Each click switches the scene, so the next banner shows the other kind
        requireView().findViewById<FrameLayout?>(R.id.v_root)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FzCalendarPrefUtils.popBannerScene == 0) {
                    FzCalendarPrefUtils.popBannerScene = 1
                    ActivityRouter.handleUrl("http://promo.example/hdx/#/?devtype=2")
                } else {
                    FzCalendarPrefUtils.popBannerScene = 0
                    ActivityRouter.startActivity(mContext, "smweather://sm.galbedex.com/shop/list")
                }
                // This dismissal doesn't throw if the click comes after the host activity has
                // saved its state.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView(fortune: Boolean) {
        if (fortune) {
            // For example, nextInt(10) returning 3 picks the fourth fortune title and the fourth
            // fortune content together.
            random = Random.nextInt(10)
            title = fortuneTitleList[random]
            content = fortuneContentList[random]
        } else {
            random = Random.nextInt(5)
            title = zeroBuyTitleList[random]
            content = zeroBuyContentList[random]
        }
        // The safe-call lookups leave a text unset instead of throwing if the layout lacks that
        // id.
        requireView().findViewById<TextView?>(R.id.tv_home_cyd_title)?.text = title
        requireView().findViewById<TextView>(R.id.tv_home_cyd_content)?.text = content
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The click handler passes this to the router, so reading it before onAttach would throw
        // for an uninitialised lateinit.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pop_banner, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            val window = window
            if (window != null) {
                // Full width, top-centred gravity, a transparent background and no dimming make
                // the dialog sit like a banner over the current screen.
                window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.Animation_Popwindow_anim_top)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * The commit allows state loss, so showing after onSaveInstanceState doesn't throw, and the
     * flag is set at once even though the transaction runs later.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
        Constants.showDialog = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Constants.showDialog = false
    }

    companion object {
        /**
         * The argument bundle is left empty and the dialog never reads its arguments.
         */
        fun newInstance(): PopBannerDialog {
            val args = Bundle()
            val fragment = PopBannerDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
