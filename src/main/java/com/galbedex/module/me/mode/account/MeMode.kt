package com.galbedex.module.me.mode.account

import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.retrofit.ResponseData

/**
 * The account service of the me module. Each call reports its outcome in the ResponseData: code 1
 * with the data, else code 0 with the error.
 */
interface MeMode {
    /**
     * kind 0: sign in with the SMS code sent to phone (md5 is the MD5 of that code); a phone without
     * an account gets one. kind 1: sign in with the password (md5 is its MD5).
     */
    suspend fun login(phone: String, md5: String?, kind: Int): ResponseData<UserSystem>

    /** Sets the password of phone; the service takes it just after a sign-in with an SMS code. */
    suspend fun updatePassword(phone: String?, md5Password: String?): ResponseData<String>

    /** Deletes the account of uid. */
    suspend fun accountWriteOut(uid: Long): ResponseData<String>
}
