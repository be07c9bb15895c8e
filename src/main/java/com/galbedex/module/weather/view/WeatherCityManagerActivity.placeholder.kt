// placeholder until its area lands
package com.galbedex.module.weather.view

class WeatherCityManagerActivity : androidx.appcompat.app.AppCompatActivity()
