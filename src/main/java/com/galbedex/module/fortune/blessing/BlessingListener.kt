package com.galbedex.module.fortune.blessing

import com.galbedex.lib.db.entity.BuddhaJson

/**
 * The answer of the choose-blessing dialog: the god picked, or none.
 */
interface BlessingListener {
    fun onConfirm(json: BuddhaJson)

    fun onCancel()
}
