/*
 * Acts as a factory function: each invoke builds a new listener for the wrapped activity.
 */
package com.galbedex.base.mvvm.view

class AutoLoadMoreListenerProvider( val activity: BaseVmActivity<*, *>)  : () -> AutoLoadMoreListener {
    override fun invoke(): AutoLoadMoreListener {
        return AutoLoadMoreListener(this, activity)
    }

}
