package com.galbedex.module.sms;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import com.galbedex.base.SmApplication;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.AccountService;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeSenderTest {

    /**
     * On success it stores "sent <phone> <waitSeconds>", so one string comparison checks both
     * arguments. On refusal it stores the message unchanged.
     */
    private static SmsCodeSender.Listener into(AtomicReference<String> answer) {
        return new SmsCodeSender.Listener() {
            @Override
            public void onSent(String phone, int waitSeconds) {
                answer.set("sent " + phone + " " + waitSeconds);
            }

            @Override
            public void onRefused(String message) {
                answer.set(message);
            }
        };
    }

    @Test
    public void aCodeIsSentForAGoodNumberAndEmptyOrMalformedOnesAreRefused() throws Exception {
        StandInServer.start();
        SmApplication.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The request count taken here is compared after the two refusals to prove that neither
        // one reached the server.
        int requests = StandInServer.REQUESTS.size();

        AtomicReference<String> answer = new AtomicReference<>();
        // The refusals are read without await, so the empty and the short number must be answered
        // before send returns.
        SmsCodeSender.send(activity, "", "86", into(answer));
        assertEquals("请输入手机号", answer.get());
        SmsCodeSender.send(activity, "1380000", "86", into(answer));
        assertEquals("手机号格式不正确", answer.get());
        assertEquals(requests, StandInServer.REQUESTS.size());

        // Cleared so that await cannot return the earlier refusal message as if it were the new
        // answer.
        answer.set(null);
        SmsCodeSender.send(activity, "13700000009", "86", into(answer));
        // Taken right after send, while the request is still in flight, so the dialog is expected
        // to be showing. It should close once the answer arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("sent 13700000009 60", await(answer::get));
        assertFalse(loading.isShowing());
        assertTrue(AccountService.sentCode("13700000009").matches("\\d{6}"));

        answer.set(null);
        SmsCodeSender.send(activity, "23456789", "852", into(answer));
        assertEquals("sent 23456789 60", await(answer::get));
        // For area code 852 the server files the code under the area code joined to the number, as
        // 852 + 23456789.
        assertNotNull(AccountService.sentCode("85223456789"));

        // the service checks the number too: its refusal is the error of SmsClient
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Calling SmsClient directly skips SmsCodeSender's local check, so the number reaches the
        // service and is refused there.
        SmsClient.sendCode("12ab", "calfun", "86", new SmsClient.SmsCallback() {
            @Override
            public void onResult(String phone, Integer code, String areaCode) {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        assertEquals("手机号格式不正确", await(error::get).getMessage());
    }
}
