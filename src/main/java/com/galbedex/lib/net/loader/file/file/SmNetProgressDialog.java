/*
 * A modal loading dialog whose settings all live in its Builder: message, cancelability, dimming,
 * an Rx Disposable and a list of LiveData observers. The constructor inflates the layout and
 * applies those settings. It also connects the cancel and dismiss listeners to release(), which
 * disposes the subscription and removes every recorded observer. The dialog keeps the builder
 * itself rather than copying it, so observers added later through setLiveData also join the list.
 * release() reads that list when the dialog closes.
 */
package com.galbedex.lib.net.loader.file.file;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galbedex.lib.common.util.SmLogger;
import com.galbedex.net.R;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SmNetProgressDialog extends Dialog {

    private TextView textView;

    /**
     * Pairs each LiveData with the exact observer registered on it, so release() can remove that
     * observer and no other.
     */
    static class LiveDataHolder{
        private LiveData liveData;
        private Observer observer;
    }
    public static class Builder{

        private boolean cancelable = true;
        private String message;
        private boolean dimBehind = false;
        private Context mContext;
        /**
         * Once set, the dialog owns this subscription: release() disposes it and clears this field
         * when the dialog is cancelled or dismissed.
         */
        private Disposable subscription;
        private List<LiveDataHolder> liveDataHolders = new ArrayList<>();

        public Builder(Context context){
            mContext = context;
            // The default text comes from a string resource; an empty message from setMessage
            // leaves the layout's text as inflated and makes setText a no-op.
            message = context.getString(R.string.net_msg_waiting);
        }

        /**
         * Registration happens right here, not when the dialog shows, so the observer gets updates
         * from this call on. A null owner means observeForever. The holder recorded here is what
         * release() later uses to take the observer off.
         */
        public Builder addLiveData(@Nullable LifecycleOwner lifecycleOwner, LiveData liveData, Observer observer){
            LiveDataHolder holder = new LiveDataHolder();
            holder.liveData = liveData;
            holder.observer = observer;
            liveDataHolders.add(holder);
            if(lifecycleOwner == null){
                liveData.observeForever(observer);
            }else{
                liveData.observe(lifecycleOwner,observer);
            }
            return this;
        }

        public Builder setSubscription(Disposable disposable) {
            subscription = disposable;
            return this;
        }

        /**
         * Returns null only when build() did. The log line carries the builder's hash code, so
         * show calls from one builder can be matched.
         */
        public @Nullable SmNetProgressDialog show() {
            SmNetProgressDialog progressDialog = build();
            if(progressDialog != null) {
                SmLogger.d("loading-net", "progress dialog show:["+hashCode()+"]");
                progressDialog.show();
            }
            return  progressDialog;
        }
        @NotNull
        public SmNetProgressDialog create() {
            return build();
        }

        /**
         * A null context yields null instead of a dialog.
         */
        public SmNetProgressDialog build() {
            if(mContext == null){
                return null;
            }
            return  new SmNetProgressDialog(this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDimBehind(boolean dimBehind) {
            this.dimBehind = dimBehind;
            return this;
        }
    }

    private Builder mBuilder;

    protected SmNetProgressDialog(Builder builder) {
        super(builder.mContext, R.style.net_loading_dialog);
        // The builder is kept, not copied: release() and setLiveData read and change its fields
        // after construction.
        mBuilder = builder;
        init();
    }

    private void init(){
        View itemView = LayoutInflater.from(mBuilder.mContext).inflate(R.layout.sm_net_progress_dialog_layout, null, false);
        if(!TextUtils.isEmpty(mBuilder.message)){
            textView = itemView.findViewById(R.id.id_tv_loadingmsg);
            textView.setText(mBuilder.message);
        }
        setContentView(itemView);

        //dim背景
        if (!mBuilder.dimBehind && getWindow() != null) {
            // Runs only when dimBehind is false (the default) and the dialog has a window;
            // otherwise the window flags set by the style stay as they are.
            getWindow().clearFlags(2);
        }
        //点击是否可取消
        setCancelable(mBuilder.cancelable);
        //取消时
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dialog.cancel fires the cancel listener and then dismisses, so release() can run
                // twice. This is harmless because the subscription is nulled and removing an
                // observer that is no longer registered does nothing.
                release();
            }
        });
        //消失时
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                release();
            }
        });
    }

    /**
     * Disposes the subscription only while it is live. The holder list is not emptied, so a second
     * call tries to remove the same observers again.
     */
    private void release() {
        if(mBuilder.subscription != null && !mBuilder.subscription.isDisposed()){
            mBuilder.subscription.dispose();
        }
        mBuilder.subscription = null;

        for(LiveDataHolder holder : mBuilder.liveDataHolders){
            if(holder.liveData != null && holder.observer != null){
                holder.liveData.removeObserver(holder.observer);
            }
        }
    }

    /**
     * The observer goes into the builder's list, so it is removed on cancel or dismiss too. It
     * starts observing at once, even if the dialog is not showing.
     */
    public <T> void setLiveData(@Nullable LifecycleOwner lifecycleOwner, LiveData<T> liveData, Observer<T> observer){
        mBuilder.addLiveData(lifecycleOwner,liveData,observer);
    }

    /**
     * Does nothing when the dialog was built with an empty message, because textView is only
     * looked up when a message exists.
     */
    public void setText(CharSequence text){
        if(textView != null){
            textView.setText(text);
        }
    }
}
