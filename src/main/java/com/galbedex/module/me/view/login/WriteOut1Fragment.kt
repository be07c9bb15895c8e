/*
 * Deletes the signed-in account after the user confirms its number and password. When the stored
 * user has a phone, it fills the number field and cannot be edited. writeOut() checks that neither
 * field is empty, shows the loading dialog and hands the number and the md5 of the password to
 * AccountWriteOutVM. The answer comes back through its mResult LiveData: on code 1 the user is
 * signed out and the host activity closed, otherwise the error is shown.
 */
package com.galbedex.module.me.view.login

import android.view.View
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.me.R
import com.galbedex.module.me.databinding.FragmentWriteOut1Binding
import com.galbedex.module.me.presenter.AccountWriteOutVM

/**
 * The account's number and password are checked by the account service, then the account is
 * deleted and the user signed out. The number is the signed-in user's when known.
 */
class WriteOut1Fragment : BaseVmFragment<FragmentWriteOut1Binding, AccountWriteOutVM>() {

    override fun getLayoutId() = R.layout.fragment_write_out_1

    override fun onSmViewCreated(view: View) {
        val phone = UserDataManager.getInstance().userSystem?.phone
        if (!phone.isNullOrEmpty()) {
            mBinding.accountEditText.setText(phone)
            // With no stored phone the field stays editable and the user types the number.
            mBinding.accountEditText.isEnabled = false
        }
        mBinding.okButton.setOnClickListener { writeOut() }
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed; every
        // result dismisses the dialog first.
        mViewModel?.mResult?.observe(viewLifecycleOwner) { result ->
            getLoadingDialog().dismiss()
            if (result.code == 1) {
                UserDataManager.getInstance().logout(null)
                SmToast.showToast(mContext, getString(R.string.me_write_out_done))
                mActivity.finish()
            } else {
                SmToast.showToast(mContext, ExceptionHandler.catchTheError(mContext, result.error))
            }
        }
    }

    private fun writeOut() {
        // The account is trimmed, the password is not; an empty account is reported before an
        // empty password.
        val account = mBinding.accountEditText.text.toString().trim()
        val password = mBinding.passwordEditText.text.toString()
        val refused = when {
            account.isEmpty() -> "请输入手机号"
            password.isEmpty() -> "请输入密码"
            else -> null
        }
        if (refused != null) {
            SmToast.showToast(mContext, refused)
            return
        }
        getLoadingDialog().show()
        mViewModel?.checkAccountAndWriteOut(account, md5(password))
    }
}
