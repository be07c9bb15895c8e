// Stand-in for the short-video content SDK (com.draralio.sdk): the presenter base of its pages. A
// page attaches its presenter when its view is made; the presenter makes its model from its second
// type argument, reads the page's arguments (initIntentData) and starts (initData).
package com.draralio.sdk.common.ui.mvp;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

public abstract class YLPresenter<U extends Fragment, M extends YLModel> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected WeakReference<U> ui;
    protected M model;

    @SuppressWarnings("unchecked")
    public void attach(U page) {
        ui = new WeakReference<>(page);
        try {
            Class<M> modelClass = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            model = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        model.presenter = this;
        initIntentData();
        initData();
    }

    protected void initIntentData() {
    }

    protected void initData() {
    }

    /** Runs the task on the main thread while the page is still there. */
    protected void doUITask(Runnable task) {
        Runnable guarded = () -> {
            if (ui != null && ui.get() != null) {
                task.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            handler.post(guarded);
        }
    }

    protected void showToast(String message) {
        doUITask(() -> Toast.makeText(ui.get().requireContext(), message, Toast.LENGTH_SHORT).show());
    }
}
