// placeholder until its area lands
package com.galbedex.calendar.lock

class BaiduNewsLockActivity : androidx.appcompat.app.AppCompatActivity()
