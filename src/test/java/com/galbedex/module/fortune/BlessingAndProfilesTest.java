/*
 * Exercises fortune features through their view models, pages, dialog, presenter and model client.
 * It covers adding, listing and deleting person profiles, the blessing tab with its gods,
 * offerings and wishes, the god-choosing dialog, daily, monthly and yearly fortunes for two signs,
 * and a tarot card. Before each test, setUp starts the server, resets FortuneService and
 * initialises the application, module clients and cache. Answers arrive asynchronously and are
 * waited for with await. Wherever the same LiveData value or AtomicReference is reused, it is
 * cleared first so the previous answer cannot end the next wait.
 */
package com.galbedex.module.fortune;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.module.fortune.databinding.ActivityGpAddUserBinding;
import com.galbedex.module.fortune.views.fortune.GpAddUserActivity;
import org.robolectric.shadows.ShadowDialog;
import androidx.fragment.app.FragmentActivity;
import com.galbedex.base.SmApplication;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.entity.BuddhaJson;
import com.galbedex.lib.db.entity.Tarot;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.module.fortune.api.FortuneCallbacks;
import com.galbedex.module.fortune.bless.BlessViewModel;
import com.galbedex.module.fortune.bless.BuddhaViewModel;
import com.galbedex.module.fortune.blessing.BlessingListener;
import com.galbedex.module.fortune.blessing.BlessingTipDialog;
import com.galbedex.module.fortune.net.entity.DailyFortune;
import com.galbedex.module.fortune.net.entity.MainSm6TestUser;
import com.galbedex.module.fortune.net.entity.MonthFortune;
import com.galbedex.module.fortune.net.entity.YearFortune;
import com.galbedex.module.fortune.net.presenter.FortunePresenter;
import com.galbedex.module.fortune.net.presenter.TestUserViewModel;
import com.galbedex.module.fortune.views.blessing.view.BlessingFragment;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.FortuneService;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BlessingAndProfilesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        FortuneService.reset();
        app = RuntimeEnvironment.getApplication();
        SmApplication.init(app);
        ModuleClientManager.init(app);
        CacheProviderManager.init(app);
    }

    @Test
    public void personProfilesAreAddedListedAndDeleted() throws Exception {
        TestUserViewModel vm = new TestUserViewModel();
        vm.uploadUser(20001L, "张三", 1, "1990-03-05", "1990-03-05", "0", "北京", 0);
        // The upload's data is the new person's id, kept for the delete below.
        int id = await(() -> vm.getMUploadResult().getValue()).getData();
        // Cleared so the await below returns the list this call loads, not a value already held.
        vm.getMUserListResult().setValue(null);
        vm.loadUserList(20001L);
        List<MainSm6TestUser> users = await(() -> vm.getMUserListResult().getValue()).getData();
        assertEquals(1, users.size());
        assertEquals("张三", users.get(0).getUsername());

        vm.deleteUser(20001L, id);
        assertNotNull(await(() -> vm.getMDelResult().getValue()).getData());
        // Only checks that the model client hands back an object for the user's list; its contents
        // are not read.
        assertTrue(FortuneClient.getInstance().getModelClient().getTestUserList(20001L) != null);
        // no person id: refused without asking the server
        vm.getMDelResult().setValue(null);
        vm.deleteUser(20001L, -1);
        assertEquals("Empty testId", await(() -> vm.getMDelResult().getValue()).getError().getMessage());
    }

    /**
     * Measures the list at exactly 1080 by 900 pixels and lays it out so row 0 is bound, then
     * returns its view; it returns null while there is no row 0, which keeps an await polling
     * until the submitted person appears.
     */
    private static View firstRow(ActivityGpAddUserBinding b) {
        b.userRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        b.userRv.layout(0, 0, 1080, 900);
        RecyclerView.ViewHolder row = b.userRv.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    @Test
    public void theProfilesPageAddsAPersonPickedWithItsPickersAndDeletesItFromTheList() throws Exception {
        GpAddUserActivity page = Robolectric.buildActivity(GpAddUserActivity.class,
                ActivityRouter.getIntent(app, "smweather://gp/add/user")).setup().get();
        ActivityGpAddUserBinding b = page.binding;
        // Waits until the page's first load of the list has answered before filling the form.
        assertNotNull(await(() -> page.viewModel.getMUserListResult().getValue()));
        b.nameEt.setText("李四");
        // Male then female: the later choice stands, so the new row shows 女.
        b.sexMale.performClick();
        b.sexFemale.performClick();
        b.birthdayTv.performClick();
        // Confirming the date picker untouched keeps its starting date, which the check shows is
        // 1990-01-01.
        ShadowDialog.getLatestDialog().findViewById(R.id.time_confirm_txt).performClick();
        assertEquals("1990-01-01", b.birthdayTv.getText().toString());
        b.cityTv.performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        ((TextView) city.findViewById(R.id.city_et)).setText("深圳");
        city.findViewById(R.id.search_tv).performClick();
        city.findViewById(R.id.submit_tv).performClick();
        // The field reads 深圳市 although 深圳 was typed, so it is filled from the dialog's search
        // result rather than from its text box.
        assertEquals("深圳市", b.cityTv.getText().toString());

        b.submitBtn.performClick();
        View row = await(() -> firstRow(b));
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("女", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1990-01-01", ((TextView) row.findViewById(R.id.tvSubtitle)).getText().toString());

        // Long-pressing the row deletes the person; await gets true only once the adapter is
        // empty, and the empty-list tip is then visible.
        row.performLongClick();
        assertNotNull(await(() -> b.userRv.getAdapter().getItemCount() == 0 ? true : null));
        assertEquals(View.VISIBLE, b.tipUser.getVisibility());
    }

    @Test
    public void theBlessingTabListsGodsTakesOfferingsAndWishes() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlessingFragment tab = new BlessingFragment();
        // The type is set before the fragment is attached; the pager shows page 2 only after the
        // main looper idles below.
        tab.switchType(2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(6, await(() -> tab.getGods().isEmpty() ? null : tab.getGods()).size());
        ShadowLooper.idleMainLooper();
        assertEquals(2, tab.binding.vp.getCurrentItem());
        assertEquals("880001", FortuneClient.getInstance().getUserGuid());

        BuddhaViewModel buddha = new BuddhaViewModel();
        buddha.loadBuddhaDetail(2);
        assertEquals("月老", await(() -> buddha.getBuddhaDetail().getValue()).getData().getName());
        // Three incense offerings to god 2; per the note each adds 20 merit, so getLlnum reads 3 ×
        // 20 = 60. Clearing getThusData before each one makes every await wait for that offering's
        // reply, so the count is read after all three.
        for (int i = 0; i < 3; i++) {
            buddha.getThusData().setValue(null);
            buddha.loadShangGong(2, 2); // incense: 20 merit each
            await(() -> buddha.getThusData().getValue());
        }
        assertEquals(60, buddha.getThusData().getValue().getData().getLlnum());
        // The offering also stores the god's id as the string 2 under huanyuanId in the sp_fortune
        // preferences.
        assertEquals("2", FortuneClient.getInstance().getContext().getSharedPreferences("sp_fortune", 0).getString("huanyuanId", null));

        BlessViewModel bless = new BlessViewModel();
        bless.sendBless(880001L, "愿家人平安", "平安", 5, "小历", null);
        assertEquals("祈福成功", await(() -> bless.getBlessResult().getValue()).getData());
        // A successful wish leaves FortuneClient enabled and its bless gid at the 5 passed to
        // sendBless, stored as a string.
        assertTrue(FortuneClient.getInstance().isEnabled());
        assertEquals("5", FortuneClient.getInstance().getBlessGid());
        bless.loadBlessList(2);
        assertEquals("愿有情人终成眷属", await(() -> bless.getBlessData().getValue()).getData().getContent());
    }

    @Test
    public void theChooseBlessingDialogPreselectsTheFirstGod() throws Exception {
        // value observes the model client's LiveData and waits for its data, the god list the
        // dialog is given.
        List<BuddhaJson> gods = FortuneModuleTest.value(FortuneClient.getInstance().getModelClient().getBuddhaList());
        AtomicReference<BuddhaJson> chosen = new AtomicReference<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlessingTipDialog dialog = new BlessingTipDialog(gods, new BlessingListener() {
            @Override
            public void onConfirm(BuddhaJson json) {
                chosen.set(json);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "tip");
        // Idles the main looper so the dialog's posted work runs before its name field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("药师佛", dialog.getBinding().tvName.getText().toString());
        dialog.getBinding().btnConfirm.performClick();
        // Confirming without another pick hands back the preselected first god, whose gid is 1.
        assertEquals(1, chosen.get().getGid());
    }

    @Test
    public void dailyMonthlyYearlyFortuneAndTarot() throws Exception {
        // One holder serves all three callbacks: each stores a joined string on success or the
        // SmError on failure, and it is cleared before each call so await waits for that call's
        // answer.
        AtomicReference<Object> got = new AtomicReference<>();
        FortunePresenter presenter = new FortunePresenter();
        presenter.bindView(new FortuneCallbacks.FortuneListCallback() {
            @Override
            public void onYearFortune(YearFortune json, SmError error) {
                got.set(json != null ? json.getSummary() : error);
            }

            @Override
            public void onMonthFortune(MonthFortune json, int type, SmError error) {
                // Prefixes the type, so loadFortune(0, 4) yields 4 followed by the summary.
                got.set(json != null ? type + json.getSummary() : error);
            }

            @Override
            public void onDailyFortune(DailyFortune json, int type, SmError error) {
                // Lunar date plus the first care item, e.g. 二月初七 + 规划、复盘 gives 二月初七规划、复盘.
                got.set(json != null ? json.getDayinfo().getLunar() + json.getTodaycares().get(0).getContent() : error);
            }
        });
        presenter.loadFortune(0, 1);
        assertEquals("二月初七规划、复盘", await(got::get));
        got.set(null);
        presenter.loadFortune(0, 4); // next month
        assertEquals("4下月宜静不宜动，稳守为上。", await(got::get));
        got.set(null);
        presenter.loadYearFortune(0);
        assertEquals("今年整体运势上扬，适合规划长远目标。", await(got::get));
        // The same three calls after switching to 狮子座: the lunar date stays the same and the
        // fortune texts change.
        FortuneClient.getInstance().setUserConstellation("狮子座"); // each sign its own answers
        got.set(null);
        presenter.loadFortune(0, 1);
        assertEquals("二月初七工作、进修", await(got::get));
        got.set(null);
        presenter.loadFortune(0, 4);
        assertEquals("4下月宜收敛锋芒，低调行事。", await(got::get));
        got.set(null);
        presenter.loadYearFortune(0);
        assertEquals("今年事业高光，可望独当一面。", await(got::get));

        AtomicReference<Tarot> card = new AtomicReference<>();
        // Only onNext is overridden; the card lands in the holder and await returns it.
        FortuneClient.getInstance().getModelClient().fetchTarot(20001L, new SimpleSubscriber<Tarot>(null) {
            @Override
            public void onNext(Tarot tarot) {
                card.set(tarot);
            }
        });
        assertEquals("星星", await(card::get).getName());
    }
}
