/*
 * Decodes the intent's JSON once in onCreate and puts it into the bound views. The toolbar's back
 * button closes the screen.
 */
package com.galbedex.module.weather.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.YuZhanJson
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.weather.R
import com.galbedex.weather.binding.ActivityYuZhanDetailBinding

/**
 * The forecast picture of the weather page (extra "data": its JSON) with its title and text.
 */
class YuzhanDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityYuZhanDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yu_zhan_detail)
        // With no extra, yuzhan is null: the texts stay empty and the image load gets a null
        // address.
        val yuzhan = intent.getStringExtra("data")?.let {
            GsonSingleton.getInstance().fromJson(it, YuZhanJson::class.java)
        }
        val toolbar = SmToolbar(binding.root)
        toolbar.setToolBarTitle("天气预报图")
        toolbar.setToolBarBack { finish() }
        binding.yuzhanTitleTv.text = yuzhan?.title
        binding.yuzhanContentTv.text = yuzhan?.content
        ImageLoader.getInstance().load(SmContextWrap.obtain(this), yuzhan?.img, 0, binding.yuzhanIv)
    }
}
