package com.im.happyandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;

/**
 * The start: runs the stand-in server, launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * follows the activities it starts (splash, then login or main) for -Dapp.millis each (default 3000),
 * prints the view tree of the screen it reaches and, with -Dapp.screenshot=FILE, writes a PNG of it.
 * -Dapp.signedIn=true signs a stand-in user in first. Surefire's default includes don't match it, so
 * `mvn test` skips it; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        StandInServer server = Backend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("app.signedIn")) {
            com.google.gson.JsonObject user = server.addUser("13800000000", "Visitor");
            for (int i = 1; i <= 3; i++) server.addUser("1380000000" + i, "Neighbour " + i);
            Backend.signIn(user);
            com.im.happyandroid.utils.MMKVUtils.INSTANCE.saveValue("privacy_guide_agree", true);
        }
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = null;
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + cls.getName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            long end = System.currentTimeMillis() + Long.getLong("app.millis", 3000);
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, 0, activity.getResources());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) dump(d.getWindow().getDecorView(), 0, activity.getResources());
        }
        String shot = System.getProperty("app.screenshot");
        if (shot != null) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + shot);
        }
        server.stop();
    }

    private static void dump(View v, int depth, Resources res) {
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(res.getResourceEntryName(v.getId())); } catch (Resources.NotFoundException ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
        }
    }
}
