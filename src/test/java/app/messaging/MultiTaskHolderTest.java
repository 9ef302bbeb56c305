package app.messaging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHolderTest {

    @Test
    public void permissionChecksAreCachedAfterTheFirstAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        MultiTaskHolder.instance = null;
        MultiTaskHolder holder = MultiTaskHolder.getInstance();
        assertSame(holder, MultiTaskHolder.getInstance());
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        assertTrue(holder.hasNetworkStatePermission(app));
        assertFalse(holder.hasWakeLockPermission(app));
        // Later answers come from the cache, not from the system.
        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        assertTrue(holder.hasNetworkStatePermission(app));
        assertFalse(holder.hasWakeLockPermission(app));
    }
}
