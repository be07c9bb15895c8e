/*
 * Registers the me module as a BaseClient, which AutoService lists as a provider of that
 * interface. It maps each of its routes to the activity that opens for it. getModelIMPLClass names
 * MeModeIMPL as the class behind MeMode, and getInstance returns the instance ModuleClientManager
 * keeps for this class.
 */
package com.galbedex.module.me

import com.galbedex.base.model.module.BaseClient
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.module.me.mode.MeModeIMPL
import com.galbedex.module.me.mode.account.MeMode
import com.galbedex.module.me.view.info.InitDataActivity
import com.galbedex.module.me.view.login.AccountWriteOutActivity
import com.galbedex.module.me.view.login.PhoneFindActivity
import com.galbedex.module.me.view.login.PhoneLoginActivity
import com.galbedex.module.me.view.system.SettingActivity
import com.google.auto.service.AutoService

/**
 * The me module: the account (sign-in, registration, password, deletion), the profile and the
 * settings pages, with the account service as its model.
 */
@AutoService(value = [BaseClient::class])
class MeModule : BaseClient<MeMode>() {

    companion object {
        /**
         * Opens PhoneLoginActivity; InitDataActivity sends users here when nobody is signed in.
         */
        const val ROUTE_LOGIN = "smweather://sm.galbedex.com/me/login"

        /** Extra "type": [PhoneFindActivity.TYPE_REGISTER] or [PhoneFindActivity.TYPE_FIND]. */
        const val ROUTE_PHONE_FIND = "smweather://sm.galbedex.com/me/phone/find"
        const val ROUTE_WRITE_OUT = "smweather://sm.galbedex.com/me/account/writeout"
        const val ROUTE_USER_INFO = "smweather://sm.galbedex.com/me/info"
        const val ROUTE_SETTING = "smweather://sm.galbedex.com/me/setting"

        /**
         * JvmStatic lets Java callers write MeModule.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): MeModule = ModuleClientManager.of(MeModule::class.java)
    }

    override fun getModelIMPLClass(): Class<out MeMode> = MeModeIMPL::class.java

    /**
     * Keys are the route strings, so registering a route twice would keep only the later class.
     */
    override fun injectPageRouter(pageRouters: MutableMap<String, Class<*>>) {
        pageRouters[ROUTE_LOGIN] = PhoneLoginActivity::class.java
        pageRouters[ROUTE_PHONE_FIND] = PhoneFindActivity::class.java
        pageRouters[ROUTE_WRITE_OUT] = AccountWriteOutActivity::class.java
        pageRouters[ROUTE_USER_INFO] = InitDataActivity::class.java
        pageRouters[ROUTE_SETTING] = SettingActivity::class.java
    }
}
