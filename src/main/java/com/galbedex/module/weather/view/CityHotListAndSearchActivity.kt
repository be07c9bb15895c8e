// placeholder until its area lands
package com.galbedex.module.weather.view

class CityHotListAndSearchActivity : androidx.appcompat.app.AppCompatActivity()
