package com.galbedex.base.model.module;

import android.content.Context;

import com.galbedex.base.SmApplication;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Holds the modules: init loads every BaseClient that META-INF/services names, starts it and
 * collects its routes.
 */
public class ModuleClientManager {
    private static final Map<Class<?>, BaseClient<?>> CLIENTS = new LinkedHashMap<>();
    private static final Map<String, Class<?>> PAGE_ROUTERS = new LinkedHashMap<>();

    public static synchronized void init(Context context) {
        for (BaseClient<?> client : ServiceLoader.load(BaseClient.class, BaseClient.class.getClassLoader())) {
            if (!CLIENTS.containsKey(client.getClass())) {
                register(context, client);
            }
        }
    }

    private static void register(Context context, BaseClient<?> client) {
        CLIENTS.put(client.getClass(), client);
        client.init(context);
        client.injectPageRouter(PAGE_ROUTERS);
    }

    /** The module of that class; one not loaded yet is made and started now. */
    public static synchronized <T> T of(Class<T> clazz) {
        BaseClient<?> client = CLIENTS.get(clazz);
        if (client == null) {
            try {
                client = (BaseClient<?>) clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + clazz, e);
            }
            register(SmApplication.getBaseContext(), client);
        }
        return clazz.cast(client);
    }

    /** Every route the modules registered: address to activity. */
    public static synchronized Map<String, Class<?>> getPageRouters() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(PAGE_ROUTERS));
    }

    public static synchronized void onDestory() {
        CLIENTS.clear();
        PAGE_ROUTERS.clear();
    }
}
