/*
 * Connects the common module to the module client system and supplies the loading dialogs that
 * other code asks for. The module manager finds the class as a BaseClient, and fetchInstance
 * reaches it through that manager. On init it registers itself in ServiceLocator as the
 * LoadingDialogProvider. Both dialog methods build an SmNetProgressDialog the same way, setting a
 * message only when one is given, then tie the dialog to either LiveData or an Rx Disposable.
 */
package app.common

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.auto.service.AutoService
import com.galbedex.base.model.module.BaseClient
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.base.presenter.CommonModeImpl
import com.galbedex.base.presenter.ICommonMode
import com.galbedex.base.views.H5PayActivity
import com.galbedex.lib.net.loader.file.file.SmNetProgressDialog
import app.common.api.ApiInitializer
import app.common.api.LoadingDialogProvider
import app.common.api.ServiceLocator
import io.reactivex.disposables.Disposable

/**
 * AutoService writes a service-loader entry for BaseClient, so this class can be found without
 * being named anywhere else.
 */
@AutoService(value = [BaseClient::class])
class CommonModule : BaseClient<ICommonMode>(), LoadingDialogProvider {

    companion object {
        @JvmStatic
        fun fetchInstance(): CommonModule {
            // The as cast throws if the manager returns null or an object of another type.
            return ModuleClientManager.of(CommonModule::class.java) as CommonModule
        }

        @JvmStatic
        fun getInstance(): CommonModule = fetchInstance()
    }

    override fun initApi(context: Context) {

    }

    override fun injectPageRouter(pageRouters: MutableMap<String, Class<*>>) {
        // Maps this route key to H5PayActivity, overwriting any class already stored under the
        // same key.
        pageRouters["smweather://sm.mrkj.comh5/pay"] = H5PayActivity::class.java
    }

    override fun getModelIMPLClass(): Class<out ICommonMode> = CommonModeImpl::class.java


    override fun init(context: Context?) {
        super.init(context)
        // This runs after super.init. The factory ignores its context and returns this module
        // itself rather than a new object.
        ServiceLocator.instance().register(LoadingDialogProvider::class.java,
            object : ServiceLocator.ServiceFactory {
                override fun onCreate(context: Context): ApiInitializer {
                    return this@CommonModule
                }
            }
        )
    }


    /**
     *描述：创建基于LiveData的Dialog
     **/
    override fun createLiveDataDialog(
        context: Context,
        message: String?,
        canCancel: Boolean,
        liveData: LiveData<*>?,
        liveDataOwner: LifecycleOwner?,
        observer: Observer<*>?
    ): Dialog {
        val builder = SmNetProgressDialog.Builder(context)
        // A null or empty message, such as the interface default of an empty string, skips
        // setMessage and leaves the message unset.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message)
        }
        return builder.setCancelable(canCancel)
            .addLiveData(liveDataOwner, liveData, observer).create()
    }

    /**
     *描述：创建基于[Disposable]的Dialog
     **/
    override fun createSubscriptionDialog(
        context: Context,
        message: String?,
        canCancel: Boolean,
        disposable: Disposable?
    ): Dialog {
        val builder = SmNetProgressDialog.Builder(context)
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message)
        }
        return builder.setCancelable(canCancel).setSubscription(disposable).create()
    }
}
