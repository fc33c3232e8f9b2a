/*
 * Tests the photo upload screens. Gallery and camera photos are shrunk to JPEG and uploaded, and
 * the returned URL is kept in a Constants static field. That field drives the delete button and
 * the complete button, and a reopened screen restores from it. Failed uploads show a prompt and
 * keep no URL. The ID-card screens track front and back separately. A table of every screen is run
 * through an error answer and through an answer that arrives after the screen has closed.
 */
package com.ixbenex.saomafufuwu.activityhome.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.ScreenTestBase;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddBusinessLicenceActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddPhotoIDActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddShouchiPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddTopPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.bankphoto.ChikarenPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.code.bankphoto.JisuanshuPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.BusinessLicenceActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.PhotoIDActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.ShouchiPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.TopPhotoActivity;
import com.ixbenex.saomafufuwu.network.NormalServer;
import com.ixbenex.saomafufuwu.utils.Constants;
import com.ixbenex.saomafufuwu.view.PhotographDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoScreensTest extends ScreenTestBase {

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so the screen has read its Constants field before
        // the test looks at it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static boolean complete(Activity a) {
        return a.findViewById(R.id.tv_base_complete).isEnabled();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Asserts the bytes are an 800x600 JPEG, as a 1600x1200 photo fitted into 800x900 gives. */
    private static void assert800x600Jpeg(byte[] bytes) throws Exception {
        // Checks the JPEG start marker before decoding. ImageIO.read returns null on data it
        // cannot read, which would fail later. A 1600x1200 photo scaled by min(800/1600, 900/1200)
        // = 0.5 gives 800x600.
        assertTrue("not a JPEG", bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        assertEquals(800, image.getWidth());
        assertEquals(600, image.getHeight());
    }

    private static byte[] fetch(String url) throws Exception {
        // Fetches what the server stored, so the check covers the uploaded bytes, not a local
        // file. execute runs synchronously.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static String prompt() {
        // Reads the latest AlertDialog's message, and fails if no dialog has been shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void galleryPhotoIsShrunkUploadedKeptAndDeleted() throws Exception {
        TopPhotoActivity activity = open(TopPhotoActivity.class);
        assertFalse(complete(activity));
        pickFromGallery(activity, R.id.iv_top_photo, jpeg());
        // The field is filled only when the upload answer arrives, so this waits out the upload.
        waitUntil(() -> !Constants.STORE_PHOTO_TOP.isEmpty());
        assertTrue(Constants.STORE_PHOTO_TOP.startsWith(server.baseUrl() + "upload/"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_top_delete));
        assertTrue(complete(activity));
        assert800x600Jpeg(fetch(Constants.STORE_PHOTO_TOP));
        click(activity.findViewById(R.id.tv_base_complete));
        assertTrue(activity.isFinishing());

        // A new instance reads the same static field, so the delete button and complete come back
        // without a new upload.
        TopPhotoActivity again = open(TopPhotoActivity.class);
        assertEquals(View.VISIBLE, visibility(again, R.id.iv_top_delete));
        assertTrue(complete(again));
        // Delete empties the field, hides the delete button and turns complete off.
        click(again.findViewById(R.id.iv_top_delete));
        assertEquals("", Constants.STORE_PHOTO_TOP);
        assertEquals(View.GONE, visibility(again, R.id.iv_top_delete));
        assertFalse(complete(again));
    }

    /** The phone's media provider, which hands the camera a content Uri for its output file. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraShotIsShrunkInPlaceAndUploaded() throws Exception {
        // Registering under MediaStore.AUTHORITY makes the screen's lookups on that authority
        // reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AddShouchiPhotoActivity activity = open(AddShouchiPhotoActivity.class);
        click(activity.findViewById(R.id.iv_shou_photo));
        clickDialogEntry("拍照");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is started for a result with request code 6000 and the image-capture action.
        assertEquals(6000, capture.requestCode);
        // The camera's output file name is stored in PhotographDialog's preferences under "img" in
        // Image_SAVEDIR. The test photo is copied there as if the camera had written it.
        File shot = new File(PhotographDialog.Image_SAVEDIR, PhotographDialog.mSp.getString("img", ""));
        Files.copy(jpeg().toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // With a null data intent, the screen must find the shot by the stored file name.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitUntil(() -> !Constants.ADD_STORE_PHOTO_SHOUCHI.isEmpty());
        assertTrue(Constants.ADD_STORE_PHOTO_SHOUCHI.startsWith(server.baseUrl() + "upload/"));
        // The file on disk now holds the shrunk 800x600 version, and the server got exactly those
        // bytes.
        byte[] saved = Files.readAllBytes(shot.toPath());
        assert800x600Jpeg(saved);
        assertArrayEquals(saved, fetch(Constants.ADD_STORE_PHOTO_SHOUCHI));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_shou_delete));
        assertTrue(complete(activity));
    }

    @Test
    public void failedUploadsPromptAndKeepNoUrl() throws Exception {
        // An unknown token makes the server reject the upload with the login-expired prompt. No
        // URL is kept, no delete button shows and complete stays off.
        login("nobody");
        JisuanshuPhotoActivity rejected = open(JisuanshuPhotoActivity.class);
        pickFromGallery(rejected, R.id.iv_jiesuan_photo, jpeg());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已失效，请重新登录", prompt());
        assertEquals("", Constants.STORE_PHOTO_JIESUANSHU);
        assertEquals(View.GONE, visibility(rejected, R.id.iv_jiesuan_delete));
        assertFalse(complete(rejected));

        // The first dialog is kept so the wait below can spot a newer one.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        login(TOP_TOKEN);
        // A stopped server makes the upload fail without any answer, which gives the upload-photo
        // prompt instead of the login one.
        server.stop();
        AddTopPhotoActivity offline = open(AddTopPhotoActivity.class);
        pickFromGallery(offline, R.id.iv_top_photo, jpeg());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals(offline.getString(R.string.app_upload_photo), prompt());
        assertEquals("", Constants.ADD_STORE_PHOTO_TOP);
        assertEquals(View.GONE, visibility(offline, R.id.iv_top_delete));
        assertFalse(complete(offline));
    }

    @Test
    public void idCardCompletesOnceFrontAndBackAreUploaded() throws Exception {
        PhotoIDActivity activity = open(PhotoIDActivity.class);
        // The back-side label is noted first, so the test can show that a front upload leaves it
        // unchanged.
        String back = text(activity, R.id.tv_photo_fan);
        pickFromGallery(activity, R.id.iv_photo_zheng_camera, jpeg());
        waitUntil(() -> !Constants.STORE_PHOTO_ZHENG.isEmpty());
        assertTrue(Constants.STORE_PHOTO_ZHENG.startsWith(server.baseUrl() + "upload/"));
        assertEquals("", Constants.STORE_PHOTO_FAN);
        assertEquals(activity.getString(R.string.photo_id_zheng_uploaded), text(activity, R.id.tv_photo_zheng));
        assertEquals(back, text(activity, R.id.tv_photo_fan));
        assertFalse(complete(activity));

        pickFromGallery(activity, R.id.iv_photo_fan_camera, jpeg());
        waitUntil(() -> !Constants.STORE_PHOTO_FAN.isEmpty());
        assertTrue(Constants.STORE_PHOTO_FAN.startsWith(server.baseUrl() + "upload/"));
        // Each side gets its own upload and its own URL.
        assertNotEquals(Constants.STORE_PHOTO_ZHENG, Constants.STORE_PHOTO_FAN);
        assertEquals(activity.getString(R.string.photo_id_fan_uploaded), text(activity, R.id.tv_photo_fan));
        assertTrue(complete(activity));
    }

    @Test
    public void idCardSidesStayApartAndAreRestoredOnReopening() throws Exception {
        ChikarenPhotoActivity card = open(ChikarenPhotoActivity.class);
        String front = text(card, R.id.tv_photo_zheng);
        // Only the back side is uploaded here. The front field stays empty, and complete stays off
        // until both are set.
        pickFromGallery(card, R.id.iv_photo_fan_camera, jpeg());
        waitUntil(() -> !Constants.STORE_PHOTO_CHIKAREN_FAN.isEmpty());
        assertEquals("", Constants.STORE_PHOTO_CHIKAREN_ZHENG);
        assertEquals(card.getString(R.string.photo_id_fan_uploaded), text(card, R.id.tv_photo_fan));
        assertEquals(front, text(card, R.id.tv_photo_zheng));
        assertFalse(complete(card));

        // Presetting the static field before opening makes the screen show the front as uploaded
        // with no upload at all.
        Constants.ADD_STORE_PHOTO_ZHENG = server.baseUrl() + "upload/z.jpg";
        AddPhotoIDActivity add = open(AddPhotoIDActivity.class);
        assertEquals(add.getString(R.string.photo_id_zheng_uploaded), text(add, R.id.tv_photo_zheng));
        assertNotEquals(add.getString(R.string.photo_id_fan_uploaded), text(add, R.id.tv_photo_fan));
        assertFalse(complete(add));
        // With both sides preset, the reopened screen shows the back as uploaded and enables
        // complete.
        Constants.ADD_STORE_PHOTO_FAN = server.baseUrl() + "upload/f.jpg";
        add = open(AddPhotoIDActivity.class);
        assertEquals(add.getString(R.string.photo_id_fan_uploaded), text(add, R.id.tv_photo_fan));
        assertTrue(complete(add));
    }

    /** Each photo screen, the view that opens its photo dialog and the Constants field it fills. */
    private static final Object[][] SCREENS = {
            {TopPhotoActivity.class, R.id.iv_top_photo, "STORE_PHOTO_TOP"},
            {ShouchiPhotoActivity.class, R.id.iv_shou_photo, "STORE_PHOTO_SHOUCHI"},
            {BusinessLicenceActivity.class, R.id.iv_business_photo, "LICENCE_PHOTO_YINGYE"},
            {PhotoIDActivity.class, R.id.iv_photo_zheng_camera, "STORE_PHOTO_ZHENG"},
            {AddTopPhotoActivity.class, R.id.iv_top_photo, "ADD_STORE_PHOTO_TOP"},
            {AddShouchiPhotoActivity.class, R.id.iv_shou_photo, "ADD_STORE_PHOTO_SHOUCHI"},
            {AddBusinessLicenceActivity.class, R.id.iv_business_photo, "ADD_LICENCE_PHOTO_YINGYE"},
            {AddPhotoIDActivity.class, R.id.iv_photo_zheng_camera, "ADD_STORE_PHOTO_ZHENG"},
            {JisuanshuPhotoActivity.class, R.id.iv_jiesuan_photo, "STORE_PHOTO_JIESUANSHU"},
            {ChikarenPhotoActivity.class, R.id.iv_photo_zheng_camera, "STORE_PHOTO_CHIKAREN_ZHENG"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void errorAnswersAndAnswersAfterLeavingBreakNoPhotoScreen() throws Exception {
        // Each row gives a screen class, the view that opens its photo dialog, and the name of the
        // public static Constants field it fills. get(null) reads that static field.
        for (Object[] screen : SCREENS) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            int photo = (Integer) screen[1];
            Field url = Constants.class.getField((String) screen[2]);

            Activity activity = open(type);
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            // Pointing the server URL at a missing path makes the upload get an error answer. The
            // screen must then show the upload-photo prompt and leave its field empty.
            MyApplication.sp.edit().putString(NormalServer.SERVER_URL_KEY, server.baseUrl() + "missing/").commit();
            pickFromGallery(activity, photo, jpeg());
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            assertEquals(type.getName(), activity.getString(R.string.app_upload_photo), prompt());
            assertEquals("", url.get(null));

            // The second round expects a successful upload, so from here the app must reach the
            // working server again.
            login(TOP_TOKEN);
            ActivityController<? extends Activity> left = Robolectric.buildActivity(type).setup();
            pickFromGallery(left.get(), photo, jpeg());
            // Back is pressed and the screen destroyed while its upload may still be running. The
            // wait below passes only if the URL is still stored after the screen is gone.
            click(left.get().findViewById(R.id.ll_bass_back));
            left.pause().stop().destroy();
            waitUntil(() -> !"".equals(url.get(null)));
        }
    }
}
