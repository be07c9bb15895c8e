/*
 * Each page decodes one warning from its arguments, and newInstance puts it there. The page
 * reports to DangerousNotifyActivity in two ways: its measured height after each resume, and taps,
 * which ask for the next warning.
 */
package com.galbedex.module.weather.view.dangerous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.Advisory
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.weather.R
import com.galbedex.weather.binding.FragmentDangerousBinding

/**
 * One warning of the warnings page's pager. While it is the page shown it tells the page its
 * height (the pager takes it); a tap shows the next warning.
 */
class DangerousFragment : Fragment() {
    /**
     * Held only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDangerousBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDangerousBinding.inflate(inflater, container, false)
        binding = b
        // Missing arguments leave every text empty.
        val advisory = arguments?.getString(ARG_ADVISORY)?.let {
            GsonSingleton.getInstance().fromJson(it, Advisory::class.java)
        }
        b.dangerousTitleTv.text = advisory?.title
        // Type and level are joined by a space, and a missing one is left out.
        b.dangerousLevelTv.text = listOfNotNull(advisory?.type, advisory?.level).joinToString(" ")
        b.dangerousTimeTv.text = advisory?.pubtime
        b.dangerousContentTv.text = advisory?.content
        ImageLoader.getInstance().load(SmContextWrap.obtain(this), advisory?.img, R.drawable.ic_weather_warning, b.dangerousIv)
        // The as? cast means a tap does nothing when the host is any other activity.
        b.root.setOnClickListener { (activity as? DangerousNotifyActivity)?.onNext() }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        val root = binding?.root ?: return
        // Posted so the parent already has its width when this runs.
        root.post {
            val parent = root.parent as? View ?: return@post
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // The width is fixed to the parent's and the height is unlimited, so measuredHeight is
            // the content's full height.
            root.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // A height of 0 is not reported.
            if (root.measuredHeight > 0) {
                (activity as? DangerousNotifyActivity)?.onSubFragmentHeightResult(root.measuredHeight)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_ADVISORY = "advisory"

        @JvmStatic
        fun newInstance(advisory: Advisory): DangerousFragment = DangerousFragment().apply {
            // The warning is stored as JSON and read back in onCreateView.
            arguments = Bundle().apply { putString(ARG_ADVISORY, GsonSingleton.getInstance().toJson(advisory)) }
        }
    }
}
