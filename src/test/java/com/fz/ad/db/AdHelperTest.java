/*
 * Checks that AdHelper keeps one stored record per title and description. leastShown picks among
 * ads by their show counts, addShow and addClick update the stored record, and record returns the
 * stored row for a fresh ad object with the same title and description.
 */
package com.fz.ad.db;

import static org.junit.Assert.*;

import com.fz.ad.bean.AdParam;
import com.fz.ad.bean.Adony;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    /**
     * Every ad here shares source 10 and one position code, so the ads differ only in title and
     * description.
     */
    private static Adony ad(String title, String description) {
        AdParam param = new AdParam();
        param.setSource(10);
        param.setAdsCode("time_almanac_back_xxl_code");
        Adony adony = new Adony(param);
        adony.setTitle(title);
        adony.setDescription(description);
        return adony;
    }

    @Test
    public void adsAreRecordedOncePerTitleAndDescriptionWithTheirShowsAndClicks() {
        AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());
        Adony first = ad("今日宜忌", "查看黄历");
        Adony second = ad("天气预报", "未来七天");
        // Neither ad has been shown, so leastShown returns the first of the two.
        assertSame(first, db.leastShown(Arrays.asList(first, second)));
        db.addShow(first);
        db.addClick(second);

        Adony again = db.record(ad("今日宜忌", "查看黄历"));
        // A new object with the same title and description maps to the same row and carries the
        // one show added above.
        assertEquals(first.getRowId(), again.getRowId());
        assertEquals(1, again.getShowCount());
        assertTrue(db.record(ad("天气预报", "未来七天")).isClick());
        // The first ad now has one show and the second has none, so the second is the least shown.
        assertEquals("天气预报", db.leastShown(Arrays.asList(ad("今日宜忌", "查看黄历"), ad("天气预报", "未来七天"))).getTitle());
    }
}
