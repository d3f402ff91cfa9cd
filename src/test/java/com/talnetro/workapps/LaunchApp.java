package com.talnetro.workapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.talnetro.workapps.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

/**
 * The README's start command (mvn test -Dtest=LaunchApp): starts the launcher activity under
 * Robolectric with the stand-ins up and a small data set (user 13800000000 / password demo1234,
 * member of "Demo Org"), prints what each screen shows, saves screenshots in target/screenshots,
 * agrees to the protocol and follows the app to its next screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        orgWithUser("Demo Org", "demo", "13800000000", "demo1234");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        Dialog consent = ShadowDialog.getLatestDialog();
        show(start, "1-start");
        if (consent != null && consent.isShowing()) {
            System.out.println("== dialog ==\n" + texts(consent.getWindow().getDecorView()));
            consent.findViewById(R.id.tv_agree).performClick();
        }
        waitUntil(start::isFinishing);
        Activity screen = start;
        for (int i = 2; i < 5; i++) {
            Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
            if (next == null) break;
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            settle();
            show(screen, i + "-" + screen.getClass().getSimpleName());
        }
    }

    private static void show(Activity a, String name) throws Exception {
        System.out.println("== " + a.getClass().getName() + " ==\n" + texts(a.getWindow().getDecorView()));
        System.out.println("screenshot: " + screenshot(a, name).getAbsolutePath());
    }
}
