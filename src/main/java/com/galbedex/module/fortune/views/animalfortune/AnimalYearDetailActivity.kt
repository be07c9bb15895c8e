/*
 * Shows a zodiac sign's year fortune as a scrolling list. It asks AnimalYearVM to load the sign's
 * fortune and fills the list from the view model's dataPage1, one row per entry.
 */
package com.galbedex.module.fortune.views.animalfortune

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.lib.db.entity.AnimalYear
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ActivityAnimalYearDetailBinding
import com.galbedex.module.fortune.databinding.ItemAnimalYearDetailBinding
import com.galbedex.module.fortune.net.presenter.AnimalYearVM

/**
 * The whole year fortune of a zodiac sign (route smweather://sm.galbedex.com/animal/year/detail, extra
 * "animal"): every entry with its heading, the sign's banner on the first, loaded through [AnimalYearVM].
 */
class AnimalYearDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityAnimalYearDetailBinding
    val vm: AnimalYearVM by lazy { ViewModelProvider(this).get(AnimalYearVM::class.java) }
    /**
     * The sign falls back from the extra to the user's own sign and then to a fixed default, so it
     * is never null.
     */
    val animal: String by lazy { intent.getStringExtra("animal") ?: FortuneClient.getInstance().userAnimal ?: "鼠" }
    val adapter = BindingRowsAdapter<AnimalYear, ItemAnimalYearDetailBinding>(R.layout.item_animal_year_detail) { b, item, position ->
        b.tvTitle.text = item.title
        b.tvContent.text = item.content
        // Visibility is set on every bind because rows are recycled; a first row reused further
        // down would otherwise keep its banner. The bottom group is hidden on every row for the
        // same reason.
        b.ivBanner.visibility = if (position == 0) View.VISIBLE else View.GONE
        if (position == 0) b.ivBanner.setImageResource(FortuneClient.getInstance().getAnimalBannerRes(animal))
        b.gpBot.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_animal_year_detail)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // This screen reads dataPage1 of the same loadAnimalYear call whose dataPage0 feeds the
        // list screen.
        vm.dataPage1.observe(this) { adapter.items = it }
        vm.loadAnimalYear(animal)
    }
}
