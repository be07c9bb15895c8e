package com.galbedex.base.mvvm.view;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.base.views.widget.simplelistener.AutoLoadMoreScrollListener;
import com.galbedex.lib.common.view.SmToast;
import com.galbedex.lib.net.error.ExceptionHandler;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.loader.file.file.SmNetProgressDialog;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.jaldalin.mvvm.BaseViewModel;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Activity twin of {@link BaseVmFragment}: the layout of {@link #getLayoutId()} is bound with data
 * binding, the view model is made from the second type argument, and the toolbar included from
 * sm_toolbar_layout is driven through {@link #mISmToolbar} (its back button finishes the screen).
 * Subclasses must extend this class directly with concrete type arguments, otherwise mViewModel
 * stays null. An activity with {@code @Subscribe} methods is registered with EventBus while it lives.
 */
public abstract class BaseVmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public B mBinding;
    protected VM mViewModel;
    protected ISmToolbar mISmToolbar;

    private AutoLoadMoreScrollListener autoLoadMoreListener;
    private Dialog loadingDialog;
    private boolean eventBusRegistered;

    public abstract int getLayoutId();

    /**
     * Called once from onCreate, after the layout is bound.
     */
    public abstract void onSmViewCreated(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceViewModel();
        mBinding = createBinding();
        mBinding.setLifecycleOwner(this);
        mISmToolbar = new SmToolbar(mBinding.getRoot());
        mISmToolbar.setToolBarBack(v -> onBackPressed());
        onSmViewCreated(savedInstanceState);
        if (hasSubscriberMethods()) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    /**
     * Inflates {@link #getLayoutId()} as the content view through the data binding mapper.
     */
    protected B createBinding() {
        return DataBindingUtil.setContentView(this, getLayoutId());
    }

    @SuppressWarnings("unchecked")
    private void instanceViewModel() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type modelClass = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (modelClass instanceof Class) {
                mViewModel = ViewModelProviders.of(this).get((Class<VM>) modelClass);
            }
        }
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public ISmToolbar getMISmToolbar() {
        return mISmToolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @param transparent the content is laid out under a transparent status bar; otherwise the
     *                    status bar takes the theme's colour again
     * @param darkFont    dark status bar icons (API 23 and later)
     */
    public void setStatusBar(boolean transparent, boolean darkFont) {
        Window window = getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
            window.setStatusBarColor(a.getColor(0, Color.BLACK));
            a.recycle();
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    public void loadMore() {
        if (mViewModel != null) {
            mViewModel.loadMore();
        }
    }

    /**
     * The one auto load-more listener of this screen; it asks the view model for the next page.
     */
    public RecyclerView.OnScrollListener getListAutoLoadMore() {
        return autoLoadMore();
    }

    private AutoLoadMoreScrollListener autoLoadMore() {
        if (autoLoadMoreListener == null) {
            autoLoadMoreListener = new AutoLoadMoreListenerProvider(this).invoke();
        }
        return autoLoadMoreListener;
    }

    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new SmNetProgressDialog.Builder(this).setCancelable(false).build();
        }
        return loadingDialog;
    }

    /**
     * Shows the list state for a failed response in the adapter's loading row and returns true;
     * returns false when the response is a success (code 1 with data). "No data" and "no more" stop
     * the auto load-more, other errors leave it on so the row's retry can ask again. A failed first
     * page over a list that still shows items is also told in a toast.
     */
    public boolean handlerError2(@Nullable BaseRVAdapter<?> adapter, @Nullable ResponseData<?> data) {
        AutoLoadMoreScrollListener listener = autoLoadMore();
        listener.setLoadingData(false);
        int code = data == null ? 0 : data.getCode();
        if (code == 1 && data.getData() != null) {
            return false;
        }
        int state;
        if (code == 0) {
            listener.setDataHasBeanLoadOver(true);
            state = BaseRVAdapter.STATE_ERROR;
        } else if (code == SmError.ERROR_NO_MORE.errorCode) {
            listener.setDataHasBeanLoadOver(true);
            state = BaseRVAdapter.STATE_NO_MORE;
        } else {
            listener.setDataHasBeanLoadOver(false);
            state = BaseRVAdapter.STATE_RETRY;
        }
        String message = ExceptionHandler.catchTheError(this, data == null ? null : data.getError());
        if (adapter != null) {
            // "No more" keeps the row's own text and takes no tap.
            boolean noMore = state == BaseRVAdapter.STATE_NO_MORE;
            adapter.notifyLoadingViewItemViewStateChanged(state, !noMore, v -> {
                adapter.notifyLoadingViewItemViewStateChanged(BaseRVAdapter.STATE_LOADING);
                loadMore();
            }, noMore ? null : message);
            List<?> shown = adapter.getData();
            if (shown != null && !shown.isEmpty() && mViewModel != null
                    && data != null && data.getPage() == mViewModel.getDefaultPage()) {
                SmToast.showToast(this, message);
            }
        }
        return true;
    }
}
