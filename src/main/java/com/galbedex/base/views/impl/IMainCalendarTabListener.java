package com.galbedex.base.views.impl;

/** Commands other screens give the main screen's tabs. */
public interface IMainCalendarTabListener {
    void showCalendarDetail(String date, boolean canYj);

    void showWeather();
}
