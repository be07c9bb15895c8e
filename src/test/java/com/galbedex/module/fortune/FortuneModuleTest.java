/*
 * Tests fortune pages and model-client calls: the daily fortune container with its zodiac and
 * constellation tabs, changing the user's sign, and a page's toolbar after recreation. It also
 * covers the zodiac year list, detail and new-year pages, the full-screen video ad in front of the
 * year detail, paying an offering, and the paid astrology order. setUp starts the server, resets
 * FortuneService and initialises the application, module clients and cache. tearDown resets
 * FortuneService, clears the calendar.server.data property and turns ads off, since tests here set
 * the paid flag, clear that property and switch ads on. value and rows are waiting helpers, and
 * value also serves BlessingAndProfilesTest.
 */
package com.galbedex.module.fortune;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import com.fz.ad.http.AdExKt;
import com.fz.ad.request.FullVideoAdWrapper;
import com.fz.ad.utils.AppUtils;
import com.galbedex.base.SmApplication;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.views.widget.NotifyFragmentPagerAdapter;
import com.galbedex.calendar.views.activity_.FortuneSingleContainerActivity;
import com.galbedex.lib.common.util.LiveDataBus;
import com.galbedex.lib.db.entity.BlessPayJson;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem;
import com.galbedex.module.fortune.net.presenter.AnimalYearVM;
import com.galbedex.module.fortune.views.animalfortune.AnimalYearActivity;
import com.galbedex.module.fortune.views.animalfortune.AnimalYearDetailActivity;
import com.galbedex.module.fortune.views.animalfortune.NewYearFortuneActivity;
import com.galbedex.module.fortune.views.fortune.AnimalFortuneFragment;
import com.galbedex.module.fortune.views.fortune.ConstellationFortuneFragment;
import com.galbedex.module.fortune.views.fortune.MainFortuneFragment;
import com.jaldalin.lib.oceanengine.TTADTest;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.FortuneService;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FortuneModuleTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        FortuneService.reset();
        app = RuntimeEnvironment.getApplication();
        SmApplication.init(app);
        ModuleClientManager.init(app);
        com.galbedex.base.cache.CacheProviderManager.init(app);
    }

    @After
    public void tearDown() {
        FortuneService.reset();
        System.clearProperty("calendar.server.data");
        AdExKt.setAdEnabled(false);
    }

    /**
     * observeForever needs no lifecycle owner; every response is stored, and await returns the
     * first non-null one. value returns that response's data, which is null for an error response
     * such as the unpaid offering.
     */
    static <T> T value(LiveData<ResponseData<T>> data) throws InterruptedException {
        AtomicReference<ResponseData<T>> got = new AtomicReference<>();
        data.observeForever(got::set);
        return await(got::get).getData();
    }

    /**
     * Waits for a page's row list to be non-empty; any page that is not an AnimalFortuneFragment
     * is cast to ConstellationFortuneFragment.
     */
    @SuppressWarnings("unchecked")
    private static List<Sm6GpFortuneItem> rows(Fragment page) throws InterruptedException {
        return await(() -> {
            List<Sm6GpFortuneItem> rows = page instanceof AnimalFortuneFragment
                    ? ((AnimalFortuneFragment) page).getRowAdapter().getData()
                    : ((ConstellationFortuneFragment) page).getRowAdapter().getData();
            return rows == null || rows.isEmpty() ? null : rows;
        });
    }

    @Test
    public void theDailyFortunePageShowsZodiacAndConstellationRowsAndFollowsThePickedSign() throws Exception {
        ActivityController<FortuneSingleContainerActivity> c = Robolectric.buildActivity(FortuneSingleContainerActivity.class).setup();
        // Idles the main looper so the container's fragment is in place before
        // getFragments().get(0) reads it.
        ShadowLooper.idleMainLooper();
        MainFortuneFragment main = (MainFortuneFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = main.mBinding.viewPager;
        NotifyFragmentPagerAdapter adapter = (NotifyFragmentPagerAdapter) pager.getAdapter();
        // Polls until the pager adapter has its two pages, zodiac at 0 and constellation at 1.
        assertEquals(2, await(() -> adapter.getCount() == 2 ? adapter : null).getCount());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        List<Sm6GpFortuneItem> animal = rows(adapter.getItem(0));
        assertEquals(3, animal.size());
        assertEquals("事业运", animal.get(0).getTitle());
        assertEquals("适合主动沟通，合作中容易得到贵人提点。", animal.get(0).getContent()); // 鼠 until picked
        assertNull("no feed ads while ads are off", animal.get(0).getAdvert());
        List<Sm6GpFortuneItem> constellation = rows(adapter.getItem(1));
        assertEquals(5, constellation.size());
        assertEquals("冲劲十足的一天，适合开启新计划。", constellation.get(0).getContent()); // 白羊座 by default

        // picking a sign keeps it and reloads the pages
        FortuneClient.getInstance().setUserAnimal("龙");
        assertEquals("龙", FortuneClient.getInstance().getUserAnimal());
        // Setting the animal posts TRUE on the fortune_name_change bus channel and writes the
        // animal to sp_fortune under fortune_user_animal.
        assertEquals(Boolean.TRUE, await(() -> LiveDataBus.get().with("fortune_name_change").getValue()));
        assertEquals("龙", FortuneClient.getInstance().getContext().getSharedPreferences("sp_fortune", 0).getString("fortune_user_animal", null));
        AnimalFortuneFragment page = (AnimalFortuneFragment) adapter.getItem(0);
        // Null while the rows are empty or still show the earlier sign's first text, so the wait
        // ends only once the page has reloaded for 龙.
        assertEquals("领导力突出，团队配合顺畅。", await(() -> {
            List<Sm6GpFortuneItem> r = page.getRowAdapter().getData();
            return r.isEmpty() || !r.get(0).getContent().startsWith("领导") ? null : r.get(0).getContent();
        }));
        assertEquals(12, FortuneClient.getInstance().getConstellationItems().size());
        FortuneClient.getInstance().setUserConstellation("天蝎座");
        assertEquals("天蝎座", FortuneClient.getInstance().getUserConstellation());
        // Closes this container before the recreate check hosts a second fragment.
        c.pause().stop().destroy();

        // a page with its toolbar keeps it when the system makes the page again
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // newInstance(true) asks for the toolbar; recreate rebuilds the activity and restores the
        // fragment, so the new fragment instance is looked up rather than reusing the old one.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFortuneFragment.Companion.newInstance(true)).commitNow();
        host.recreate();
        MainFortuneFragment remade = (MainFortuneFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, remade.mBinding.smToolbarLayout.getVisibility());
        host.pause().stop().destroy();
    }

    @Test
    public void zodiacYearListDetailAndNewYearPages() throws Exception {
        Intent dragon = new Intent(app, AnimalYearActivity.class).putExtra("animal", "龙");
        AnimalYearActivity year = Robolectric.buildActivity(AnimalYearActivity.class, dragon).setup().get();
        // await hands back the count as an Integer, and the cast picks assertEquals(long, long); 龙
        // has 4 year entries.
        assertEquals(4, (int) await(() -> year.getAdapter().getItemCount() > 0 ? year.getAdapter().getItemCount() : null));
        // The adapter holds the very list object the view model's first-page LiveData holds, not a
        // copy.
        assertSame(year.getVm().getDataPage0().getValue(), year.getAdapter().getItems());
        // a sign with fewer entries shows what there is
        Intent ox = new Intent(app, AnimalYearActivity.class).putExtra("animal", "牛");
        AnimalYearActivity short_ = Robolectric.buildActivity(AnimalYearActivity.class, ox).setup().get();
        assertEquals(2, (int) await(() -> short_.getAdapter().getItemCount() > 0 ? short_.getAdapter().getItemCount() : null));

        // Built from the same intent with the animal extra; the detail lists 5 items.
        AnimalYearDetailActivity detail = Robolectric.buildActivity(AnimalYearDetailActivity.class, dragon).setup().get();
        assertEquals(5, (int) await(() -> detail.getAdapter().getItemCount() > 0 ? detail.getAdapter().getItemCount() : null));

        Intent spring = new Intent(app, NewYearFortuneActivity.class).putExtra("time", "2025-01-29");
        NewYearFortuneActivity newYear = Robolectric.buildActivity(NewYearFortuneActivity.class, spring).setup().get();
        // getFortune stays null until loaded; the title then also appears in tvTitle.
        assertEquals("乙巳蛇年 · 正月初一", await(newYear::getFortune).getTitle());
        assertEquals("乙巳蛇年 · 正月初一", newYear.binding.tvTitle.getText().toString());
        // the eve of the spring festival still belongs to the lunar year before, though 立春 has passed
        Intent eve = new Intent(app, NewYearFortuneActivity.class).putExtra("time", "2024-02-09");
        NewYearFortuneActivity evePage = Robolectric.buildActivity(NewYearFortuneActivity.class, eve).setup().get();
        // 2024-02-09 maps to the last day of 腊月 in the 兔 year.
        assertEquals("癸卯兔年 · 腊月三十", await(evePage::getFortune).getTitle());
        assertEquals("兔", evePage.getFortune().getAnimal());
    }

    @Test
    public void zodiacYearDetailOpensUnderTheViewModelsVideoAdOnlyWithAdsOn() throws Exception {
        Intent dragon = new Intent(app, AnimalYearActivity.class).putExtra("animal", "龙");
        AnimalYearActivity off = Robolectric.buildActivity(AnimalYearActivity.class, dragon).setup().get();
        // With ads not yet on, openDetail starts the detail activity directly and no dialog has
        // been shown.
        off.openDetail();
        assertEquals(AnimalYearDetailActivity.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        AppUtils.init(app);
        // Ads are on for the second page; tearDown switches them off again and clears the
        // property.
        TTADTest.adsOn();
        System.clearProperty("calendar.server.data");
        AnimalYearActivity on = Robolectric.buildActivity(AnimalYearActivity.class, dragon).setup().get();
        // fullVideoAdWrapper is a private field of AnimalYearVM, read by reflection; the wait ends
        // once the wrapper exists with a non-zero preload flag.
        Field video = AnimalYearVM.class.getDeclaredField("fullVideoAdWrapper");
        video.setAccessible(true);
        assertNotNull(await(() -> {
            FullVideoAdWrapper w = (FullVideoAdWrapper) get(video, on.getVm());
            return w != null && w.getPreloadFlag() != 0 ? w : null;
        }));
        // With the ad preloaded the detail activity is still started, and a dialog is showing
        // whose window holds a view tagged skip.
        on.openDetail();
        assertEquals(AnimalYearDetailActivity.class.getName(), shadowOf(on).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("skip"));
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError, failing the test, so the
     * reflective read fits inside the await lambda.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void payingAnOfferingWithGoldIsRefusedUnlessThePayStandInSaysPaid() throws Exception {
        FortuneClient.getInstance().setUserGuid("880001");
        AtomicReference<ResponseData<BlessPayJson>> unpaid = new AtomicReference<>();
        // Without setPaid, the pay call answers with no data and the error message 金币不足，未支付.
        FortuneClient.getInstance().getModelClient().payVotive(71, "30").observeForever(unpaid::set);
        assertNull(await(unpaid::get).getData());
        assertEquals("金币不足，未支付", unpaid.get().getError().getMessage());

        FortuneService.setPaid(true);
        // setPaid(true) makes the same payVotive call return data whose getPaid is true.
        assertTrue(value(FortuneClient.getInstance().getModelClient().payVotive(71, "30")).getPaid());
    }

    @Test
    public void thePaidAstrologyOrderNeedsALoginAndAPayment() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        com.galbedex.module.fortune.net.presenter.AstrologyPresenter presenter = new com.galbedex.module.fortune.net.presenter.AstrologyPresenter();
        presenter.bindView(new com.galbedex.module.fortune.api.FortuneCallbacks.AstrologyCallback() {
            @Override
            public void onAstrologyShare(com.galbedex.module.fortune.net.entity.AstrologyShare json) {
                answer.set(json.getTitle());
            }

            @Override
            public void onAstrology(com.galbedex.module.fortune.net.entity.Astrology json, SmError error) {
                answer.set(json != null ? json.getContent() : error);
            }

            @Override
            public void onReturnJson(ReturnJson json, SmError error) {
                answer.set(json != null ? json.getMsg() : error);
            }
        });
        // The no-login error is checked without waiting, so purchase must report a null user on
        // the calling thread before it returns; the answer equals SmError.ERROR_NO_LOGIN.
        presenter.purchase(null, 6);
        assertEquals(SmError.ERROR_NO_LOGIN, answer.get());

        com.galbedex.lib.db.entity.UserSystem user = new com.galbedex.lib.db.entity.UserSystem();
        user.setUid(20001L);
        answer.set(null);
        presenter.purchase(user, 6);
        // With a user but no payment, the callback gets an SmError rather than a message.
        assertTrue(await(answer::get) instanceof SmError); // unpaid

        FortuneService.setPaid(true);
        answer.set(null);
        presenter.purchase(user, 6);
        // After setPaid(true), the same order returns the ReturnJson message 支付成功.
        assertEquals("支付成功", await(answer::get));

        answer.set(null);
        // loadAstrology and loadAstrologyShare reuse the holder, which is cleared before each
        // call.
        presenter.loadAstrology(20001L, 1);
        assertEquals("本周人际关系活跃。", await(answer::get));
        answer.set(null);
        presenter.loadAstrologyShare(20001L);
        assertEquals("我的星座运势", await(answer::get));
    }
}
