/*
 * Plays a daily weather forecast video. onCreate sets the status bar, wires the back button to
 * finish, and builds a dated URL passed through RetrofitManager.resolve. It then registers the
 * VideoView listeners and only afterwards sets the URI. The lifecycle methods pause, restart and
 * release playback.
 */
package com.galbedex.base.views

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.fz.ad.utils.DateUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.base.R
import com.galbedex.lib.net.retrofit.RetrofitManager

/**
 * 天气预报视频播放
 */
class WeatherForecastActivity : AppCompatActivity() {

    private val TAG = "WeatherForecastActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_weather_forecast)

        // Colors the status bar with sms_bg_2, keeps light status icons since dark font is off,
        // and treats R.id.top_view as the title bar.
        ImmersionBar.with(this)
            .titleBar(R.id.top_view)
            .statusBarColor(R.color.sms_bg_2)
            .statusBarDarkFont(false)
            .init()


        findViewById<ImageButton>(R.id.toolbar_left_ib)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }


        // The date from DateUtils.getYearMonthDay() forms a path segment, so a different file is
        // requested each day.
        val uri = Uri.parse(RetrofitManager.resolve("https://video.weather.example/tianqiimg/video/${DateUtils.getYearMonthDay()}/video.mp4"))
        findViewById<VideoView>(R.id.videoView)?.apply {
            setMediaController(MediaController(this@WeatherForecastActivity))
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            // Listeners are attached before setVideoURI so they are in place when preparation
            // starts.
            setOnPreparedListener {
                Log.d(TAG, "OnPreparedListener: ")
            }
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            setOnCompletionListener {
                Log.d(TAG, "OnCompletionListener: ")
            }
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and the completion listener is not called. The activity closes after the toast.
            setOnErrorListener { mp, what, extra ->
                Toast.makeText(this@WeatherForecastActivity, "视频播放错误", Toast.LENGTH_LONG).show()
                finish()
                return@setOnErrorListener true
            }
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            setVideoURI(uri)
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            requestFocus()
        }

    }


    override fun onDestroy() {
        super.onDestroy()

        // The view is looked up again for each call, and ?. skips the step if the layout has no
        // such view.
        findViewById<VideoView>(R.id.videoView)?.apply {
            stopPlayback()
        }

        findViewById<VideoView>(R.id.videoView)?.apply {
            suspend()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoView>(R.id.videoView)?.pause()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display. start() before preparation finishes only records the
        // request, and playback begins once prepared.
        findViewById<VideoView>(R.id.videoView)?.start()
    }

}
