/*
 * Shows the new-year fortune of one day. It asks the model client for that day's lunar data, puts
 * its title, subtitle, custom text and sign picture on the screen, and lists its entries with only
 * a title and content per row.
 */
package com.galbedex.module.fortune.views.animalfortune

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.lib.db.entity.AnimalYear
import com.galbedex.lib.db.entity.NewYearFortune
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ActivityNewYearFortuneBinding
import com.galbedex.module.fortune.databinding.ItemAnimalYearDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The new-year fortune of a day (route smweather://sm.galbedex.com/new/year/Fortune, extra "time" yyyy-MM-dd,
 * today by default): the year's sign, the custom of the day and the fortune entries.
 */
class NewYearFortuneActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewYearFortuneBinding
    var fortune: NewYearFortune? = null
    /**
     * Rows use the detail layout but set only title and content, so its banner and bottom group
     * stay as the layout declares them.
     */
    val adapter = BindingRowsAdapter<AnimalYear, ItemAnimalYearDetailBinding>(R.layout.item_animal_year_detail) { b, item, _ ->
        b.tvTitle.text = item.title
        b.tvContent.text = item.content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_year_fortune)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // A given extra must be in yyyy-MM-dd form; without one, today's date is formatted that
        // way.
        val time = intent.getStringExtra("time") ?: SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        FortuneClient.getInstance().modelClient.getLunarDataByTime(time).observe(this) { data ->
            val it = data.data ?: return@observe
            fortune = it
            binding.tvTitle.text = it.title
            binding.tvSubTitle.text = it.subtitle
            binding.tvCustom.text = it.custom
            it.animal?.let { a -> binding.ivAnimal.setImageResource(FortuneClient.getInstance().getAnimalBannerRes(a)) }
            adapter.items = it.items ?: emptyList()
        }
    }
}
