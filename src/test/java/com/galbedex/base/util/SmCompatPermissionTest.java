/*
 * Drives SmCompat's permission flow under Robolectric. Explanation dialogs appear one at a time,
 * each confirmed by its submit button, and the listener then receives the permissions still to
 * request. setUp builds an activity and pushes it onto ActivityManagerUtil's screen stack before
 * each test. The second test follows the city picker's locate button through the explanation, the
 * system request, the grant result and the final submit.
 */
package com.galbedex.base.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.fhs.datapicker.view.DataPickerDialog;
import com.galbedex.base.R;
import com.galbedex.base.SmApplication;
import com.galbedex.base.views.widget.dialog.PermissionCheckDialog;
import com.galbedex.lib.common.permission.PermissionUtil;
import com.galbedex.lib.common.util.ActivityManagerUtil;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmCompatPermissionTest {

    private AppCompatActivity activity;
    /**
     * asked stays null until needPermissions runs, letting the first test confirm that nothing is
     * requested before the last dialog.
     */
    private String[] asked;
    private String[] names;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityManagerUtil.getScreenManager().pushActivity(activity, true);
    }

    /**
     * Idling the main looper first runs any posted work, so a dialog shown asynchronously is the
     * latest one returned.
     */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        return dialog.<TextView>findViewById(R.id.permission_title).getText().toString();
    }

    @Test
    public void explanationsShowOneAtATimeAndTheLastAsksForTheAgreedOnes() {
        List<String> perms = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALENDAR);
        SmCompat.showCustomPermissionCheckDialog(perms, new PermissionUtil.OnCustomPermissionDialogListener() {
            @Override
            public void onCancel() {
                fail();
            }

            @Override
            public void needPermissions(String[] permissions) {
                asked = permissions;
            }
        });
        Dialog first = shown();
        assertTrue(first instanceof PermissionCheckDialog);
        assertEquals("位置信息", title(first));
        // Only one dialog is shown at a time; the next appears after submit.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        first.findViewById(R.id.permission_submit).performClick();
        // A permission without an explanation is skipped; the calendar one comes next.
        Dialog second = shown();
        assertNotSame(first, second);
        assertEquals("日历", title(second));
        // Still null after the first submit, because the permissions are passed on only once the
        // last explanation is confirmed.
        assertNull(asked);
        second.findViewById(R.id.permission_submit).performClick();
        // The result holds the two explained permissions in input order; WRITE_CONTACTS, which had
        // no dialog, is left out.
        assertEquals("[android.permission.ACCESS_FINE_LOCATION, android.permission.READ_CALENDAR]",
                Arrays.toString(asked));
    }

    @Test
    public void locateMeExplainsAsksThenScrollsToTheFoundCity() {
        // The expected city 杭州 is set through this property, which is cleared at the end of the
        // test.
        System.setProperty("calendar.location.city", "杭州");
        SmApplication.init(activity);
        // As on a device: the system defines the location permission as dangerous.
        PermissionInfo location = new PermissionInfo();
        location.name = Manifest.permission.ACCESS_FINE_LOCATION;
        location.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(activity.getPackageManager()).addPermissionInfo(location);
        // the app's other dangerous permissions are granted already
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR);
        DataPickerDialog dialog = SmCompat.getCityPickerBuilder(activity)
                .setOnDataSelectedListener((n, positions) -> names = n)
                .create();
        dialog.show();
        // Tapping the locate text starts the flow, beginning with an explanation dialog for
        // location.
        dialog.findViewById(R.id.locantion_tv).performClick();

        Dialog explain = shown();
        assertEquals("位置信息", title(explain));
        explain.findViewById(R.id.permission_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The system request contains only fine location, since the app's other dangerous
        // permissions were granted beforehand.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("[android.permission.ACCESS_FINE_LOCATION]", Arrays.toString(request.requestedPermissions));
        // Granting in the shadow and then delivering the result matches a user accepting the
        // system prompt; idling lets the result reach the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.submit_tv).performClick();
        // Submitting returns the names the picker moved to for the located city: province, city
        // and district.
        assertEquals("[浙江省, 杭州市, 上城区]", Arrays.toString(names));
        System.clearProperty("calendar.location.city");
    }
}
