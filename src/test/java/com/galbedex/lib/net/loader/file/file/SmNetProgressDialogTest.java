/*
 * Tests SmNetProgressDialog built through its Builder: the message it shows, the default waiting
 * text, and what cancel releases. The builder is given an RxJava Disposable and a LiveData with
 * its observer. Cancelling must close the dialog, dispose the subscription and remove the observer
 * from the LiveData.
 */
package com.galbedex.lib.net.loader.file.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.galbedex.net.R;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmNetProgressDialogTest {

    @Test
    public void showsMessageAndCancelReleasesSubscriptionAndObservers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Disposables.empty gives a real Disposable whose isDisposed turns true on dispose, so the
        // check after cancel can see it.
        Disposable subscription = Disposables.empty();
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Observer<String> observer = s -> { };

        SmNetProgressDialog dialog = new SmNetProgressDialog.Builder(activity)
                .setMessage("加载中")
                .setSubscription(subscription)
                .addLiveData(null, liveData, observer)
                .show();

        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        assertTrue(liveData.hasObservers());

        dialog.cancel();
        // Idles the main looper so that any work posted by cancel has run before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(subscription.isDisposed());
        assertFalse(liveData.hasObservers());
    }

    @Test
    public void defaultMessageIsWaiting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a setMessage call, the label shows the net_msg_waiting string resource.
        SmNetProgressDialog dialog = new SmNetProgressDialog.Builder(activity).show();
        assertEquals(activity.getString(R.string.net_msg_waiting),
                ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
    }
}
