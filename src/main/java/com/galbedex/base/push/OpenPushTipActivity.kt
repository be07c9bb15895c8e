/*
 * Shows a notification-permission prompt screen and logs a show_push_tip_dialog click event each
 * time it is created. The prompt label is chosen by device brand, the prompt image is loaded
 * through Glide, and a tap on the parent layout closes the screen.
 */
package com.galbedex.base.push

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fz.ad.utils.PhoneUtils
import com.galbedex.base.Mob
import com.galbedex.base.R

class OpenPushTipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_push_tip)

        Mob.click(this, "show_push_tip_dialog")
        var brand = PhoneUtils.getDeviceBrand()
        // Brand matching ignores case, so OPPO or Vivo also get the first label; an empty brand
        // falls through to the other label.
        if (!TextUtils.isEmpty(brand) && (brand.equals("oppo", true) || brand.equals("vivo", true))) {
            // oppo、vivo 手机文字
            var tvOpenPush = findViewById<TextView>(R.id.tv_open_push)
            tvOpenPush.text = "点击显示通知"
        } else {
            // 其它手机文字
            var tvOpenPush = findViewById<TextView>(R.id.tv_open_push)
            tvOpenPush.text = "点击允许通知"
        }
        var image= findViewById<ImageView>(R.id.image_open_push)
        Glide.with(this).load( R.drawable.ic_open_push).into(image)
        findViewById<FrameLayout>(R.id.parent_layout).setOnClickListener {
            finish()
        }
    }
}
