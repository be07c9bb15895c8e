package app.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import app.common.api.LoadingDialogProvider;
import app.common.api.ServiceLocator;
import com.galbedex.base.SmApplication;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.presenter.ICommonMode;
import com.galbedex.base.views.H5PayActivity;
import com.galbedex.lib.db.entity.MainInfoJson;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {

    @Test
    public void modulesAreFoundRegisteredAndServeTheirModelAndDialogs() throws Exception {
        server.StandInServer.start();
        SmApplication.init(RuntimeEnvironment.getApplication());
        CacheProviderManager.init(RuntimeEnvironment.getApplication());
        ModuleClientManager.init(RuntimeEnvironment.getApplication());

        CommonModule module = CommonModule.getInstance();
        assertSame(module, CommonModule.fetchInstance());
        assertSame(H5PayActivity.class, ModuleClientManager.getPageRouters().get("smweather://sm.mrkj.comh5/pay"));
        assertSame(module, ServiceLocator.getInstance().getService(RuntimeEnvironment.getApplication(), LoadingDialogProvider.class));

        Activity activity = Robolectric.setupActivity(Activity.class);
        Disposable request = Disposables.empty();
        Dialog dialog = ServiceLocator.instance().getApi(activity, LoadingDialogProvider.class)
                .createSubscriptionDialog(activity, "加载中", true, request);
        dialog.show();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(request.isDisposed());

        AtomicReference<List<MainInfoJson>> news = new AtomicReference<>();
        ((ICommonMode) module.getModelClient()).getMainInfoList(7, false, 2, new ResultUICallback<List<MainInfoJson>>() {
            @Override
            public void onNext(List<MainInfoJson> list) {
                news.set(list);
            }
        });
        for (int i = 0; i < 200 && news.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("腊八节的由来与习俗", news.get().get(0).getTitle());
    }
}
