package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * What the Me tab shows for a span of days: the schedules day by day (system calendar and the
 * app's own), and the holidays, birthdays and to-dos of the span.
 */
public class MainScheluesJson {
    private List<MainSchedulingBean> list;
    private List<HolidayDay> holidays;
    private List<BirthdayDetailJson> birthdays;
    private List<BackLogDetailJson> backlogs;

    public List<MainSchedulingBean> getList() {
        return list;
    }

    public void setList(List<MainSchedulingBean> list) {
        this.list = list;
    }

    public List<HolidayDay> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<HolidayDay> holidays) {
        this.holidays = holidays;
    }

    public List<BirthdayDetailJson> getBirthdays() {
        return birthdays;
    }

    public void setBirthdays(List<BirthdayDetailJson> birthdays) {
        this.birthdays = birthdays;
    }

    public List<BackLogDetailJson> getBacklogs() {
        return backlogs;
    }

    public void setBacklogs(List<BackLogDetailJson> backlogs) {
        this.backlogs = backlogs;
    }
}
