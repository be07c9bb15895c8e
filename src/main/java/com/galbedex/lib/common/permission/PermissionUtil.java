package com.galbedex.lib.common.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galbedex.lib.common.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: checks which are missing, lets the caller explain them in its own dialogs
 * first, then asks the system and reports one result.
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 0x5E;
    private static final AtomicInteger requestCount = new AtomicInteger();

    public interface OnPermissionRequestCallback {
        /** Every permission asked for is granted. */
        void onSuccess();

        /** At least one was refused, or the user declined the explanation. */
        void onFailed();

        /**
         * Called with the missing permissions before the system is asked. Return true to show an
         * own explanation first and answer through the listener; false asks the system at once.
         */
        boolean onShowCustomDialog(List<String> needPermissions, OnCustomPermissionDialogListener listener);
    }

    public static class SimpleOnPermissionRequestCallback implements OnPermissionRequestCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed() {
        }

        @Override
        public boolean onShowCustomDialog(List<String> needPermissions, OnCustomPermissionDialogListener listener) {
            return false;
        }
    }

    public interface OnCustomPermissionDialogListener {
        /** The user declined the explanation: the request ends as failed. */
        void onCancel();

        /** The permissions the user agreed to have asked for. */
        void needPermissions(String[] permissions);
    }

    private static android.content.Context appContext;

    /** Keeps the application context for checks made without an activity. */
    public static void init(android.content.Context context) {
        appContext = context.getApplicationContext();
    }

    /** True when every named permission is granted (false before init). */
    public static boolean hasPermissions(String... permissions) {
        if (appContext == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * As below; with {@code showCustomDialog} false the system is asked at once, without the
     * caller's own explanation.
     */
    public static void checkAndRequestPermissions(final Activity activity, boolean showCustomDialog,
                                                  final OnPermissionRequestCallback callback, String... permissions) {
        OnPermissionRequestCallback asked = showCustomDialog ? callback : new OnPermissionRequestCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }

            @Override
            public boolean onShowCustomDialog(List<String> needPermissions, OnCustomPermissionDialogListener listener) {
                return false;
            }
        };
        checkAndRequestPermissions(activity, asked, permissions);
    }

    /**
     * Checks the given permissions, or, when none are named, the dangerous permissions the app
     * declares in its manifest, and asks for the missing ones.
     */
    public static void checkAndRequestPermissions(final Activity activity, final OnPermissionRequestCallback callback,
                                                  String... permissions) {
        if (AppUtil.isActivityNotRun(activity)) {
            callback.onFailed();
            return;
        }
        List<String> asked = permissions.length > 0 ? Arrays.asList(permissions) : declaredDangerousPermissions(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : asked) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess();
            return;
        }
        OnCustomPermissionDialogListener listener = new OnCustomPermissionDialogListener() {
            // The first answer decides; a later one from the same explanation is ignored.
            private boolean answered;

            @Override
            public void onCancel() {
                if (answered) {
                    return;
                }
                answered = true;
                callback.onFailed();
            }

            @Override
            public void needPermissions(String[] agreed) {
                if (answered) {
                    return;
                }
                answered = true;
                if (agreed == null || agreed.length == 0) {
                    callback.onFailed();
                } else {
                    request(activity, agreed, callback);
                }
            }
        };
        if (!callback.onShowCustomDialog(missing, listener)) {
            listener.needPermissions(missing.toArray(new String[0]));
        }
    }

    /**
     * The system dialog through ActivityCompat. The answer comes back through the activity's
     * ActivityResultRegistry, so it is read for a ComponentActivity (every screen of the app); for
     * any other activity the request is made and the grant state read again at once.
     */
    private static void request(Activity activity, String[] permissions, final OnPermissionRequestCallback callback) {
        if (AppUtil.isActivityNotRun(activity)) {
            callback.onFailed();
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    callback.onFailed();
                    return;
                }
            }
            callback.onSuccess();
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtil#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    boolean granted = !result.isEmpty();
                    for (Map.Entry<String, Boolean> e : result.entrySet()) {
                        granted &= Boolean.TRUE.equals(e.getValue());
                    }
                    if (granted) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed();
                    }
                });
        launcher[0].launch(permissions);
    }

    private static List<String> declaredDangerousPermissions(Activity activity) {
        List<String> result = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return result;
            }
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo pi = pm.getPermissionInfo(permission, 0);
                    if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        result.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // A permission the system does not define cannot be asked for.
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }
}
