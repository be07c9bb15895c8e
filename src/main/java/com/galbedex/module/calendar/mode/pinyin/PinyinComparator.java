/*
 * Compares in three steps, each deciding only when the previous one ties: the "#" group, then the
 * letter text, then the names' full pinyin.
 */
package com.galbedex.module.calendar.mode.pinyin;

import com.galbedex.module.calendar.mode.entity.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by index letter, "#" last, then by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 != other2) {
            // Exactly one side is "#": for example, "Z" against "#" returns -1, so "Z" comes
            // first.
            return other1 ? 1 : -1;
        }
        int byLetter = String.valueOf(o1.getLetters()).compareTo(String.valueOf(o2.getLetters()));
        if (byLetter != 0) {
            return byLetter;
        }
        // Case-insensitive; "张三" (zhangsan) sorts before "赵四" (zhaosi) because n comes before o.
        return PinyinUtils.getFullPinyin(o1.getName()).compareToIgnoreCase(PinyinUtils.getFullPinyin(o2.getName()));
    }
}
