/*
 * Ranks backlog entries by isImportant alone, just as BackLogImportanceComparator does, with one
 * shared instance in the companion object.
 */
package com.galbedex.module.calendar.mode

import com.galbedex.lib.db.entity.BackLogDetailJson

import java.util.Comparator

// Sorts important entries before the others.
internal class BackLogImportanceComparatorCopy: Comparator<BackLogDetailJson> {

    companion object {
        val instance: BackLogImportanceComparatorCopy = BackLogImportanceComparatorCopy()
    }
    /**
     * Any value other than 1 counts as not important, so 0 against 1 gives 1, and equal status
     * gives 0.
     */
    override fun compare(o1: BackLogDetailJson, o2: BackLogDetailJson): Int {
        var value = 0
        if (o1.isImportant == 1 && o2.isImportant == 1) {
            value = 0
        }
        if (o1.isImportant == 1 && o2.isImportant != 1) {
            value = -1
        }
        if (o1.isImportant != 1 && o2.isImportant == 1) {
            value = 1
        }
        return value
    }
}
