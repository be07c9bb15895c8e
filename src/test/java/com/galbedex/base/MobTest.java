/*
 * Checks the analytics path: calls on Mob.INSTANCE end up as events in MobclickAgent, which the
 * test clears first and then reads back. Each event is flattened to its id, its label and its
 * attributes sorted by key, and the list is compared in order. A second test checks that
 * DefinedEvents rejects an event id it already holds.
 */
package com.galbedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobTest {

    @Test
    public void clicksReachUmengWithTheDefinedAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        // Events left by earlier tests would otherwise appear in the list compared below.
        MobclickAgent.clear();
        Mob.INSTANCE.click(context, "open_push_succ");
        Mob.INSTANCE.click(context, false, "cpgg_load_succ");
        Mob.INSTANCE.clickTab(context, "2");
        // Two identical calls with true are expected to give one reported isAppRestart event, as
        // the expected list shows.
        Mob.INSTANCE.click(context, true, "isAppRestart");
        Mob.INSTANCE.click(context, true, "isAppRestart");
        // A null context reports nothing: no_context is absent from the expected list.
        Mob.INSTANCE.click(null, "no_context");

        List<String> reported = new ArrayList<>();
        for (MobclickAgent.Event e : MobclickAgent.getEvents()) {
            // A TreeMap sorts the attributes by key, so the string is stable, for example ad_code,
            // then name, then page.
            reported.add(e.eventId + (e.label != null ? ":" + e.label : "")
                    + (e.attributes.isEmpty() ? "" : new TreeMap<>(e.attributes).toString()));
        }
        assertEquals(List.of(
                "open_push_succ",
                "cpgg_load_succ{ad_code=time_almanac_cp_code, name=新人引导-插屏广告, page=黄历二级页面}",
                "main_tab_click:2",
                "isAppRestart"), reported);
    }

    @Test
    public void anEventIdIsDefinedOnce() {
        DefinedEvents table = new DefinedEvents();
        table.add("首页", "a", "id_1", "");
        // The same id under a different name still throws, so ids are unique across the whole
        // table and not per name.
        assertThrows(IllegalArgumentException.class, () -> table.add("首页", "b", "id_1", ""));
    }
}
