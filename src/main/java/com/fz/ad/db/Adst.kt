/*
 * Holds one process-wide AdHelper, built lazily from the application context the first time db is
 * read.
 */
package com.fz.ad.db

import com.fz.ad.utils.AppUtils

object Adst {

    val db by lazy {
        AdHelper(AppUtils.getAppContext())
    }
}
