/*
 * Checks what the app hands the system at start, using the one application that Robolectric builds
 * from the manifest for each test: the Application class, the launcher activity, the MixPush
 * receiver, the plugin list asset naming PushTool, the Honor push service, and the WeChat
 * activities. The receiver test never sets a receiver itself. It passes only if starting the
 * application put a MyMixPushReceiver into the MixPushClient singleton.
 */
package uni.laowuyou.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushReceiver;
import com.mixpush.core.MixPushClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uni.laowuyou.com.wxapi.WXEntryActivity;

/** App start, MixPush taps before the page registers, and what the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric creates a fresh application from the manifest for each test method, so no state
     * carries over between tests through this field.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsManifestApplicationAndLaunchesMyPandoraEntry() {
        // The unqualified Application is this package's class. The field's type spells out
        // android.app.Application to keep the two apart.
        assertTrue(app instanceof Application);

        // If no MAIN/LAUNCHER activity is declared, this returns null, and the next line then
        // fails with a NullPointerException instead of an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MyPandoraEntry.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void mixPushTapsFromStartUpReachMyMixPushReceiver() {
        // getPushReceiver returns only what setPushReceiver stored on the singleton, and nothing
        // in this test stores one.
        MixPushReceiver receiver = MixPushClient.getInstance().getPushReceiver();
        assertTrue(receiver instanceof MyMixPushReceiver);

        // A null payload is expected to open MyPandoraEntry and to show the toast text with a
        // trailing 0.
        receiver.onNotificationMessageClicked(app, new MixPushMessage(null));
        // getNextStartedActivity takes the start off Robolectric's queue, so this reads the start
        // made by this tap.
        assertEquals(MyPandoraEntry.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("点击了推送进入0", ShadowToast.getTextOfLatestToast());

        // For a JSON payload only the toast is checked: the same text without the 0. Any activity
        // start from this tap is not read.
        receiver.onNotificationMessageClicked(app, new MixPushMessage("{\"id\":1}"));
        assertEquals("点击了推送进入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostFindsPushToolModule() throws Exception {
        // The \A delimiter makes Scanner return the whole asset as one token. An empty asset would
        // make next() throw NoSuchElementException.
        String plugins = new Scanner(app.getAssets().open("dcloud_uniplugins.json")).useDelimiter("\\A").next();
        // Only the first plugin of the first nativePlugins entry is read, so PushTool has to stay
        // in that position in the asset.
        JSONObject module = new JSONObject(plugins).getJSONArray("nativePlugins").getJSONObject(0)
                .getJSONArray("plugins").getJSONObject(0);
        assertEquals("module", module.getString("type"));
        assertEquals("PushTool", module.getString("name"));
        // Class.forName loads the named class. A class string that no longer matches PushTool's
        // package fails with ClassNotFoundException, not an assertion.
        assertEquals(PushTool.class, Class.forName(module.getString("class")));
    }

    @Test
    public void manifestDeclaresHonorServiceAndWeChatActivities() throws Exception {
        PackageManager pm = app.getPackageManager();
        // setPackage limits resolution to this app, so the service that answers the Honor action
        // must be one this manifest declares.
        Intent honor = new Intent("com.hihonor.push.action.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyHonorMsgService.class.getName(), pm.resolveService(honor, 0).serviceInfo.name);
        // WeChat returns login and pay results by starting these activities from its own app,
        // which requires them to be exported.
        assertTrue(pm.getActivityInfo(new ComponentName(app, "uni.laowuyou.com.wxapi.WXEntryActivity"), 0).exported);
        assertTrue(pm.getActivityInfo(new ComponentName(app, "uni.laowuyou.com.wxapi.WXPayEntryActivity"), 0).exported);

        // setup runs the activity through create, start and resume, so it is live before onResp.
        // isFinishing then shows that the response path called finish().
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        weChat.onResp(new SendAuth.Resp());
        assertTrue(weChat.isFinishing());
    }
}
