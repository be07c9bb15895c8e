package com.galbedex.module.weather;

import static com.galbedex.module.weather.WeatherTestSupport.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.module.weather.view.CityHotListAndSearchActivity;
import com.galbedex.module.weather.view.CityManagerPresenterExKt;
import com.galbedex.module.weather.view.WeatherCityManagerActivity;
import com.galbedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    /**
     * Returns the adapter's data list itself. Collections.swap below changes this list in place,
     * just as a drag would.
     */
    @SuppressWarnings("unchecked")
    private static List<WeatherCityJson> rows(RecyclerView list) {
        return ((BaseRVAdapter<WeatherCityJson>) list.getAdapter()).getData();
    }

    /**
     * Measures and lays out the list at 1080 x 1920, because findViewHolderForAdapterPosition
     * returns null for rows that have not been laid out. Some calls use it only to force that
     * layout and ignore the view it returns.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cityManagerListsDeletesSortsAddsAndReturnsTheCity() throws Exception {
        Application app = WeatherTestSupport.start();
        // The arguments are name and city-code pairs, giving three saved cities in this order.
        WeatherTestSupport.localCities(app, "上海", "101020100", "广州", "101280101", "深圳", "101280601");
        // Robolectric's clock stands still while the looper runs, so the pull-to-refresh header moves at once.
        ActivityController<WeatherCityManagerActivity> controller =
                Robolectric.buildActivity(WeatherCityManagerActivity.class).create().start().postCreate(null).resume();
        PtrFrameLayout ptr = controller.get().findViewById(R.id.city_manager_ptr);
        ptr.setDurationToCloseHeader(0);
        ptr.setDurationToClose(0);
        // visible() attaches the activity's window, so the list can be laid out and clicked.
        WeatherCityManagerActivity manager = controller.visible().get();
        RecyclerView list = manager.findViewById(R.id.city_manager_rv);

        // The located place first, then my cities, each with its weather now.
        assertTrue(await(() -> rows(list).size() == 4));
        assertEquals("北京市", rows(list).get(0).getName());
        // Row 1 is laid out before its weather fields are awaited; the returned view is not used.
        row(list, 1, R.id.city_item_center_layout_city);
        assertTrue(await(() -> "多云".equals(rows(list).get(1).getTq())));
        assertEquals("23~29℃", rows(list).get(1).getWd());

        // Edit mode: the located row has no delete; deleting 上海 removes it from the list and the table.
        manager.findViewById(R.id.city_manager_tool_bar_edit).performClick();
        // The located row, at position 0, hides its delete icon in edit mode.
        assertEquals(View.GONE, row(list, 0, R.id.city_item_delete_ic).getVisibility());
        row(list, 1, R.id.city_item_right_layout_delete).performClick();
        // After 上海 is deleted, the rows are the located city, 广州 and 深圳.
        assertTrue(await(() -> rows(list).size() == 3));
        assertEquals(Arrays.asList("广州", "深圳"), WeatherTestSupport.localCityNames(app));

        // Dragging 深圳 above 广州 saves the new order.
        Collections.swap(rows(list), 1, 2);
        // sortMyCities saves the order of the rows it is given. Rows 1 and 2 are now 深圳 and 广州, so
        // that becomes the table order.
        CityManagerPresenterExKt.sortMyCities(manager.getPresenter(), rows(list));
        assertTrue(await(() -> {
            // localCityNames may throw, so a failed read counts as not yet done and is tried again
            // on the next poll.
            try {
                return Arrays.asList("深圳", "广州").equals(WeatherTestSupport.localCityNames(app));
            } catch (Exception e) {
                return false;
            }
        }));

        // Add opens the city search for a result.
        manager.findViewById(R.id.edit_submit_tv).performClick();
        manager.findViewById(R.id.city_manager_tool_bar_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(CityHotListAndSearchActivity.class.getName(), add.intent.getComponent().getClassName());
        // The search screen is started for a result with request code 1011.
        assertEquals(1011, add.requestCode);

        // A tap on a row returns that city.
        row(list, 1, R.id.city_item_center_layout_city);
        // After the swap, row 1 is 深圳, so that is the city returned, together with need_refresh
        // "1".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(manager.isFinishing());
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertEquals("深圳", result.getStringExtra("city"));
        assertEquals("1", result.getStringExtra("need_refresh"));
    }

    @Test
    public void hotCitiesAndSearchAddTheChosenCity() throws Exception {
        Application app = WeatherTestSupport.start();
        CityHotListAndSearchActivity search = Robolectric.buildActivity(CityHotListAndSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.city_hot_rv);
        RecyclerView found = search.findViewById(R.id.city_search_rv);
        // Twelve hot cities load on open.
        assertTrue(await(() -> rows(hot).size() == 12));

        EditText box = search.findViewById(R.id.city_search_et);
        // A name the server does not know leaves the search list empty and shows the empty-result
        // text.
        box.setText("纽 约");
        search.search();
        assertTrue(await(() -> search.findViewById(R.id.city_search_empty_tv).getVisibility() == View.VISIBLE));
        assertEquals("未查询到城市", ((android.widget.TextView) search.findViewById(R.id.city_search_empty_tv)).getText().toString());

        // The spaces around the name do not stop it from matching, and the single result carries
        // city code 101210101.
        box.setText(" 杭州 ");
        search.search();
        assertTrue(await(() -> rows(found).size() == 1));
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("101210101", rows(found).get(0).getNamecode());

        row(found, 0, R.id.city_hot_name_tv);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The screen finishes only after the chosen city has been saved, so finishing is awaited
        // rather than checked at once.
        assertTrue(await(search::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("杭州", shadowOf(search).getResultIntent().getStringExtra("city"));
        // 杭州 is then the only row in the local city table, which was empty when this test started.
        assertEquals(Collections.singletonList("杭州"), WeatherTestSupport.localCityNames(app));
    }
}
