/*
 * Supplies the zodiac variant of FortunePage. Each request carries kind 1 and the animal saved in
 * FortuneClient, falling back to the rat default. A pick saves the animal through FortuneClient,
 * and each result is turned into text rows by the view model.
 */
package com.galbedex.module.fortune.views.fortune

import com.galbedex.lib.db.entity.MainSm6GpFortune
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.module.fortune.databinding.FragmentSm6FortuneBinding
import com.galbedex.module.fortune.net.presenter.MainFortuneViewModel
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.adapter.FortuneTextAdapter
import com.galbedex.module.fortune.net.entity.SelectedDialogItem
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem

/**
 * 生肖运势: work, wealth and love of the chosen zodiac sign (rat until one is picked).
 */
class AnimalFortuneFragment : FortunePage<FragmentSm6FortuneBinding, MainFortuneViewModel>() {
    override val kind = 1
    override val rowAdapter = FortuneTextAdapter()

    /**
     * The fallback keeps the requested name non-null when the user has never picked an animal.
     */
    override fun currentName(): String = FortuneClient.getInstance().userAnimal ?: "鼠"

    override fun pickerItems(): List<SelectedDialogItem> = FortuneClient.getInstance().animalItems ?: emptyList()

    override fun saveName(name: String) = FortuneClient.getInstance().setUserAnimal(name)

    override fun buildRows(data: MainSm6GpFortune): List<Sm6GpFortuneItem>? {
        // A result without its animal part yields null, which FortunePage shows as an empty list;
        // a null mViewModel also yields null.
        val animal = data.animal ?: return null
        return mViewModel?.buildAnimalFortuneItems(mContext, animal, data.animalAdverts)
    }
}
