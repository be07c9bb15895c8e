/*
 * Supplies the constellation variant of FortunePage. Each request carries kind 2 and the
 * constellation stored in FortuneClient, and a pick is saved back through FortuneClient. Each
 * result becomes image rows, built from the constellation data and its two advert lists.
 */
package com.galbedex.module.fortune.views.fortune

import com.galbedex.lib.db.entity.MainSm6GpFortune
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.module.fortune.databinding.FragmentSm6FortuneBinding
import com.galbedex.module.fortune.net.presenter.MainFortuneViewModel
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.adapter.FortuneImageAdapter
import com.galbedex.module.fortune.net.entity.SelectedDialogItem
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem

/**
 * 星座运势: overall, love, work, wealth and health of the chosen constellation (Aries until one is picked).
 */
class ConstellationFortuneFragment : FortunePage<FragmentSm6FortuneBinding, MainFortuneViewModel>() {
    override val kind = 2
    /**
     * Lazy, so mContext is read only when FortunePage first touches rowAdapter in onSmViewCreated
     * rather than at construction.
     */
    override val rowAdapter by lazy { FortuneImageAdapter(SmContextWrap.obtain(mContext)) }

    /**
     * There is no fallback here, so whatever FortuneClient returns is sent as the name.
     */
    override fun currentName(): String = FortuneClient.getInstance().userConstellation

    override fun pickerItems(): List<SelectedDialogItem> = FortuneClient.getInstance().constellationItems

    override fun saveName(name: String) = FortuneClient.getInstance().setUserConstellation(name)

    override fun buildRows(data: MainSm6GpFortune): List<Sm6GpFortuneItem>? {
        // Without the constellation part of the result no rows are built, and FortunePage then
        // clears the list.
        val constellation = data.constellation ?: return null
        return mViewModel?.buildConstellationFortuneItems(mContext, constellation, data.constellationAdvertsOne, data.constellationAdverts)
    }
}
