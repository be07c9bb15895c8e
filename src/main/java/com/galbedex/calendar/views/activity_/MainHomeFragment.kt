package com.galbedex.calendar.views.activity_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galbedex.calendar.R

/** A main-screen tab with its own layout; its content comes with its area's issue. */
class MainHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shell_tab_home, container, false)
}
