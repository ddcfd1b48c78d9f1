package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import assetpacks.ErrorStatus;
import axblare.torcsgreat.Store;
import store.UpdateService;
import tasks.TaskFuture;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearStore() {
        // The latest store version travels as a system property, so it is cleared after each test
        // to keep tests apart.
        System.clearProperty("store.latest.version");
    }

    AppUpdateManager manager() {
        // Builds the manager the same way the app does, from a local-testing config wrapped in the
        // component provider.
        return (AppUpdateManager) new ComponentProvider(new LocalTestingConfig(app)).delegate.get();
    }

    static TaskFuture answer(AppUpdateManager manager) {
        TaskFuture future = manager.requestUpdateInfo();
        // Binding and the service call finish on the main looper, so the future is complete only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return future;
    }

    @Test
    public void storeTellsWhetherItHasANewerVersion() throws Exception {
        Store.installUpdateService(app, new UpdateService());
        long version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        AppUpdateManager manager = manager();
        System.setProperty("store.latest.version", String.valueOf(version + 1));
        // The store reports one version above the installed one and the reply code is 2; with
        // equal versions it is 1.
        assertEquals(2, ((ErrorCode) answer(manager).getResult()).code);
        // Bound by now: the second request goes straight to the service.
        System.setProperty("store.latest.version", String.valueOf(version));
        assertEquals(1, ((ErrorCode) answer(manager).getResult()).code);
    }

    @Test
    public void failuresFailTheFuture() {
        // With no store installed the future fails at once, before any idle, with error code -9.
        assertEquals(-9, ((ErrorStatus) manager().requestUpdateInfo().exception).errorCode);
        // The store is there but its service gives no binder.
        Store.installUpdateService(app, null);
        assertTrue(answer(manager()).exception instanceof RemoteException);
        Store.installUpdateService(app, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        assertTrue(answer(manager()).exception.getCause() instanceof DeadObjectException);
        // When the bind action cannot be bound the future fails with a RemoteException.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_UPDATE_SERVICE");
        assertTrue(answer(manager()).exception instanceof RemoteException);
    }
}
