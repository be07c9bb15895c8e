/*
 * Declares how callers get a progress dialog bound either to LiveData or to an Rx Disposable. It
 * extends ApiInitializer so an implementation can be registered and initialized as a module API.
 */
package app.common.api

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable

/**
 * The defaults give a non-cancelable dialog with an empty message and nothing bound unless the
 * caller passes values.
 */
interface LoadingDialogProvider : ApiInitializer {

    /**
     *描述：创建基于LiveData的Dialog
     **/
    fun createLiveDataDialog(
        context: Context,
        message: String? = "",
        canCancel: Boolean = false,
        liveData: LiveData<*>? = null,
        liveDataOwner: LifecycleOwner? = null,
        observer: Observer<*>? = null
    ): Dialog

    /**
     *描述：创建基于[Disposable]的Dialog
     **/
    fun createSubscriptionDialog(
        context: Context,
        message: String? = "",
        canCancel: Boolean = false,
        disposable: Disposable? = null
    ): Dialog


}
