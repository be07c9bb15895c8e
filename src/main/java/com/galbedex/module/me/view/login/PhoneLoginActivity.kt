/*
 * Signs the user in with a phone number and password, and opens the phone page to register or to
 * reset a password. The clicks wired in onSmViewCreated drive everything. login() checks its
 * inputs, shows the loading dialog and calls the module's login inside launchOnIO. It then
 * dismisses the dialog through runOnUiThread. A result with code 1 and a user goes to
 * onLoginSuccess, which stores the user, announces the new login and closes the page; any other
 * result is turned into a toast by ExceptionHandler.
 */
package com.galbedex.module.me.view.login

import android.os.Bundle
import android.view.View
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.me.MeModule
import com.galbedex.module.me.R
import com.galbedex.module.me.databinding.ActivityPhoneLoginBinding
import com.galbedex.module.me.view.mvp.IPhoneLoginView
import com.jaldalin.mvvm.BaseViewModel

/**
 * Sign-in with phone number and password; register and "forgot password" open the phone page
 * that works with an SMS code.
 */
class PhoneLoginActivity : BaseVmActivity<ActivityPhoneLoginBinding, BaseViewModel>(),
    IPhoneLoginView {

    override fun getLayoutId() = R.layout.activity_phone_login

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mBinding.backButton.setOnClickListener { finish() }
        // Clears only the number field; the password is left as typed.
        mBinding.cleanIcon.setOnClickListener { mBinding.phoneEditText.setText("") }
        mBinding.seeCheckBox.setOnCheckedChangeListener { _, checked ->
            mBinding.passwordEditText.showSecret(checked)
        }
        // The agreement's accepted state is kept only in checkIcon's selected flag, which login()
        // reads; tapping either the icon or its text flips it.
        val toggleAgreement = View.OnClickListener {
            mBinding.checkIcon.isSelected = !mBinding.checkIcon.isSelected
        }
        mBinding.checkIcon.setOnClickListener(toggleAgreement)
        mBinding.agreementText.setOnClickListener(toggleAgreement)
        mBinding.registerButton.setOnClickListener { openPhonePage(PhoneFindActivity.TYPE_REGISTER) }
        mBinding.forgetButton.setOnClickListener { openPhonePage(PhoneFindActivity.TYPE_FIND) }
        mBinding.okButton.setOnClickListener { login() }
    }

    private fun openPhonePage(type: String) {
        // The phone page gets the type under the key PhoneFindActivity.TYPE, so one page serves
        // both registering and resetting.
        ActivityRouter.startActivity(this, MeModule.ROUTE_PHONE_FIND, mapOf(PhoneFindActivity.TYPE to type))
    }

    private fun login() {
        // The number is trimmed but the password is not, so spaces typed in a password are kept.
        val phone = mBinding.phoneEditText.text.toString().trim()
        val password = mBinding.passwordEditText.text.toString()
        // The first failing check wins: with an empty number, an empty password and an unchecked
        // agreement, only the number's message is shown.
        val refused = when {
            phone.isEmpty() -> "请输入手机号"
            password.isEmpty() -> "请输入密码"
            !mBinding.checkIcon.isSelected -> getString(R.string.me_agreement_needed)
            else -> null
        }
        if (refused != null) {
            SmToast.showToast(this, refused)
            return
        }
        // Kept in a local, so the block below dismisses the same dialog it showed.
        val dialog = loadingDialog
        dialog.show()
        mViewModel.launchOnIO {
            // The md5 of the password is sent, not the typed text; the dialog and toasts are
            // touched only inside runOnUiThread below.
            val result = MeModule.getInstance().modelClient.login(phone, md5(password), 1)
            runOnUiThread {
                dialog.dismiss()
                val user = result.data
                // Both are needed: code 1 with no user data falls through to the error toast.
                if (result.code == 1 && user != null) {
                    onLoginSuccess(user)
                } else {
                    val context = this@PhoneLoginActivity
                    SmToast.showToast(context, ExceptionHandler.catchTheError(context, result.error))
                }
            }
        }
    }

    override fun onLoginSuccess(result: UserSystem) {
        UserDataManager.getInstance().setUserSystem(result)
        UserDataManager.getInstance().notifyNewLogin()
        SmToast.showToast(this, getString(R.string.me_login_done))
        finish()
    }
}
