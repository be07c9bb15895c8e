package com.galbedex.module.sms;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.galbedex.lib.net.error.ExceptionHandler;
import com.galbedex.module.sms.entity.ReturnSMSCodeException;

/**
 * Asks the SMS service for a verification code for a phone number, with the loading dialog shown
 * meanwhile. The number is checked first; the service checks it again and its refusal comes back
 * as the message of {@link Listener#onRefused}.
 */
public class SmsCodeSender {
    public static final String AREA_CODE_CHINA = "86";

    public interface Listener {
        /** The code for phone is sent; another may be asked for after waitSeconds. */
        void onSent(String phone, int waitSeconds);

        void onRefused(String message);
    }

    /**
     * Null for a number that may be sent to, else why not: it is empty, or not a mainland mobile
     * number (area 86: 11 digits starting with 1), or elsewhere not 5 to 15 digits.
     */
    public static String checkPhone(String phone, String areaCode) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入手机号";
        }
        boolean china = TextUtils.isEmpty(areaCode) || AREA_CODE_CHINA.equals(areaCode);
        if (china ? !phone.matches("1\\d{10}") : !phone.matches("\\d{5,15}")) {
            return "手机号格式不正确";
        }
        if (!china && !areaCode.matches("\\d{1,4}")) {
            return "区号格式不正确";
        }
        return null;
    }

    public static void send(final Context context, String phone, String areaCode, final Listener listener) {
        String refused = checkPhone(phone, areaCode);
        if (refused != null) {
            listener.onRefused(refused);
            return;
        }
        final Dialog dialog = new LoadingDialog.Builder(context).setMessage("正在发送验证码").setCancelable(false).show();
        SmsClient.sendCode(phone, context.getPackageName(), TextUtils.isEmpty(areaCode) ? AREA_CODE_CHINA : areaCode,
                new SmsClient.SmsCallback() {
                    @Override
                    public void onResult(String phone, Integer code, String areaCode) {
                        dismiss(dialog);
                        listener.onSent(phone, code == null ? 0 : code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss(dialog);
                        listener.onRefused(e instanceof ReturnSMSCodeException && e.getMessage() != null
                                ? e.getMessage() : ExceptionHandler.catchTheError(context, e));
                    }
                });
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
