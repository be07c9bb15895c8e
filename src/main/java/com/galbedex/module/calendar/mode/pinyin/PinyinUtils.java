package com.galbedex.module.calendar.mode.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names (pinyin4j): each Chinese character becomes its first reading in lower case
 * without tones; every other character stays as it is.
 */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static String reading(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** The whole pinyin, e.g. "张三" gives "zhangsan", "Tom" stays "Tom". */
    public static String getFullPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String r = reading(c);
                sb.append(r == null ? String.valueOf(c) : r);
            }
        }
        return sb.toString();
    }

    /** The initials in upper case, e.g. "张三" gives "ZS"; other characters stay as they are. */
    public static String getPinyinHead(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String r = reading(c);
                sb.append(r == null ? String.valueOf(c) : String.valueOf(Character.toUpperCase(r.charAt(0))));
            }
        }
        return sb.toString();
    }
}
