package com.fhs.datapicker.view;

import static org.junit.Assert.*;

import android.app.Activity;
import com.fhs.datapicker.R;
import com.fhs.datapicker.util.CityPickUtil;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityPickerDialogTest {

    private String[] names;

    @Test
    public void searchScrollsTheWheelsAndSubmitGivesTheNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(34, CityPickUtil.getProvinces(activity).size());
        DataPickerDialog dialog = new CityPickerDialogBuilder(activity)
                .setTitle("选择城市")
                .setContentLayout(R.layout.dialog_city_select)
                .setOnDataSelectedListener((n, positions) -> names = n)
                .create();
        dialog.show();

        dialog.scroll(CityPickUtil.getSearchCityPositions(activity, "深圳"));
        dialog.submit();
        assertEquals("[广东省, 深圳市, 罗湖区]", Arrays.toString(names));
        assertFalse(dialog.isShowing());

        // Turning the province wheel puts the city wheel back on the province's first city.
        dialog.show();
        WheelDrag.drag(dialog.findViewById(R.id.dp_wheel_1), 1);
        dialog.submit();
        assertEquals("[广西壮族自治区, 南宁市, 兴宁区]", Arrays.toString(names));
    }

    @Test
    public void searchPrefersCitiesThenDistrictsThenProvinces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[5, 12, 0]", Arrays.toString(CityPickUtil.getSearchCityPositions(activity, "朝阳")));
        assertEquals("[0, 0, 2]", Arrays.toString(CityPickUtil.getSearchCityPositions(activity, "朝阳区")));
        assertEquals("[31, 0, 0]", Arrays.toString(CityPickUtil.getSearchCityPositions(activity, "台湾")));
        assertEquals(0, CityPickUtil.getSearchCityPositions(activity, "不存在").length);
    }
}
