/*
 * Drives the account pages opened through the router. It covers registering with a code sent to
 * the phone, logging in by password, resetting a lost password, logging out, deleting the account,
 * editing the profile, toggling settings, and uploading local to-dos and schedules at login.
 * Helpers open a route's page, type into a field and capture the toast an action shows. withCode,
 * logIn and register chain these into whole flows, and AccountService.sentCode reads the code the
 * server holds for a phone. setUp and tearDown both log out, so each test starts and ends signed
 * out, and assertions read the signed-in user from the UserDataManager singleton.
 */
package com.galbedex.module.me;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.galbedex.base.SmApplication;
import com.galbedex.base.UserDataManager;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.entity.SystemSettingPojo;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.calendar.views.MainNewMeFragment2;
import com.galbedex.lib.db.entity.BackLogDetailJson;
import com.galbedex.lib.db.entity.ScheduleDetailJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.db.session.SessionFactory;
import com.galbedex.module.calendar.CalendarModule;
import com.galbedex.module.calendar.view.backlog.BacklogListActivity;
import com.galbedex.module.calendar.view.schedule.MyScheduleActivity;
import com.galbedex.module.me.view.info.InitDataActivity;
import com.galbedex.module.me.view.login.AccountWriteOutActivity;
import com.galbedex.module.me.view.login.PhoneFindActivity;
import com.galbedex.module.me.view.login.PhoneLoginActivity;
import com.galbedex.module.me.view.system.SettingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import server.AccountService;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeModuleTest {
    private Application app;
    private final UserDataManager users = UserDataManager.getInstance();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        SmApplication.init(app);
        CacheProviderManager.init(app);
        ModuleClientManager.init(app);
        users.logout(null);
    }

    @After
    public void tearDown() {
        users.logout(null);
    }

    /** The page of the route, as the router opens it. */
    private <A extends Activity> A open(String route, String type, Class<A> page) {
        // Asserts the route resolves to the expected activity, then puts type under
        // PhoneFindActivity.TYPE, null where no type is wanted, and builds the page through setup.
        Intent intent = ActivityRouter.getIntent(app, route);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        intent.putExtra(PhoneFindActivity.TYPE, type);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * ShadowToast.reset runs first so an earlier toast can't be returned; await then waits for the
     * action's toast text.
     */
    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        return await(ShadowToast::getTextOfLatestToast);
    }

    /** Register (or find the password of) phone on the phone page: code asked for, typed, password set. */
    private PhoneFindActivity withCode(String phone, String password, String type) throws InterruptedException {
        // Clicks send-code and expects the sent toast, then waits until AccountService has a code
        // for the phone. It types the code and password and clicks checkP0, as logIn also does. It
        // does not submit, so callers press login_ok_btn themselves.
        PhoneFindActivity page = open(MeModule.ROUTE_PHONE_FIND, type, PhoneFindActivity.class);
        type(page, R.id.login_phone_et, phone);
        assertEquals("验证码已发送", toastAfter(() -> page.findViewById(R.id.icon_find_code).performClick()));
        type(page, R.id.login_phone_code, await(() -> AccountService.sentCode(phone)));
        type(page, R.id.login_phone_password, password);
        page.findViewById(R.id.checkP0).performClick();
        return page;
    }

    /**
     * Returns the login toast, so success and each failure come back as text to compare.
     */
    private String logIn(String phone, String password) throws InterruptedException {
        PhoneLoginActivity page = open(MeModule.ROUTE_LOGIN, null, PhoneLoginActivity.class);
        type(page, R.id.login_phone_et, phone);
        type(page, R.id.login_phone_password, password);
        page.findViewById(R.id.checkP0).performClick();
        return toastAfter(() -> page.findViewById(R.id.login_ok_btn).performClick());
    }

    /**
     * Returns the UserSystem held after registration, the signed-in user.
     */
    private UserSystem register(String phone, String password) throws InterruptedException {
        PhoneFindActivity page = withCode(phone, password, PhoneFindActivity.TYPE_REGISTER);
        assertEquals("注册成功", toastAfter(() -> page.findViewById(R.id.login_ok_btn).performClick()));
        return users.getUserSystem();
    }

    /** The texts of the views id in the rows of the list of page, once it holds count rows. */
    private static List<String> rows(Activity page, int count, int id) throws InterruptedException {
        // Measures and lays out again on every poll so newly added rows become child views, and
        // returns the texts only when exactly count rows are laid out; only rows that fit the
        // 4000-pixel height are counted.
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> rows = await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            return texts.size() == count ? texts : null;
        });
        assertNotNull(rows);
        return rows;
    }

    @Test
    public void aLoginUploadsTheToDosAndSchedulesSavedBeforeItAndBringsTheServersToDos() throws Exception {
        // Registers then logs out, so the to-do and schedule below are saved while no one is
        // signed in.
        register("13900000009", "secret9");
        users.logout(null);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainNewMeFragment2()).commitNow();
        BackLogDetailJson todo = new BackLogDetailJson();
        todo.setText("取快递");
        CalendarModule.getInstance().getBackLogSession(app).insert(todo);
        ScheduleDetailJson schedule = new ScheduleDetailJson();
        schedule.setTitle("看牙医");
        SessionFactory.INSTANCE.getRoomSession(app, ScheduleDetailJson.class).insert(schedule);

        // Counts /userdatalist requests before the login so the wait below can tell a new pull
        // from earlier ones.
        long pulls = StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/userdatalist")).count();
        assertEquals("登录成功", logIn("13900000009", "secret9"));
        long uid = users.getUserId();
        List<String> todos = rows(Robolectric.buildActivity(BacklogListActivity.class).setup().get(), 3, R.id.mTitleTv);
        // Three to-dos: the one saved before login plus two that came from the server.
        assertTrue(todos.containsAll(List.of("取快递", "交水电费", "给妈妈打电话")));
        // the user's schedules came from the server too, the uploaded one among them
        assertNotNull(await(() -> StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/userdatalist")).count() > pulls ? true : null));
        assertEquals(List.of("看牙医"), rows(Robolectric.buildActivity(MyScheduleActivity.class).setup().get(), 1, R.id.title_tv));
        // The only stored schedule now carries the user's id and a server id, which shows it was
        // uploaded.
        ScheduleDetailJson uploaded = SessionFactory.INSTANCE.getRoomSession(app, ScheduleDetailJson.class).selectAll().get(0);
        assertEquals(Long.valueOf(uid), uploaded.getUid());
        assertNotNull(uploaded.getIdfromserver());
    }

    @Test
    public void registerLogInWithPasswordOrCodeResetThePasswordAndLogOut() throws Exception {
        PhoneFindActivity page = withCode("13900000001", "secret1", PhoneFindActivity.TYPE_REGISTER);
        String code = AccountService.sentCode("13900000001");
        // Types a code certain to differ from the real one: 000001 if the real code is 000000,
        // else 000000.
        type(page, R.id.login_phone_code, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastAfter(() -> page.findViewById(R.id.login_ok_btn).performClick()));
        assertNull(users.getUserSystem());
        type(page, R.id.login_phone_code, code);
        assertEquals("注册成功", toastAfter(() -> page.findViewById(R.id.login_ok_btn).performClick()));
        // Successful registration finishes the page and signs the user in.
        assertTrue(page.isFinishing());
        long uid = users.getUserId();
        assertEquals("13900000001", users.getUserSystem().getPhone());
        assertNull("a code is used once", AccountService.sentCode("13900000001"));

        SettingActivity setting = open(MeModule.ROUTE_SETTING, null, SettingActivity.class);
        // While signed in, the account button logs out.
        assertEquals("已退出登录", toastAfter(() -> setting.findViewById(R.id.setting_account_btn).performClick()));
        assertNull(users.getUserSystem());

        assertEquals("账号或密码错误", logIn("13900000001", "secret2"));
        assertEquals("登录成功", logIn("13900000001", "secret1"));
        // The password login returns the same user id the registration created.
        assertEquals(uid, users.getUserId());
        users.logout(null);

        // a lost password: the code signs the phone in, then the new password is set
        PhoneFindActivity find = withCode("13900000001", "secret2", PhoneFindActivity.TYPE_FIND);
        assertEquals("密码已重置", toastAfter(() -> find.findViewById(R.id.login_ok_btn).performClick()));
        // The reset keeps the account: the id is unchanged, and only the old password stops
        // working.
        assertEquals(uid, users.getUserId());
        assertEquals("账号或密码错误", logIn("13900000001", "secret1"));
        assertEquals("登录成功", logIn("13900000001", "secret2"));
    }

    @Test
    public void theAccountIsDeletedOnlyWithItsPassword() throws Exception {
        register("13900000002", "secret1");
        AccountWriteOutActivity page = open(MeModule.ROUTE_WRITE_OUT, null, AccountWriteOutActivity.class);
        // The page fills in the signed-in account's phone.
        assertEquals("13900000002", ((TextView) page.findViewById(R.id.write_out_account_et)).getText().toString());

        type(page, R.id.write_out_password_et, "wrong11");
        // A wrong password leaves the account in place; only the right one deletes it, finishes
        // the page and signs out.
        assertEquals("账号或密码错误", toastAfter(() -> page.findViewById(R.id.write_out_ok_btn).performClick()));
        type(page, R.id.write_out_password_et, "secret1");
        assertEquals("账号已注销", toastAfter(() -> page.findViewById(R.id.write_out_ok_btn).performClick()));
        assertTrue(page.isFinishing());
        assertNull(users.getUserSystem());
        assertEquals("账号或密码错误", logIn("13900000002", "secret1"));
    }

    @Test
    public void theProfileIsSavedAndReadBack() throws Exception {
        UserSystem user = register("13900000003", "secret1");
        InitDataActivity page = open(MeModule.ROUTE_USER_INFO, null, InitDataActivity.class);
        assertEquals(user.getUsername(), ((TextView) page.findViewById(R.id.init_data_name_et)).getText().toString());
        // An empty nickname is refused with the 请输入昵称 toast.
        type(page, R.id.init_data_name_et, "");
        assertEquals("请输入昵称", toastAfter(() -> page.findViewById(R.id.init_data_save_btn).performClick()));

        type(page, R.id.init_data_name_et, "小明");
        page.findViewById(R.id.init_data_female).performClick();
        assertEquals("保存成功", toastAfter(() -> page.findViewById(R.id.init_data_save_btn).performClick()));
        assertTrue(page.isFinishing());
        // The saved name reaches UserDataManager asynchronously, so the check waits for it.
        assertEquals("小明", await(() -> "小明".equals(users.getUserSystem().getUsername()) ? "小明" : null));
        assertEquals(UserSystem.SEX_FEMALE, users.getUserSystem().getSex());
    }

    @Test
    public void theSettingSwitchesAreSavedAndTheAccountButtonSignsIn() {
        SettingActivity page = open(MeModule.ROUTE_SETTING, null, SettingActivity.class);
        // The current values are read first so each check can expect the opposite after one click,
        // whatever the starting state.
        SystemSettingPojo setting = users.getUserSetting();
        boolean lock = setting.getShowLockActivity();
        boolean weather = setting.isShowNotificationWeather();
        page.findViewById(R.id.setting_weather_switch).performClick();
        // A fresh SystemSettingPojo shows the stored value, so a match shows the click saved the
        // switch.
        assertEquals(!weather, new SystemSettingPojo().isShowNotificationWeather());
        page.findViewById(R.id.setting_lock_switch).performClick();
        assertEquals(!lock, new SystemSettingPojo().getShowLockActivity());
        // If the lock was on, the first click turned it off and this click turns it back on, so
        // either way it ends on.
        if (lock) {
            page.findViewById(R.id.setting_lock_switch).performClick();
        }
        // the lock screen calendar needs the overlay permission
        assertTrue(new SystemSettingPojo().getShowLockActivity());
        // Turning the lock on started the overlay permission settings screen for this package.
        Intent permission = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        assertEquals("package:" + app.getPackageName(), permission.getDataString());

        // While signed out, the account button reads 登录 and opens the phone login page.
        assertEquals("登录", ((TextView) page.findViewById(R.id.setting_account_btn)).getText().toString());
        page.findViewById(R.id.setting_account_btn).performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
