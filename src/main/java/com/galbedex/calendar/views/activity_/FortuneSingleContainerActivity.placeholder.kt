// placeholder until its area lands
package com.galbedex.calendar.views.activity_

class FortuneSingleContainerActivity : androidx.appcompat.app.AppCompatActivity()
