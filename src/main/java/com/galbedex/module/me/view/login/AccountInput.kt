package com.galbedex.module.me.view.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import java.security.MessageDigest

/**
 * The account service takes secrets (password, SMS code) as the lower-case hex MD5 of their text.
 */
internal fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** Passwords of 6 to 20 characters. */
internal fun isPasswordValid(password: String) = password.length in 6..20

internal fun EditText.showSecret(show: Boolean) {
    transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
    else PasswordTransformationMethod.getInstance()
    setSelection(text.length)
}
