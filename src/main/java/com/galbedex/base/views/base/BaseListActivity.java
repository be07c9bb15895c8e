package com.galbedex.base.views.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.mvvm.view.ISmToolbar;
import com.galbedex.base.mvvm.view.SmToolbar;
import com.galbedex.base.presenter.BasePresenter;
import com.galbedex.base.util.annotation.Presenter;
import com.galbedex.base.views.impl.IBaseListView;
import com.galbedex.base.views.impl.OnCreateListAdapterListener;
import com.galbedex.lib.common.view.SmToast;
import com.galbedex.lib.net.error.ExceptionHandler;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A screen of one list with pull-to-refresh. The layout of {@link #getLayoutId()} is the content
 * (with sm_toolbar_layout for the title); the presenter is made from the class's
 * {@link Presenter} annotation and bound to the screen until it is destroyed. Pulling, or
 * {@link PtrFrameLayout#autoRefresh()}, loads page {@link #getDefaultPageOne()}; the screen stops
 * the refresh when the presenter reports the load done or failed.
 */
public abstract class BaseListActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseListView {

    private P presenter;
    private ISmToolbar toolbar;
    private PtrFrameLayout ptrFrameLayout;

    public abstract int getLayoutId();

    public abstract RecyclerView getRecyclerView();

    /** Loads a page of the list; the first is {@link #getDefaultPageOne()}. */
    public abstract void loadData(int page);

    /** Called once from onCreate, after the content view is set and the presenter is bound. */
    public abstract void onSmViewCreated();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Presenter annotation = getClass().getAnnotation(Presenter.class);
        if (annotation != null) {
            try {
                presenter = (P) annotation.value()
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the presenter of " + getClass(), e);
            }
            presenter.bindView(this);
        }
        toolbar = new SmToolbar(getWindow().getDecorView());
        toolbar.setToolBarBack(v -> onBackPressed());
        onSmViewCreated();
    }

    public P getPresenter() {
        return presenter;
    }

    public int getDefaultPageOne() {
        return 1;
    }

    public void setToolBarTitle(CharSequence title) {
        toolbar.setToolBarTitle(title);
    }

    /**
     * @param color    status bar colour
     * @param darkFont dark status bar icons (API 23 and later)
     */
    public void setStatusBar(int color, boolean darkFont) {
        getWindow().setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The pull-to-refresh around the list: a pull loads the first page. */
    public void setPtrFrameLayout(PtrFrameLayout layout) {
        ptrFrameLayout = layout;
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        layout.setHeaderView(header);
        layout.addPtrUIHandler(header);
        layout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                RecyclerView list = getRecyclerView();
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list != null ? list : content, headerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(getDefaultPageOne());
            }
        });
    }

    /** Puts the listener's adapter (and layout manager, or a vertical one) on the list. */
    public void initRecyclerViewOrListView(OnCreateListAdapterListener listener) {
        RecyclerView list = getRecyclerView();
        RecyclerView.LayoutManager manager = listener.onCreateLayoutManager();
        list.setLayoutManager(manager != null ? manager : new LinearLayoutManager(this));
        Object adapter = listener.onCreateRecyclerViewAdapter();
        if (adapter instanceof RecyclerView.Adapter) {
            list.setAdapter((RecyclerView.Adapter<?>) adapter);
        }
    }

    @Override
    public void onLoadDataCompleted(boolean success) {
        if (ptrFrameLayout != null && ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void onLoadDataFailed(Throwable e) {
        SmToast.showToast(this, ExceptionHandler.catchTheError(this, e));
        onLoadDataCompleted(false);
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
        if (presenter != null) {
            presenter.unBindView();
        }
    }
}
