// placeholder until its area lands
package com.galbedex.calendar.views

class MainNewMeFragment2 : androidx.fragment.app.Fragment()
