package com.galbedex.module.fortune.views.animalfortune

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fz.ad.http.adEnabled
import com.galbedex.lib.db.entity.AnimalYear
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ActivityAnimalYearBinding
import com.galbedex.module.fortune.databinding.ItemAnimalYearBinding
import com.galbedex.module.fortune.net.presenter.AnimalYearVM

/**
 * 生肖运势 of the year (route smweather://sm.galbedex.com/animal/year): the first entries of the chosen zodiac's
 * year fortune, loaded through [AnimalYearVM]; a tap opens the whole fortune (extra "animal" picks
 * another sign), behind the video ad the view model preloads when ads are on.
 */
class AnimalYearActivity : AppCompatActivity() {
    lateinit var binding: ActivityAnimalYearBinding
    val vm: AnimalYearVM by lazy { ViewModelProvider(this).get(AnimalYearVM::class.java) }
    val adapter = BindingRowsAdapter<AnimalYear, ItemAnimalYearBinding>(R.layout.item_animal_year) { b, item, _ ->
        b.yearTv.text = item.title
        b.animalIv.setImageResource(FortuneClient.getInstance().getAnimalBannerRes(animal))
        b.root.setOnClickListener { openDetail() }
    }
    val animal: String by lazy { intent.getStringExtra("animal") ?: FortuneClient.getInstance().userAnimal ?: "鼠" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_animal_year)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.ivTop.setImageResource(FortuneClient.getInstance().getAnimalBannerRes(animal))
        vm.dataPage0.observe(this) { adapter.items = it }
        vm.loadAnimalYear(animal)
        if (adEnabled) vm.preloadVideoAd(this)
    }

    /** Opens the whole fortune; with ads on the preloaded video is shown over it. */
    fun openDetail() {
        startActivity(Intent(this, AnimalYearDetailActivity::class.java).putExtra("animal", animal))
        if (adEnabled) vm.showVideoAd(this)
    }
}
