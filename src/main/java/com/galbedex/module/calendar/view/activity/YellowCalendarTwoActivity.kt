// placeholder until its area lands
package com.galbedex.module.calendar.view.activity

class YellowCalendarTwoActivity : androidx.appcompat.app.AppCompatActivity()
