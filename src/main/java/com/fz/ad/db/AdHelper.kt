package com.fz.ad.db

import android.content.Context
import androidx.room.Room
import com.fz.ad.bean.Adony

/**
 * The ad record database: records each ad the app is given (one row per title and description),
 * counts its shows and marks its clicks, and picks the least-shown of a batch of new ads.
 */
class AdHelper(context: Context) {

    private val database: AdonyDatabase = Room
        .databaseBuilder(context.applicationContext, AdonyDatabase::class.java, DB_NAME)
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    private val dao: AdonyDao
        get() = database.adonyDao

    /**
     * Stores the ad if no ad with its title and description is stored yet; either way the stored
     * row id, show count and click are copied into [adony], which is returned.
     */
    fun record(adony: Adony): Adony {
        val stored = dao.find(adony.title, adony.description)
        if (stored == null) {
            adony.rowId = dao.insert(adony).toInt()
        } else {
            adony.rowId = stored.rowId
            adony.showCount = stored.showCount
            adony.isClick = stored.isClick
        }
        return adony
    }

    /** Records every ad and returns the one shown least so far (the first of equals), or null. */
    fun leastShown(ads: List<Adony>): Adony? {
        return ads.map { record(it) }.minByOrNull { it.showCount }
    }

    /** Counts one more show of the (recorded) ad. */
    fun addShow(adony: Adony) {
        adony.showCount = adony.showCount + 1
        dao.update(adony)
    }

    /** Marks the (recorded) ad as clicked. */
    fun addClick(adony: Adony) {
        adony.isClick = true
        dao.update(adony)
    }

    companion object {
        const val DB_NAME = "adony.db"
    }
}
