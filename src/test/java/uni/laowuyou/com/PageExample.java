/*
 * Runs a launch the way Android and the page would, and prints each event the page's callback gets
 * so a person can read it; it asserts nothing. A tapped notification carrying member and group
 * extras opens MyPandoraEntry before any page exists. Only then is PushTool attached to that
 * activity and registerPush called. That order shows what an early tap turns into once the page
 * registers.
 */
package uni.laowuyou.com;

import android.content.Intent;

import io.dcloud.feature.uniapp.common.UniModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android and the page would: a tapped notification opens MyPandoraEntry, then
 * the page makes the PushTool module and registers for push, printing every event it receives.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class PageExample {
    @Test
    public void start() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MyPandoraEntry.class)
                .putExtra("member", "{\"id\":1001,\"name\":\"worker\"}")
                .putExtra("group", "{\"id\":7}");
        MyPandoraEntry entry = Robolectric.buildActivity(MyPandoraEntry.class, tap).setup().get();

        PushTool module = new PushTool();
        // The host sets the module's instance before any page call, so the module is tied to the
        // entry activity that received the tap.
        module.mWXSDKInstance = new UniModule.Instance(entry);
        module.registerPush(data -> System.out.println("page receives: " + data));
    }
}
