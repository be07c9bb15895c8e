/*
 * Manages the people whose fortunes can be tested. On create it asks TestUserViewModel for the
 * current user's list and shows it, with a tip when the list is empty. Submitting the form uploads
 * a person: success clears the name and reloads the list, and failure shows the error or a default
 * message. A long press on a row deletes that person, and each delete result reloads the list.
 * Birthday and city are filled only through pickers.
 */
package com.galbedex.module.fortune.views.fortune

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.SmCompat
import com.galbedex.lib.common.view.SmToast
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ActivityGpAddUserBinding
import com.galbedex.module.fortune.databinding.ItemGpUserManagerBinding
import com.galbedex.module.fortune.net.entity.MainSm6TestUser
import com.galbedex.module.fortune.net.presenter.TestUserViewModel
import com.galbedex.module.fortune.views.animalfortune.BindingRowsAdapter

/**
 * Person profiles for fortune tests (route smweather://gp/add/user): the list of the user's people, a form to
 * add one (name, sex, birthday, city); a long press deletes a person.
 */
class GpAddUserActivity : AppCompatActivity() {
    lateinit var binding: ActivityGpAddUserBinding
    lateinit var viewModel: TestUserViewModel
    /**
     * A getter, so each request uses the user id current at that moment rather than one captured
     * at creation.
     */
    val uid: Long get() = UserDataManager.getInstance().getUserId()
    /**
     * Each row is bound to its person; tvTitle shows 男 when sex is 1 and 女 for any other value.
     */
    val adapter = BindingRowsAdapter<MainSm6TestUser, ItemGpUserManagerBinding>(R.layout.item_gp_user_manager) { b, user, _ ->
        b.setUser(user)
        b.tvTitle.text = if (user.sex == 1) "男" else "女"
        // viewModel is lateinit, but this runs only on a long press, after onCreate has set it.
        b.root.setOnLongClickListener { viewModel.deleteGpUserRecord(user); true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gp_add_user)
        viewModel = ViewModelProvider(this).get(TestUserViewModel::class.java)
        binding.userRv.layoutManager = LinearLayoutManager(this)
        binding.userRv.adapter = adapter
        binding.sexMale.text = "男"
        binding.sexFemale.text = "女"
        binding.submitBtn.text = "保存"
        viewModel.mUserListResult.observe(this) { result ->
            val users = result?.data ?: emptyList()
            adapter.items = users
            binding.tipUser.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.mUploadResult.observe(this) { result ->
            if (result.data != null) {
                binding.nameEt.setText("")
                viewModel.loadUserList(uid)
            } else {
                SmToast.showToast(this, result.error?.message ?: "保存失败")
            }
        }
        // The delete outcome is not checked; the list reloads either way.
        viewModel.mDelResult.observe(this) { viewModel.loadUserList(uid) }
        binding.submitBtn.setOnClickListener { submit() }
        binding.birthdayTv.hint = "请选择生日"
        binding.birthdayTv.setOnClickListener {
            // The picker opens at 1990-01-01 on the solar calendar without hour and minute wheels,
            // and writes e.g. year 1990, month 3, day 5 as 1990-03-05.
            SmCompat.getTimePickerBuilder(this, CalendarTransform.Solar(1990, 1, 1)).showLunar(false)
                .showHourWheelView(false).showMinWheelView(false)
                .setOnDateSelectedListener { s, _, _ ->
                    binding.birthdayTv.text = String.format("%d-%02d-%02d", s.solarYear, s.solarMonth, s.solarDay)
                }.create().show()
        }
        binding.cityTv.hint = "请选择城市"
        binding.cityTv.setOnClickListener {
            // Only names[1], the second level of the picked place, is kept.
            SmCompat.getCityPickerBuilder(this).setOnDataSelectedListener { names, _ -> binding.cityTv.text = names[1] }
                .create().show()
        }
        viewModel.loadUserList(uid)
    }

    /** Adds the person of the form; name and birthday (yyyy-MM-dd) are needed. */
    fun submit() {
        val name = binding.nameEt.text.toString().trim()
        val birthday = binding.birthdayTv.text.toString().trim()
        // Both values are trimmed first, so blank input counts as empty; an unpicked birthday has
        // only its hint, so its text is empty.
        if (name.isEmpty() || birthday.isEmpty()) {
            SmToast.showToast(this, "请填写姓名和生日")
            return
        }
        // Any state other than the male button checked gives 0, shown as 女 in the list.
        val sex = if (binding.sexMale.isChecked) 1 else 0
        // The birthday string is passed for two parameters, the other two are fixed at "0" and 0,
        // and an unpicked city sends empty text.
        viewModel.uploadUser(uid, name, sex, birthday, birthday, "0", binding.cityTv.text.toString(), 0)
    }

    /**
     * A private extension so the row binder can delete with the current uid and the person's id.
     */
    private fun TestUserViewModel.deleteGpUserRecord(user: MainSm6TestUser) = deleteUser(uid, user.id)
}
