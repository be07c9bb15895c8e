package com.fz.ad.http

import android.content.Context
import android.content.SharedPreferences
import com.fz.ad.utils.AppUtils

/** Where the ad switches and cached ad configs are kept. */
val sp_mao: SharedPreferences
    get() = AppUtils.getAppContext().getSharedPreferences("sp_mao", Context.MODE_PRIVATE)

/** The ad-switch server's client, made on first use. */
val mao_api: MaoApi by lazy { MaoApi.create(AppUtils.getAppContext()) }
