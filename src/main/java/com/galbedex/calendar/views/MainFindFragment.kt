package com.galbedex.calendar.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galbedex.calendar.R

/** A main-screen tab with its own layout; its content comes with its area's issue. */
class MainFindFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shell_tab_find, container, false)
}
