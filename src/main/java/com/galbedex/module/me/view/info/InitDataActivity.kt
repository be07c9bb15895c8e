/*
 * Lets the signed-in user edit name, sex and birthday. The form starts from UserDataManager's
 * user, and saving passes a new UserSystem to PerfectInfoPresenter, whose onSaveUserSuccess closes
 * the page. The presenter is bound after the form is built and unbound in onDestroy. Without a
 * signed-in user the page shows a toast, opens the sign-in route and finishes before any layout is
 * set.
 */
package com.galbedex.module.me.view.info

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.module.me.MeModule
import com.galbedex.module.me.R
import com.galbedex.module.me.presenter.PerfectInfoPresenter
import com.galbedex.module.me.view.mvp.IInitDataView
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user's profile: name, sex and birthday, saved to the server. Without a signed-in
 * user it opens the sign-in page instead.
 */
class InitDataActivity : AppCompatActivity(), IInitDataView {

    private val presenter = PerfectInfoPresenter()
    /**
     * The yyyy-MM-dd text shown on the form; it starts as the user's birthday and changes only
     * through the date picker.
     */
    private var birthday: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = UserDataManager.getInstance().userSystem
        if (user == null) {
            SmToast.showToast(this, getString(R.string.me_login_needed))
            ActivityRouter.startActivity(this, MeModule.ROUTE_LOGIN)
            finish()
            // Returning here skips the layout and bindView; onDestroy still calls unBindView.
            return
        }
        setContentView(R.layout.activity_init_data)
        SmToolbar(window.decorView).apply {
            setToolBarTitle(getString(R.string.me_info_title))
            setToolBarBack { finish() }
        }
        presenter.bindView(this)
        val nameEt = findViewById<EditText>(R.id.init_data_name_et)!!
        val sexRg = findViewById<RadioGroup>(R.id.init_data_sex_rg)!!
        val birthdayTv = findViewById<TextView>(R.id.init_data_birthday_tv)!!
        nameEt.setText(user.username)
        // Any other sex value leaves both buttons unchecked, which saving turns into SEX_UN_KNOW.
        when (user.sex) {
            UserSystem.SEX_MALE -> sexRg.check(R.id.init_data_male)
            UserSystem.SEX_FEMALE -> sexRg.check(R.id.init_data_female)
        }
        birthday = user.birthday
        birthdayTv.text = birthday
        birthdayTv.setOnClickListener {
            val c = Calendar.getInstance()
            // Opens on the stored date when it splits into three numbers: "1992-07-15" sets year
            // 1992, Calendar month 6 (months count from 0) and day 15; otherwise the picker opens
            // on today.
            birthday?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }?.let {
                c.set(it[0], it[1] - 1, it[2])
            }
            DatePickerDialog(this, { _, year, month, day ->
                birthday = String.format(Locale.CHINESE, "%d-%02d-%02d", year, month + 1, day)
                birthdayTv.text = birthday
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
        }
        findViewById<TextView>(R.id.init_data_save_btn)!!.setOnClickListener {
            val name = nameEt.text.toString().trim()
            if (name.isEmpty()) {
                SmToast.showToast(this, getString(R.string.me_name_needed))
                return@setOnClickListener
            }
            // The new object carries only uid, phone and the edited fields; nothing else of the
            // signed-in user is copied into it.
            val edited = UserSystem()
            edited.uid = user.uid
            edited.phone = user.phone
            edited.username = name
            edited.sex = when (sexRg.checkedRadioButtonId) {
                R.id.init_data_male -> UserSystem.SEX_MALE
                R.id.init_data_female -> UserSystem.SEX_FEMALE
                else -> UserSystem.SEX_UN_KNOW
            }
            edited.birthday = birthday
            // Sent as "0" from this page whatever the birthday is.
            edited.birthdayopt = "0"
            presenter.save(this, edited, 1)
        }
    }

    override fun onSaveUserSuccess(msg: String?) {
        // The page closes once the presenter reports success; msg is not shown.
        finish()
    }

    override fun onDestroy() {
        presenter.unBindView()
        super.onDestroy()
    }
}
