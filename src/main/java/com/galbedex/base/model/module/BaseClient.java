package com.galbedex.base.model.module;

import android.content.Context;

import java.util.Map;

/**
 * One module of the app: its context, its model (data) client and the pages it registers.
 * Modules are found by ServiceLoader (META-INF/services) and held by ModuleClientManager.
 */
public abstract class BaseClient<T> {
    private Context context;
    private T modelClient;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The module's model, made from getModelIMPLClass() on first use. */
    public synchronized T getModelClient() {
        if (modelClient == null) {
            try {
                modelClient = getModelIMPLClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + getModelIMPLClass(), e);
            }
        }
        return modelClient;
    }

    protected abstract Class<? extends T> getModelIMPLClass();

    /** Puts the module's routes (address to activity) into mapping. */
    protected abstract void injectPageRouter(Map<String, Class<?>> mapping);
}
