// placeholder until its area lands
package com.galbedex.module.weather.view.weather

class WeatherMainFragment : androidx.fragment.app.Fragment()
