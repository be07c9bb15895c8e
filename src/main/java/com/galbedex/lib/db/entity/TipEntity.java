/*
 * A plain holder of public fields describing one day's display data: a date string and its
 * millisecond value, an int type, an optional weather Bitmap, and up to ten annotation items. Each
 * item is a static nested class bundling text, int colors and point flags. There are no methods,
 * so readers take fields directly and every item field is null until code creates and assigns it.
 */
package com.galbedex.lib.db.entity;

import android.graphics.Bitmap;

public class TipEntity {

    public String date;//本地日期

    /**
     * Kept alongside date with nothing here keeping the two in step; code that changes one must
     * update the other.
     */
    public long dateLong;//本地日期毫秒值，24小时

    public int type;//0:农历时间 1:详情

    /**
     * Holds a reference to the Bitmap itself, so the image stays in memory as long as this object
     * is reachable.
     */
    public Bitmap weatherBitmap;

    //日期上显示的内容
    //计算农历日期，节气，日程，星相，节日，计划的月度统计

    public JiriItem jiriItem;//吉日
    /**
     * Any of these item fields can be null; nothing here creates them, so readers must null-check
     * each before reading its members.
     */
    public BirthdayItem birthdayItem;//生日
    public TianGanItem tianGanItem;//天干地支
    public ScheduleItem scheduleItem;//日程
    public HolidayItem holidayItem;//节假日 佛诞..
    public JieQiItem jieQiItem;//节气
    public XingItem xingItem;//星相
    public BacklogItem backlogItem;//待办
    public VacationItem vacationItem;//节日
    public FoItem foItem;//佛历

    /**
     * The nested classes are static, so they can be built without a TipEntity, and their public
     * fields default to null, 0 and false.
     */
    public static class JiriItem {
        public String time;
        public boolean isJiDay;
        public int backgroundColor;
    }

    public static class BirthdayItem {
        public String content;
        public int bgColor;
        public int textColor;
    }

    public static class TianGanItem {
        public String content;
        public int bgColor;
        public int textColor;
    }

    /**
     * Carries both a point flag with its color and a text label with its colors, so it can
     * describe a dot, a label or both.
     */
    public static class ScheduleItem {
        public boolean schedulePoint;
        public int pointColor;

        public String content;
        public int bgColor;
        public int textColor;
    }

    public static class HolidayItem {
        public String holidayContent;
        public int holidayBgColor;
        public int holidayTextColor;
    }

    public static class JieQiItem {
        public String jieqiContent;
        public int jieqiBgColor;
        public int  jieqiTextColor;
    }

    //点
    public static class XingItem {
        public boolean skyPoint;
        public int skyPointColor;
        public int skyTextColor;
    }

    //待办
    public static class BacklogItem {
        public String backlogContent;
        public int backlogBgColor;
        public int backlogTextColor;
    }

    //节日
    public static class VacationItem {
        public String vacationContent;
        public int vacationBgColor;
        public int vacationTextColor;
    }

    /**
     * Like ScheduleItem, it pairs text and colors with a boolean point flag.
     */
    public static class FoItem {
        public String foContent;
        public int foBgColor;
        public int foTextColor;
        public boolean foPoint;
    }

}
