/*
 * Gets the device OAID through the MSA SDK's MdidSdkHelper.InitSdk and caches it in static fields
 * that the getInstance singleton and the static getters share. getDeviceIds answers at once from
 * the cache when an id is held. Otherwise it starts initialization and looks at the returned code.
 * The listed failure codes answer the listener right away. Other codes leave the answer to the
 * OnSupport callback, which stores the OAID and the support flag before it calls the listener.
 */
package com.galbedex.base.util.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.galbedex.lib.common.util.SmLogger;

public class MiitHelper {
    /**
     * Written only inside OnSupport, and only when support is reported and a supplier is given; it
     * stays null until then.
     */
    private static String oaid ;
    /**
     * Starts as true and stays true until a callback or a failure code in getDeviceIds sets it to
     * false.
     */
    private static boolean isSupportOaid = true;
    /**
     * Set only by the two-argument setIsSupportOaid, so getErrorCode returns "0" until a failure
     * code has been recorded.
     */
    private static int errorCode;
    private static boolean hasInit;

    public String getDeviceIds() {
       return oaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public boolean isInit() {
        return hasInit;
    }

    /**
     * Same callback logic as callFromReflect, but through an MdidSdk instance. It does not set
     * hasInit and does not catch exceptions.
     */
    private int directCall(Context cxt, AppIdsUpdater _listener) {
        MdidSdk mdidSdk = new MdidSdk();
        // The callback stores the OAID when support is reported and always answers the listener,
        // with "" in place of a null id.
        int errCode = mdidSdk.InitSdk(cxt, new IIdentifierListener() {
            public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                setIsSupportOaid(isSupport);
                if (isSupport && _supplier != null) {
                    oaid = _supplier.getOAID();
                }
                if (_listener != null) {
                    _listener.OnIdsAvalid(oaid == null ? "" : oaid);
                }
            }
        });

        return errCode;
    }

    /**
     * Calls the static MdidSdkHelper.InitSdk. Any exception is logged and turned into 1008615,
     * which getDeviceIds treats as a failure.
     */
    private int callFromReflect(Context cxt, AppIdsUpdater _listener) {
        hasInit = true;

        try {
            int errCode = MdidSdkHelper.InitSdk(cxt, true, new IIdentifierListener() {
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    setIsSupportOaid(isSupport);
                    if (isSupport && _supplier != null) {
                        oaid= _supplier.getOAID();
                    }
                    if (_listener != null) {
                        _listener.OnIdsAvalid(oaid == null ? "" : oaid);
                    }
                }
            });
            return errCode;
        } catch (Exception e) {
            SmLogger.i(e.getMessage());
            return 1008615;
        }
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean _isSupportOaid) {
        isSupportOaid = _isSupportOaid;
    }

    public static void setIsSupportOaid(boolean _isSupportOaid, int errcode) {
        isSupportOaid = _isSupportOaid;
        errorCode = errcode;
    }

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    /**
     * The id is held in the nested INSTANCE class, so it is created when that class is first
     * initialized, which the JVM does once.
     */
    public static MiitHelper getInstance() {
        return INSTANCE.instance;
    }

    /**
     * Example: with oaid "abc" cached and hasInit true, the listener gets "abc" and no SDK call is
     * made. Both conditions are needed, so an empty or null cached id leads to a new
     * initialization.
     */
    public void getDeviceIds(Context cxt, AppIdsUpdater _listener) {
        if(!TextUtils.isEmpty(oaid) && hasInit){
            if (_listener != null) {
                _listener.OnIdsAvalid(oaid);
            }
            return;
        }
        // True here means the answer is left to OnSupport. Each branch that sets it to false also
        // records the failure code and marks OAID as unsupported.
        boolean calledDirectly = true;
        hasInit = true;
        // Error codes of the MSA SDK: on these no callback is expected, so answer right away
        int errCode = this.callFromReflect(cxt, _listener);
        if (errCode == 1008612) {
            setIsSupportOaid(false, errCode);
            calledDirectly = false;
        } else if (errCode == 1008613) {
            setIsSupportOaid(false, errCode);
            calledDirectly = false;
        } else if (errCode == 1008611) {
            setIsSupportOaid(false, errCode);
            calledDirectly = false;
        } else if (errCode == 1008614) {
            // Result is delayed: the listener is answered later from OnSupport
            calledDirectly = true;
        } else if (errCode == 1008615) {
            setIsSupportOaid(false, errCode);
            calledDirectly = false;
        }

        // For a failure code the listener is answered right away, normally with "" because no
        // callback has stored an id. A code outside the listed ones, such as a success code,
        // leaves the answer to the callback alone.
        if (calledDirectly == false && _listener != null) {
            _listener.OnIdsAvalid(oaid == null ? "" : oaid);
        }

    }

    public void attachBaseContext(Context ctx) {
    }

    /**
     * Receives the OAID, or "" when none could be obtained, so implementations never get null.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }

    static class INSTANCE {
        static MiitHelper instance = new MiitHelper();
    }
}
