/*
 * Checks SmToast's two entry points through ShadowToast. showToast shows its text and ignores
 * empty or null messages. showToastRight inflates its own view, and the test checks that view's
 * message TextView and its centred gravity.
 */
package com.galbedex.lib.common.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import com.galbedex.net.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmToastTest {

    @Test
    public void showsTextAndSkipsEmptyMessages() {
        Context context = RuntimeEnvironment.getApplication();
        SmToast.showToast(context, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // Neither the empty string nor null may produce a toast, so the count stays at one, the
        // toast from the first call.
        SmToast.showToast(context, "");
        SmToast.showToast(context, null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rightToastShowsTextInTheMiddle() {
        SmToast.showToastRight(RuntimeEnvironment.getApplication(), "删除成功");
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.sm_toast_right_msg);
        assertEquals("删除成功", text.getText().toString());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }
}
