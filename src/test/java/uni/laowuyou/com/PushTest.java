/*
 * Opens MyPandoraEntry with notification-tap intents and calls PushTool.registerPush, collecting
 * each event the page would get into a list and comparing it with expected maps. A tap event is a
 * map with type clickPushMessage and a payload string. Registration adds a pushId map holding the
 * register id and vendor type. The shared state is the static PushTool.backUniappCallback: tests
 * that expect taps forwarded at once set it before opening the activity. A tap made with no
 * callback is expected to be cached in SharedPreferences and replayed once, on the first
 * registerPush.
 */
package uni.laowuyou.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** A tapped notification reaching the page, and the page registering for push. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Holds events in the order they arrive. The assertions compare whole lists, so order and
     * duplicates both count.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void noPageYet() {
        // The callback is static and outlives a test. If it were not cleared, a tap in one test
        // would be added to an earlier test's list.
        PushTool.backUniappCallback = null;
    }

    /**
     * Extras are added per test. An intent with none is a plain launch, and
     * honorDeviceReportsHonorToken expects such a launch to produce no tap event.
     */
    private static Intent tap() {
        return new Intent(RuntimeEnvironment.getApplication(), MyPandoraEntry.class);
    }

    private static ActivityController<MyPandoraEntry> open(Intent tap) {
        return Robolectric.buildActivity(MyPandoraEntry.class, tap).setup();
    }

    private void registerPush(Activity page, List<Object> into) {
        PushTool module = new PushTool();
        module.mWXSDKInstance = new UniModule.Instance(page);
        // into::add serves as the page's UniJSCallback, so every invokeAndKeepAlive call the
        // module makes adds one entry to the list.
        module.registerPush(into::add);
    }

    private static Object click(String payload) {
        // Map.equals compares entries only, so any Map the module sends matches if it holds
        // exactly these two keys and values.
        return Map.of("type", "clickPushMessage", "payload", payload);
    }

    @Test
    public void tapsReachRegisteredPage() {
        // The callback is set before the activity opens, so taps are expected to be forwarded at
        // once instead of cached.
        PushTool.backUniappCallback = events::add;
        ActivityController<MyPandoraEntry> entry = open(tap().putExtra("member", "{\"id\":1}").putExtra("group", "{\"id\":7}"));
        // newIntent delivers a second tap to the same activity instance through onNewIntent, and
        // that tap is expected to be forwarded too.
        entry.newIntent(tap().putExtra("ident", "42"));

        // Member {"id":1} and group {"id":7} are expected merged as parsed JSON into
        // {"member":{"id":1},"group":{"id":7}}. The ident 42 stays a JSON string, giving
        // {"ident":"42"}.
        assertEquals(List.of(click("{\"member\":{\"id\":1},\"group\":{\"id\":7}}"), click("{\"ident\":\"42\"}")), events);
    }

    @Test
    public void tapRulesDecideWhatIsForwarded() {
        PushTool.backUniappCallback = events::add;
        // Member taps with type 1 or 2, and the two Xiaomi messages that follow, are each expected
        // to forward nothing.
        open(tap().putExtra("member", "{\"id\":1}").putExtra("type", "1"));
        open(tap().putExtra("member", "{\"id\":1}").putExtra("type", "2"));
        open(tap().putExtra("key_message", new MiPushMessage("{\"call\":1}", "请求与您语音通话")));
        open(tap().putExtra("key_message", new MiPushMessage("{\"call\":2}", "请求与您视频通知")));
        assertTrue(events.isEmpty());

        // A Xiaomi message is expected to forward its content, {"msg":3}, unchanged as the
        // payload.
        open(tap().putExtra("key_message", new MiPushMessage("{\"msg\":3}", "新消息")));
        // A member that is not JSON is expected to arrive as the raw string alone, with the group
        // extra not merged in.
        open(tap().putExtra("member", "not json").putExtra("group", "{\"id\":7}"));
        assertEquals(List.of(click("{\"msg\":3}"), click("not json")), events);
    }

    @Test
    public void registerPushReplaysCachedTapOnceThenReportsMixPushIdAndTaps() {
        // No callback is set, so this tap is expected to be cached in the AppPrefs file under
        // notInitCallbackCachePushDatKey.
        Activity page = open(tap().putExtra("member", "{\"id\":1}")).get();
        assertEquals("{\"id\":1}", page.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                .getString("notInitCallbackCachePushDatKey", null));

        registerPush(page, events);
        // This tap arrives after registration through the receiver installed at app start. It is
        // expected to reach the page as the third event, after the replay and the pushId.
        MixPushClient.getInstance().getPushReceiver().onNotificationMessageClicked(page, new MixPushMessage("{\"a\":2}"));

        assertEquals(3, events.size());
        assertEquals(click("{\"id\":1}"), events.get(0));
        Map<?, ?> pushId = (Map<?, ?>) events.get(1);
        assertEquals("pushId", pushId.get("type"));
        assertFalse(((String) pushId.get("pushRegisterId")).isEmpty());
        // MixPushClient.register names the platform after the lower-cased manufacturer, and that
        // name is what the page gets as pushRegisterType.
        assertEquals(android.os.Build.MANUFACTURER.toLowerCase(), pushId.get("pushRegisterType"));
        assertEquals(click("{\"a\":2}"), events.get(2));

        List<Object> again = new ArrayList<>();
        // A second registration on the same page gets only the pushId, which shows that the replay
        // removed the cached tap.
        registerPush(page, again);
        assertEquals(1, again.size());
        assertEquals("pushId", ((Map<?, ?>) again.get(0)).get("type"));
    }

    @Test
    public void honorDeviceReportsHonorToken() {
        // Robolectric resets ShadowBuild after each test, so only this test sees HONOR. Here
        // HonorPushClient reports support and its token is expected to be reported in place of a
        // MixPush id.
        ShadowBuild.setManufacturer("HONOR");
        registerPush(open(tap()).get(), events);

        // Exactly one event is expected, because a plain launch caches no tap and the Honor
        // client's unread message box comes back empty.
        assertEquals(1, events.size());
        Map<?, ?> pushId = (Map<?, ?>) events.get(0);
        assertEquals("pushId", pushId.get("type"));
        assertEquals("honor", pushId.get("pushRegisterType"));
        assertFalse(((String) pushId.get("pushRegisterId")).isEmpty());
    }
}
