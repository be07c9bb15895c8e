package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * One day and the festivals that fall on it.
 */
public class HolidayDay {
    private String time;
    private List<HolidayItem> holidays;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<HolidayItem> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<HolidayItem> holidays) {
        this.holidays = holidays;
    }

    public static class HolidayItem {
        /** 1 for a lunar festival, 0 for a solar or week-based one. */
        public int type;
        public String name;
        public String content;
        public int priority;
        /** The first year it was kept followed by the date, e.g. "20200105". */
        public String startTime;
        public String lunarTime;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
