package app.db.helper;

import static org.junit.Assert.*;

import android.content.Context;
import com.galbedex.apis.calendar.OldCalendarUtil;
import com.galbedex.base.util.CNCalendar;
import com.galbedex.lib.db.entity.DailyScItemJson;
import com.galbedex.lib.db.entity.YellowMainAdJson;
import com.galbedex.lib.db.entity.YellowMainJson;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunarDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void generatedOnFirstOpenAndReadByTheAlmanacKeys() throws Exception {
        LunarDatabase db = LunarDbTestSupport.open(context);
        assertEquals("{\"versioncode\":\"1\"}", db.query("version", null, null).get(0));

        // 2024-02-10: 甲辰 day, 满日 in the 寅 month. Keys as the almanac list builds them.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new LocalDate(2024, 2, 10).toDate());
        CNCalendar cr = new CNCalendar(cal);
        String gz = "" + cr.getDayIndexFromJiazi2();
        List<String> yiJi = db.query("yxhuangli2020", " jx=? and gz=? ", new String[]{"" + (cr.getChineseTwelveJx() + 2) % 12, gz});
        assertEquals(1, yiJi.size());
        // 满日 宜开市; 甲不开仓 puts 开仓 among 忌.
        assertTrue(yiJi.get(0).contains("\"yi\":\"祭祀 祈福 开市 交易 纳财 立券 造仓\""));
        assertTrue(yiJi.get(0).contains("\"ji\":\"栽种 求医 赴任 词讼 开仓\""));

        List<String> gods = db.query("yxhuanglijixiong", " jx=? and gz=? ", new String[]{"" + (cr.getMonthDzIndex() - 2 + 12) % 12, gz});
        assertTrue(gods.get(0).contains("十恶大败"));
        assertTrue(gods.get(0).contains("复日"));

        assertTrue(db.query("yxhuanglibaihua", " key=? ", new String[]{"祭祀"}).get(0).contains("拜祭祖先"));
        assertTrue(db.query("yxhuanglibaihua", " key=? ", new String[]{"甲不开仓财物耗散"}).get(0)
                .contains("逢甲日不宜开仓，否则财物耗散。"));
        assertTrue(db.query("yxhuanglibaihua", " key=? ", new String[]{"' or 1=1 --"}).isEmpty());
    }

    @Test
    public void lockScreenGetsTheTwelveHoursOfTheDay() throws Exception {
        LunarDatabase db = LunarDbTestSupport.open(context);
        AtomicReference<List<? extends DailyScItemJson>> hours = new AtomicReference<>();
        OldCalendarUtil.Companion.loadDailyScItems(context, db, new LocalDate(2024, 2, 10), hours::set);
        List<? extends DailyScItemJson> list = LunarDbTestSupport.await(hours::get);
        assertEquals(12, list.size());
        assertEquals("甲子", list.get(0).getLunarTime());
        assertEquals("23:00-00:59", list.get(0).getNumTime());
        // On a 辰 day 青龙 rules the 辰 hour; the 戌 hour clashes with the day (日破).
        DailyScItemJson chen = list.get(4);
        assertEquals("青龙", chen.getShen());
        assertTrue(chen.isJi());
        assertTrue(chen.getYi().startsWith("祭祀 祈福"));
        assertEquals("冲狗 煞南", chen.getChong());
        DailyScItemJson xu = list.get(10);
        assertFalse(xu.isJi());
        assertEquals("诸事不宜", xu.getJi());
    }

    @Test
    public void almanacPageGetsTheDayComputedLocally() throws Exception {
        YellowMainJson day = yellow(new LocalDate(2024, 2, 10));
        assertEquals(new LocalDate(2024, 2, 10), day.getDate());
        assertEquals("甲辰(龙)年 正月初一", day.getNongli());
        assertEquals("甲辰年 丙寅月 甲辰日", day.getBznf());
        assertEquals("冲狗(戊戌)煞南", day.getChongsha());
        assertEquals("满日", day.getJianchu());
        assertEquals("东北", day.getXishen());
        assertEquals("覆灯火", day.getWuxing());
        assertTrue(day.getJrsy().contains("开市"));
        assertNull(day.getJieqi());

        assertEquals("癸卯(兔)年 闰二月初一", yellow(new LocalDate(2023, 3, 22)).getNongli());
        assertEquals("冬至", yellow(new LocalDate(2026, 12, 22)).getJieqi());
    }

    private YellowMainJson yellow(LocalDate date) throws Exception {
        AtomicReference<YellowMainAdJson> json = new AtomicReference<>();
        OldCalendarUtil.Companion.loadYellowCalendarData(context, date, json::set);
        return LunarDbTestSupport.await(json::get).getHl();
    }
}
