/*
 * Registers an account or recovers a password in two server steps. submit checks the form and
 * sends the account with the MD5 of the SMS code to phoneRegister. On success the returned user is
 * held in signedIn and the MD5 of the typed password goes to updatePassword. Only when that also
 * succeeds is the user stored in UserDataManager, a new login announced and the page closed;
 * either failure dismisses the loading dialog and shows the error. The TYPE extra changes only the
 * texts, and the send-code button stays disabled for the wait SmsCodeSender reports.
 */
package com.galbedex.module.me.view.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.me.R
import com.galbedex.module.me.databinding.ActivityPhoneFindBinding
import com.galbedex.module.me.presenter.PhoneFindAndRegisterVM
import com.galbedex.module.sms.SmsCodeSender

/**
 * Register, or find a lost password, with the SMS code sent to the phone: the code signs the
 * phone in (a phone without an account gets one), then the password typed here becomes the
 * account's password and the user stays signed in.
 */
class PhoneFindActivity : BaseVmActivity<ActivityPhoneFindBinding, PhoneFindAndRegisterVM>() {

    companion object {
        /** Extra of the route: [TYPE_REGISTER] (the default) or [TYPE_FIND]. */
        const val TYPE = "type"
        const val TYPE_REGISTER = "register"
        const val TYPE_FIND = "find"
    }

    /**
     * Set only after the code sign-in succeeds; the password result counts as success only while
     * this holds a user.
     */
    private var signedIn: UserSystem? = null
    private var countDown: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_phone_find

    /**
     * Any other extra, including none, means register.
     */
    private fun isFind() = intent.getStringExtra(TYPE) == TYPE_FIND

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mBinding.titleText.setText(if (isFind()) R.string.me_find_title else R.string.me_register_title)
        mBinding.okButton.setText(if (isFind()) R.string.me_find_ok else R.string.me_register_ok)
        mBinding.backButton.setOnClickListener { finish() }
        // This button clears only the phone number.
        mBinding.cancelButton.setOnClickListener { mBinding.phoneEditText.setText("") }
        mBinding.seeCheckBox.setOnCheckedChangeListener { _, checked ->
            mBinding.passwordEditText.showSecret(checked)
        }
        val toggleAgreement = View.OnClickListener {
            // The icon's selected state is the agreement flag that submit checks.
            mBinding.checkP0Icon.isSelected = !mBinding.checkP0Icon.isSelected
        }
        mBinding.checkP0Icon.setOnClickListener(toggleAgreement)
        mBinding.agreeText.setOnClickListener(toggleAgreement)
        mBinding.findCodeButton.setOnClickListener { sendCode() }
        mBinding.okButton.setOnClickListener { submit() }

        mViewModel.registerResult.observe(this) { result ->
            val user = result.data
            if (result.code == 1 && user != null) {
                signedIn = user
                // The password field is read again here, so a change made while the first request
                // ran is the one that gets set.
                mViewModel.updatePassword(account(), md5(mBinding.passwordEditText.text.toString()))
            } else {
                failed(result.error)
            }
        }
        mViewModel.mNewPasswordResult.observe(this) { result ->
            val user = signedIn
            if (result.code == 1 && user != null) {
                loadingDialog.dismiss()
                UserDataManager.getInstance().setUserSystem(user)
                UserDataManager.getInstance().notifyNewLogin()
                SmToast.showToast(this, getString(if (isFind()) R.string.me_find_done else R.string.me_register_done))
                finish()
            } else {
                failed(result.error)
            }
        }
    }

    /**
     * Trimmed like phone(), so stray spaces never reach the account or the code request.
     */
    private fun zone() = mBinding.zoneCodeEditText.text.toString().trim()

    private fun phone() = mBinding.phoneEditText.text.toString().trim()

    /** The account is the number the SMS code went to: with its area code unless that is 86. */
    private fun account(): String {
        val zone = zone()
        // E.g. zone "44" and phone "7700900123" give "447700900123"; an empty zone or the China
        // code gives the phone alone.
        return if (zone.isEmpty() || zone == SmsCodeSender.AREA_CODE_CHINA) phone() else zone + phone()
    }

    private fun sendCode() {
        SmsCodeSender.send(this, phone(), zone(), object : SmsCodeSender.Listener {
            override fun onSent(phone: String, waitSeconds: Int) {
                SmToast.showToast(this@PhoneFindActivity, getString(R.string.me_code_sent))
                // The countdown length comes from the sender, not from this page.
                startCountDown(waitSeconds)
            }

            override fun onRefused(message: String) {
                SmToast.showToast(this@PhoneFindActivity, message)
            }
        })
    }

    private fun startCountDown(seconds: Int) {
        // A wait of 0 or less leaves the button enabled with no countdown.
        if (seconds <= 0) return
        val button = mBinding.findCodeButton
        button.isEnabled = false
        countDown = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so any part of a second counts as one: 59,400 ms left shows 60.
                button.text = getString(R.string.me_code_wait, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                button.isEnabled = true
                button.setText(R.string.me_code_get)
            }
        }.start()
    }

    private fun submit() {
        val code = mBinding.codeEditText.text.toString().trim()
        // The phone check runs first. Only when it passes (null) are the code, the password rule
        // and the agreement checked, in that order, and the first failing message is shown.
        val refused = SmsCodeSender.checkPhone(phone(), zone()) ?: when {
            code.isEmpty() -> getString(R.string.me_code_needed)
            !isPasswordValid(mBinding.passwordEditText.text.toString()) -> getString(R.string.me_password_rule)
            !mBinding.checkP0Icon.isSelected -> getString(R.string.me_agreement_needed)
            else -> null
        }
        if (refused != null) {
            SmToast.showToast(this, refused)
            return
        }
        // The dialog stays up until one of the two result observers dismisses it.
        loadingDialog.show()
        // Only the MD5 of the code is sent; the password waits until this step succeeds.
        mViewModel.phoneRegister(account(), md5(code))
    }

    private fun failed(error: Throwable?) {
        loadingDialog.dismiss()
        SmToast.showToast(this, ExceptionHandler.catchTheError(this, error))
    }

    override fun onDestroy() {
        // Stops the timer so its callbacks no longer touch the button after the activity is
        // destroyed.
        countDown?.cancel()
        super.onDestroy()
    }
}
