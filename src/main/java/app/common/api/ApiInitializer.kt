package app.common.api

import android.content.Context

/**
 * 需要初始化的模块接口
 */
interface ApiInitializer {

    /**
     * @param context 上下文
     */
    fun initApi(context: Context)


}
