package com.galbedex.module.test;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.galbedex.base.SmApplication;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.lib.db.entity.BodyTestMainJson;
import com.galbedex.module.test.birthday.BirthdayPresenter;
import com.galbedex.module.test.birthday.view.BirthdayView;
import com.galbedex.module.test.view.book.AnswerBookActivity;
import com.galbedex.module.test.view.book.AnswerBookFragment;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestModuleTest {

    @Test
    public void theBirthdayTestNeedsBothDatesAndAsksForTheBirthdayGiven() throws Exception {
        StandInServer.start();
        SmApplication.init(RuntimeEnvironment.getApplication());
        // This holds either the loaded JSON or the failure message, so both outcomes of the
        // presenter can be checked through one reference.
        AtomicReference<Object> result = new AtomicReference<>();
        BirthdayPresenter presenter = new BirthdayPresenter();
        presenter.bindView(new BirthdayView() {
            @Override
            public void onLoadDataSuccess(BodyTestMainJson json) {
                result.set(json);
            }

            @Override
            public void onLoadDataFailed(Throwable e) {
                result.set(e.getMessage());
            }
        });
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MARCH, 5);
        // Both missing-date cases are read at once, without await, so they must fail synchronously
        // through onLoadDataFailed before any request is made.
        presenter.loadBirthdayInfo(null, Calendar.getInstance());
        assertEquals("请选择生日", result.get());
        presenter.loadBirthdayInfo(birth, null);
        assertEquals("请选择查询时间", result.get());

        // Cleared so that await waits for the server's answer instead of returning the last
        // validation message.
        result.set(null);
        presenter.loadBirthdayInfo(birth, Calendar.getInstance());
        // asked as "1990-3-5", which the service answers for that day
        assertEquals("双鱼座 · 庚午马年", ((BodyTestMainJson) await(result::get)).getTitle());
    }

    @Test
    public void theBookOfAnswersOpensOnAnAnswerAndGoesBackToAsk() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleClientManager.init(app);
        // The page is built from the routed intent, so this also checks that the route constant
        // leads to AnswerBookActivity.
        Intent intent = ActivityRouter.getIntent(app, TestModule.ROUTE_ANSWER_BOOK);
        AnswerBookActivity page = Robolectric.buildActivity(AnswerBookActivity.class, intent).setup().get();
        View ask = page.findViewById(R.id.answer_book_ask);
        assertEquals(View.VISIBLE, ask.getVisibility());

        // Opening the book hides the ask panel and shows one answer. The answer can differ from
        // run to run, so the test only checks that it is one of the entries in the answers string
        // array.
        page.findViewById(R.id.answer_book_open_btn).performClick();
        assertEquals(View.GONE, ask.getVisibility());
        String answer = ((TextView) page.findViewById(R.id.answer_book_content_tv)).getText().toString();
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.answer_book_answers)).contains(answer));

        // Retrying brings back the ask panel and removes the answer fragment from its container
        // entirely.
        page.findViewById(R.id.answer_book_retry_btn).performClick();
        assertEquals(View.VISIBLE, ask.getVisibility());
        assertNull(page.getSupportFragmentManager().findFragmentById(R.id.answer_book_container));

        // no answer to show: the book says it could not open
        page.getSupportFragmentManager().beginTransaction()
                .replace(R.id.answer_book_container, AnswerBookFragment.Companion.newInstance(null)).commitNow();
        // The fragment is given a null answer, and it shows this fixed text instead of failing.
        assertEquals("书本被人翻太多，出现点问题。",
                ((TextView) page.findViewById(R.id.answer_book_content_tv)).getText().toString());

        // made again by the system, an answer page still shows its answer
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment is placed in a plain AppCompatActivity, so the recreate check does not
        // depend on AnswerBookActivity.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AnswerBookFragment.Companion.newInstance("是的")).commitNow();
        // recreate destroys and rebuilds the host, and the fragment manager makes a new fragment
        // instance. The answer survives only if the fragment reads it from state that is restored,
        // not from the newInstance call.
        host.recreate();
        assertEquals("是的", ((TextView) host.get().findViewById(R.id.answer_book_content_tv)).getText().toString());
    }
}
