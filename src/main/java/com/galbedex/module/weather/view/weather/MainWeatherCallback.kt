package com.galbedex.module.weather.view.weather

/**
 * The weather tab that holds the city pages: told how a page's header scrolls.
 */
interface MainWeatherCallback {
    /**
     * @param verticalOffset the page's header offset (0 open, down to minus its scroll range)
     * @param currentLayoutY where the page's "now" card is on the screen
     */
    fun childViewScroll(fragment: WeatherDetailFragment2, verticalOffset: Int, currentLayoutY: Int)
}
