package com.ixbenex.saomafufuwu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.network.NormalServer;
import com.ixbenex.saomafufuwu.stub.BackendStub;
import com.ixbenex.saomafufuwu.utils.BitmapFileSetting;
import com.ixbenex.saomafufuwu.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in with stubs/server/data.json for each test, logs the app in as the top
 * agent and clears what the photo screens keep in Constants.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected static final String TOP_TOKEN = "tok-a1-top";

    protected BackendStub server;

    @Before
    public void startServer() throws Exception {
        server = BackendStub.start(new File(System.getProperty("stub.data")), 0);
        login(TOP_TOKEN);
        for (Field field : Constants.class.getFields()) {
            field.set(null, field.getType() == boolean.class ? (Object) false : "");
        }
    }

    @After
    public void stopServer() {
        server.stop();
        shadowOf(getMainLooper()).idle();
    }

    protected void login(String token) {
        MyApplication.sp.edit().putString(NormalServer.SERVER_URL_KEY, server.baseUrl())
                .putString("login_token_f", token).commit();
    }

    /** Lets the main looper run until the condition holds, as the screen waits for an answer. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Drags the list's layout upwards, as a user pulls for more at the end of the list. */
    protected static void pullUp(View layout) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the entry with this text in the dialog on top. */
    protected static void clickDialogEntry(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View entry = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no entry " + text, entry);
        click(entry);
    }

    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo as the camera or the gallery would give it. */
    protected static File jpeg() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        BitmapFileSetting.saveBitmapFile(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888), file.getPath());
        return file;
    }

    /** Taps the view that opens the photo dialog, picks the gallery and hands back the photo. */
    protected static void pickFromGallery(Activity activity, int viewId, File photo) throws Exception {
        click(activity.findViewById(viewId));
        clickDialogEntry("从相册选择");
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertTrue(Intent.ACTION_PICK.equals(pick.getAction()));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
