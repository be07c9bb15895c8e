/*
 * Shows a screen built only from the activity_vivo_lock_helper layout, adding no other logic when
 * created.
 */
package com.galbedex.calendar.lock

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galbedex.calendar.R

class VivoLockHelperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vivo_lock_helper)
    }
}
