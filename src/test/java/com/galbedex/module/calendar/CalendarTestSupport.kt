/*
 * Shared setup and polling for the calendar tests. start brings the app and its modules up, and
 * login sets the current user. await, until and first pump the main looper while they wait for
 * asynchronous results.
 */
package com.galbedex.module.calendar

import android.app.Application
import androidx.lifecycle.LiveData
import com.galbedex.base.SmApplication
import com.galbedex.base.UserDataManager
import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.lib.db.entity.UserSystem
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** Starts what the calendar screens need: the stand-in server, the app context, the modules. */
object CalendarTestSupport {
    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        StandInServer.start()
        SmApplication.init(app)
        CacheProviderManager.init(app)
        // The modules are torn down before init so repeated calls start from a newly built set.
        ModuleClientManager.onDestory()
        ModuleClientManager.init(app)
        return app
    }

    fun login(uid: Long) {
        UserDataManager.getInstance().setUserSystem(UserSystem().also { it.uid = uid })
    }

    fun <T> await(value: () -> T?): T? {
        // Up to 250 tries 20 ms apart, about five seconds, then one last read.
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()
    }

    fun until(condition: () -> Boolean): Boolean = await { if (condition()) true else null } == true

    /** The first value of a LiveData, observed until it comes. */
    fun <T> first(live: LiveData<T>): T? {
        var got: T? = null
        // Keeps only the first non-null value and ignores later ones.
        live.observeForever { if (got == null) got = it }
        return await { got }
    }
}
