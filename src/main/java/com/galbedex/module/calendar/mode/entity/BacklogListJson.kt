package com.galbedex.module.calendar.mode.entity

import com.galbedex.lib.db.entity.BackLogDetailJson

/**
 * A to-do as the edit screen snapshots it: the same class as [BackLogDetailJson], so a snapshot
 * read back from JSON compares equal to an unchanged to-do.
 */
typealias BacklogListJson = BackLogDetailJson
