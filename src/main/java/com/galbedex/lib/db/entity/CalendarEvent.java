/*
 * Plain holder for one calendar entry, not a Room entity. It carries the entry's fields as strings
 * and, optionally, one linked app record: a schedule, birthday, backlog item, lunar data or sky
 * data. Four fields are package-private, so classes in this package may read or write them without
 * the accessors.
 */
package com.galbedex.lib.db.entity;

/**
 * 系统日历事件bean
 *
 */
public class CalendarEvent {

    /**
     * Every system calendar value is kept as a raw string; no field is parsed or checked here.
     */
    private String calendar_id;
    private String title;
    private String dtstart;
    private String startTime;
    private String dtend;
    private String endTime;
    private String description;
    private String rrule;
    private String ruleString;
    private String rdate;
    private String allDay;
    private String location;
    private String duration;
    /**
     * Package-private, like min, isToday and itemCanClick; code in this package can change them
     * directly.
     */
    String event_id;
    String min;
    private String url;
    /**
     * The accessors are isToday() and setToday(), not isIsToday().
     */
    boolean isToday;
    /**
     * These five links are independent references; nothing here enforces that only one is set.
     */
    private ScheduleDetailJson appSchedule;
    private BirthdayDetailJson birthday;
    private BackLogDetailJson  backlog;
    private LunarJson2 lunar;
    /**
     * Starts true, so an entry is clickable unless setItemCanClick(false) is called.
     */
    boolean itemCanClick = true;
    private SkyDataJson sky;

    public String getAllDay() {
        return allDay;
    }

    public ScheduleDetailJson getAppSchedule() {
        return appSchedule;
    }

    public BackLogDetailJson getBacklog() {
        return backlog;
    }

    public BirthdayDetailJson getBirthday() {
        return birthday;
    }

    public String getCalendar_id() {
        return calendar_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDtend() {
        return dtend;
    }

    public String getDtstart() {
        return dtstart;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getLocation() {
        return location;
    }

    public LunarJson2 getLunar() {
        return lunar;
    }

    public String getMin() {
        return min;
    }

    public String getRdate() {
        return rdate;
    }

    public String getRrule() {
        return rrule;
    }

    public String getRuleString() {
        return ruleString;
    }

    public SkyDataJson getSky() {
        return sky;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the flag, which is true unless it was cleared.
     */
    public boolean isItemCanClick() {
        return itemCanClick;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }

    public void setAppSchedule(ScheduleDetailJson appSchedule) {
        this.appSchedule = appSchedule;
    }

    public void setBacklog(BackLogDetailJson backlog) {
        this.backlog = backlog;
    }

    public void setBirthday(BirthdayDetailJson birthday) {
        this.birthday = birthday;
    }

    public void setCalendar_id(String calendar_id) {
        this.calendar_id = calendar_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtend(String dtend) {
        this.dtend = dtend;
    }

    public void setDtstart(String dtstart) {
        this.dtstart = dtstart;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setItemCanClick(boolean itemCanClick) {
        this.itemCanClick = itemCanClick;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLunar(LunarJson2 lunar) {
        this.lunar = lunar;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setRuleString(String ruleString) {
        this.ruleString = ruleString;
    }

    public void setSky(SkyDataJson sky) {
        this.sky = sky;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the isToday field; the parameter name differs from the field.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only the string fields from calendar_id to duration; event_id, min, url, the
        // flags and all linked records are left out.
        return "CalendarEvent{" + "calendar_id='" + calendar_id + '\'' + ", title='" + title + '\'' + ", dtstart='" + dtstart + '\'' + ", startTime='" + startTime + '\'' + ", dtend='" + dtend + '\'' + ", endTime='" + endTime + '\'' + ", description='" + description + '\'' + ", rrule='" + rrule + '\'' + ", ruleString='" + ruleString + '\'' + ", rdate='" + rdate + '\'' + ", allDay='" + allDay + '\'' + ", location='" + location + '\'' + ", duration='" + duration + '\'' + '}';
    }
}
