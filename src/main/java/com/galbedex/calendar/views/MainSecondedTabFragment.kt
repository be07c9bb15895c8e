package com.galbedex.calendar.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galbedex.calendar.R

/** A main-screen tab with its own layout; its content comes with its area's issue. */
class MainSecondedTabFragment : Fragment() {
    /** The day the almanac tab shows (yyyy-MM-dd) and whether its yi/ji can be picked. */
    var date: String? = null
        private set
    var canYj = false
        private set

    fun setDate(date: String, canYj: Boolean) {
        this.date = date
        this.canYj = canYj
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shell_tab_almanac, container, false)
}
