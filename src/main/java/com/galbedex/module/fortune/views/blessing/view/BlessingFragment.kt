// placeholder until its area lands
package com.galbedex.module.fortune.views.blessing.view

class BlessingFragment : androidx.fragment.app.Fragment() {
    fun switchType(type: Int) {}
}
