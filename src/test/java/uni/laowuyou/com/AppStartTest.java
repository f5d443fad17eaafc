package uni.laowuyou.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsManifestApplicationAndLaunchesMyPandoraEntry() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MyPandoraEntry.class.getName(), launch.getComponent().getClassName());
    }
}
