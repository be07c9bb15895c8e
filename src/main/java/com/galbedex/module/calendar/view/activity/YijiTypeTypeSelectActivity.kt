// placeholder until its area lands
package com.galbedex.module.calendar.view.activity

class YijiTypeTypeSelectActivity : androidx.appcompat.app.AppCompatActivity()
