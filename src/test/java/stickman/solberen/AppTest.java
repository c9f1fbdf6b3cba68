/*
 * Runs App.init against JSON files under the test resources' sdk-config folder and checks the
 * exact RequestListener calls for a current version, a newer normal or forced version, and an
 * unreadable config.
 */
package stickman.solberen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The clone taken per test instance is put back after each test, so the endpoint set here
     * never leaks into other tests.
     */
    private final Properties saved = (Properties) System.getProperties().clone();

    @After
    public void restoreEndpoint() {
        System.setProperties(saved);
    }

    private List<String> calls(int appId, int versionCode) throws InterruptedException {
        // App.init appends the app id, so app 1 reads sdk-config/1.
        System.setProperty("solberen.endpoint", getClass().getResource("/sdk-config/").toString());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        App.init(appId, activity, "", "", "", versionCode, (RequestListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RequestListener.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args))));
        // Polls up to about five seconds, idling the main looper each round so the posted result
        // runs.
        for (int i = 0; i < 500 && !String.valueOf(calls).contains("onFinish"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls;
    }

    @Test
    public void sameVersionGivesOnlyFinish() throws Exception {
        assertEquals(List.of("onFinish[1, 8]"), calls(1, 8));
    }

    @Test
    public void newerVersionGivesUpdateThenFinish() throws Exception {
        assertEquals(List.of("onUpdate[true]", "onFinish[1, 8]"), calls(1, 7));
        // App 2's config has the newer version 9 with forceUpdate true, which arrives as
        // onUpdate(false).
        assertEquals(List.of("onUpdate[false]", "onFinish[2, 9]"), calls(2, 7));
    }

    @Test
    public void unreadableConfigStillFinishes() throws Exception {
        assertEquals(List.of("onFinish[0, null]"), calls(3, 7));
    }
}
