// placeholder until its area lands
package com.galbedex.calendar.views.remindchild

class RemindWholeActivity : androidx.appcompat.app.AppCompatActivity()
