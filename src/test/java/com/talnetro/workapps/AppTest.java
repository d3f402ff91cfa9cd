package com.talnetro.workapps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.handledao.GreenDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.utilsmanager.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.chat.ChatServer;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Base of the app's Robolectric tests: the REST and chat stand-ins up and empty, a clean local
 * database, and helpers to wait for answers (they arrive on background threads and are handed
 * to the main looper) and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void standIns() {
        StandInServer.start();
        Store.reset();
        ChatServer.get().reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ButterKnife's click debounce is process-wide and re-enabled by a message that an earlier
        // test's looper may have dropped
        try {
            java.lang.reflect.Field on = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            on.setAccessible(true);
            on.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the database helper is a process-wide singleton: start each test from empty tables
        android.database.sqlite.SQLiteDatabase db = GreenDaoHelper.getInstance(BaseApplication.application).db;
        try (android.database.Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null)) {
            while (c.moveToNext()) db.execSQL("DELETE FROM \"" + c.getString(0) + "\"");
        }
    }

    /** Runs the main looper (its clock moving 50 ms a turn) until cond holds; fails after 30 s. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network answers arrive for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough to hold all its rows. */
    public static <T extends View> T expand(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 6000);
        return v;
    }

    /** Every text that a visible TextView under root shows, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The next activity that the app asked to start, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        if (shadowOf(BaseApplication.application).peekNextStartedActivity() == null) {
            waitUntil(() -> shadowOf(BaseApplication.application).peekNextStartedActivity() != null);
        }
        Intent intent = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A registered user with a password, member (admin) of a new organization. */
    public static Store.Org orgWithUser(String orgName, String userName, String mobile, String password) {
        Store.User u = Store.addUser(userName, mobile, null, password);
        return Store.addOrg(orgName, u);
    }

    /** Signs the user in the way the app stores a login: personal and organization tokens, user and organization. */
    public static void signIn(Store.User u, Store.Org org) {
        PersonalTokenBean pt = new PersonalTokenBean(Store.issueToken(u, null, false), "refresh-" + u.id, Store.tokenLifetime, DateUtils.getNowStringDate(), false);
        Store.refreshTokens.put(pt.refresh_token, u.id);
        SavePersonalTokenInfo.getInstance().saveLoginInfo(pt);
        BaseApplication.setUserId(u.id);
        UserInfoBean info = new UserInfoBean();
        info.sub = u.id;
        info.realname = u.name;
        info.mobile = u.mobile;
        info.password_setted = u.password != null;
        UserInfoDaoHelper.getInstance().saveUserInfo(info);
        if (org != null) {
            CompanyTokenBean ct = new CompanyTokenBean();
            ct.access_token = Store.issueToken(u, org, false);
            ct.expires_in = Store.tokenLifetime;
            ct.time = DateUtils.getNowStringDate();
            SaveCompanyTokenInfo.getInstance().saveTokenInfo(ct);
            OrganizationBean ob = new OrganizationBean();
            ob.id = org.id;
            ob.name = org.name;
            OrganizationDaoHelper.getInstance().saveOrganization(ob);
        }
    }

    /** Saves what the activity's window shows as target/screenshots/name.png (Robolectric's native graphics). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
