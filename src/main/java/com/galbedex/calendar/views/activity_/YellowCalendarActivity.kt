// placeholder until its area lands
package com.galbedex.calendar.views.activity_

class YellowCalendarActivity : androidx.appcompat.app.AppCompatActivity()
