// placeholder until its area lands
package com.galbedex.module.calendar.view.activity

class YijiTypeSelectDayListActivity : androidx.appcompat.app.AppCompatActivity()
