// placeholder until its area lands
package com.galbedex.module.calendar.view.activity

class CalendarModernExplainActivity : androidx.appcompat.app.AppCompatActivity()
