package com.galbedex.base.views.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galbedex.base.presenter.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a presenter: the layout of {@link #getLayoutId()} is set, the presenter is made
 * from the type argument P (when it names a concrete class) and bound to the screen while it
 * lives, then {@link #onSmViewCreated()} runs.
 */
public abstract class BaseActivity<P extends BasePresenter<?>> extends AppCompatActivity {

    protected Context mContext;
    protected P presenter;

    public abstract int getLayoutId();

    /**
     * Called once from onCreate, after the layout is set.
     */
    public abstract void onSmViewCreated();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        presenter = createPresenter();
        if (presenter != null) {
            ((BasePresenter) presenter).bindView(this);
        }
        setContentView(getLayoutId());
        onSmViewCreated();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        if (!(arg instanceof Class) || java.lang.reflect.Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
            return null;
        }
        try {
            return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + arg, e);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unBindView();
        }
    }

    /**
     * @param transparent the content is laid out under a transparent status bar
     * @param darkFont    dark status bar icons
     */
    public void setStatusBar(boolean transparent, boolean darkFont) {
        ImmersionBar bar = ImmersionBar.with(this);
        if (transparent) {
            bar.transparentStatusBar();
        }
        bar.statusBarDarkFont(darkFont, 0.2f).init();
    }

    /**
     * The int extra of key; routes pass their parameters as strings, which are read as numbers.
     */
    public int getIntExtra(String key, int defaultValue) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                // not a number: the default
            }
        }
        return defaultValue;
    }
}
