package com.galbedex.module.fortune.views.animalfortune

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.lib.db.entity.AnimalYear
import com.galbedex.lib.db.entity.AnimalYearJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ActivityAnimalYearBinding
import com.galbedex.module.fortune.databinding.ItemAnimalYearBinding

/**
 * 生肖运势 of the year (route smweather://sm.galbedex.com/animal/year): the first entries of the chosen zodiac's
 * year fortune; a tap opens the whole fortune (extra "animal" picks another sign).
 */
class AnimalYearActivity : AppCompatActivity() {
    lateinit var binding: ActivityAnimalYearBinding
    val result = MutableLiveData<ResponseData<AnimalYearJson>>()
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
        FortuneClient.getInstance().modelClient.getZodiacYear(animal).observe(this) { data ->
            data.data?.let { adapter.items = it.list.take(4) }
            result.value = data
        }
    }

    fun openDetail() {
        startActivity(Intent(this, AnimalYearDetailActivity::class.java).putExtra("animal", animal))
    }
}
