/*
 * Tests the two business-licence screens. It covers uploading the licence photo, filling the
 * number and date from a recognition answer, the long-term toggle, the date picker, and when the
 * complete button is enabled. It also covers how complete or back save the values into Constants
 * static fields and how a reopened screen reads them back. Tests that need a recognition answer
 * start their own MockWebServer with one queued reply. The other tests use the inherited server,
 * whose upload answer carries only an image URL.
 */
package com.ixbenex.saomafufuwu.activityhome.photo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.ScreenTestBase;
import com.ixbenex.saomafufuwu.activityhome.code.addphoto.AddBusinessLicenceActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.BusinessLicenceActivity;
import com.ixbenex.saomafufuwu.network.NormalServer;
import com.ixbenex.saomafufuwu.utils.Constants;
import com.ixbenex.saomafufuwu.utils.ObtainTime;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LicenceScreensTest extends ScreenTestBase {

    /**
     * The %s is filled with is_long_time: "0" for a dated licence, "1" for a long-term one.
     */
    private static final String RECOGNISED = "{\"status\":1,\"data\":{\"img_url\":\"http://x/l.jpg\","
            + "\"store_license_no\":\"91330100\",\"is_long_time\":\"%s\",\"store_license_time\":\"2030-01-31\"}}";

    /**
     * Set only by answer(). It stays null in tests that use the inherited server, hence the null
     * check on shutdown.
     */
    private MockWebServer mock;

    @After
    public void stopMock() throws Exception {
        if (mock != null) {
            mock.shutdown();
        }
    }

    /**
     * Exactly one answer is queued before the server starts, and the app's server URL is then
     * pointed at it, so the screen's upload gets that reply.
     */
    private void answer(String isLongTime) throws Exception {
        mock = new MockWebServer();
        mock.enqueue(new MockResponse().setBody(String.format(RECOGNISED, isLongTime)));
        mock.start();
        MyApplication.sp.edit().putString(NormalServer.SERVER_URL_KEY, mock.url("/").toString()).commit();
    }

    private void assertSentImgType1() throws Exception {
        // takeRequest without a timeout blocks until the screen's request has arrived.
        RecordedRequest request = mock.takeRequest();
        assertEquals("/api/upload", request.getPath());
        String body = request.getBody().readUtf8();
        // In the multipart body, a part's header line ends in name="img_type". Any further header
        // lines are skipped by the group, then a blank line follows, and the value must be exactly
        // 1. (?s) lets the outer .* span lines.
        assertTrue(body.matches("(?s).*name=\"img_type\"\r\n([^\r\n]+\r\n)*\r\n1\r\n.*"));
        assertTrue(body.matches("(?s).*name=\"token\"\r\n([^\r\n]+\r\n)*\r\n" + TOP_TOKEN + "\r\n.*"));
    }

    private static boolean complete(Activity a) {
        return a.findViewById(R.id.tv_base_complete).isEnabled();
    }

    private static int timeRow(Activity a) {
        // Checks that the label row and the text field share one visibility, then returns it, so a
        // single assertion covers both.
        assertEquals(a.findViewById(R.id.ll_business_time).getVisibility(), a.findViewById(R.id.tv_business_time).getVisibility());
        return a.findViewById(R.id.ll_business_time).getVisibility();
    }

    private static int icon(Activity a) {
        // getCreatedFromResId gives the drawable resource the icon was set from, showing whether
        // the open or the closed toggle image is in place.
        return shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_business_open)).getDrawable()).getCreatedFromResId();
    }

    private static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void recognisedDatedLicenceFillsTheFormAndCompleteSavesIt() throws Exception {
        answer("0");
        BusinessLicenceActivity activity = Robolectric.buildActivity(BusinessLicenceActivity.class).setup().get();
        pickFromGallery(activity, R.id.iv_business_photo, jpeg());
        // The photo URL is set only when the upload answer arrives, so its being non-empty marks
        // the end of the upload.
        waitUntil(() -> !Constants.LICENCE_PHOTO_YINGYE.isEmpty());
        assertSentImgType1();
        assertEquals("http://x/l.jpg", Constants.LICENCE_PHOTO_YINGYE);
        assertEquals("91330100", text(activity, R.id.et_business_account));
        assertEquals("2030-01-31", text(activity, R.id.et_business_time));
        assertFalse(Constants.openTime);
        assertEquals(View.VISIBLE, timeRow(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_business_delete).getVisibility());
        assertTrue(complete(activity));
        // Complete copies the shown number and date into the Constants fields and finishes the
        // screen.
        click(activity.findViewById(R.id.tv_base_complete));
        assertTrue(activity.isFinishing());
        assertEquals("91330100", Constants.LICENCE_ZHIZHAO_BIANHAO);
        assertEquals("2030-01-31", Constants.LICENCE_ZHIZHAO_TIME);
    }

    @Test
    public void recognisedLongTermLicenceSwitchesToLongTermAndSavesNoDate() throws Exception {
        answer("1");
        AddBusinessLicenceActivity activity = Robolectric.buildActivity(AddBusinessLicenceActivity.class).setup().get();
        // Before any upload, the toggle shows the closed icon, meaning dated mode.
        assertEquals(R.drawable.licence_close, icon(activity));
        pickFromGallery(activity, R.id.iv_business_photo, jpeg());
        waitUntil(() -> !Constants.ADD_LICENCE_PHOTO_YINGYE.isEmpty());
        assertSentImgType1();
        assertEquals("91330100", text(activity, R.id.et_business_account));
        // The answer still carries 2030-01-31, but with is_long_time "1" the date field stays
        // empty and the time row is hidden.
        assertEquals("", text(activity, R.id.et_business_time));
        assertTrue(Constants.ADD_openTime);
        assertEquals(R.drawable.licence_open, icon(activity));
        assertEquals(View.GONE, timeRow(activity));
        assertTrue(complete(activity));
        click(activity.findViewById(R.id.tv_base_complete));
        assertEquals("91330100", Constants.ADD_LICENCE_ZHIZHAO_BIANHAO);
        assertEquals("", Constants.ADD_LICENCE_ZHIZHAO_TIME);
    }

    @Test
    public void completeNeedsPhotoNumberAndDateUnlessLongTerm() throws Exception {
        // No answer() here, so the upload goes to the inherited server and returns only a URL. The
        // typed number survives the upload.
        BusinessLicenceActivity activity = Robolectric.buildActivity(BusinessLicenceActivity.class).setup().get();
        type(activity, R.id.et_business_account, "9133");
        assertFalse(complete(activity));
        pickFromGallery(activity, R.id.iv_business_photo, jpeg());
        waitUntil(() -> !Constants.LICENCE_PHOTO_YINGYE.isEmpty());
        assertTrue(Constants.LICENCE_PHOTO_YINGYE.startsWith(server.baseUrl() + "upload/"));
        assertEquals("9133", text(activity, R.id.et_business_account));
        assertFalse("dated mode needs a date", complete(activity));

        // Long-term mode hides the date row and needs no date, so the photo and number alone
        // enable complete.
        click(activity.findViewById(R.id.iv_business_open));
        assertTrue(Constants.openTime);
        assertEquals(View.GONE, timeRow(activity));
        assertTrue(complete(activity));
        // A number of only a space counts as empty and disables complete.
        type(activity, R.id.et_business_account, " ");
        assertFalse(complete(activity));
        type(activity, R.id.et_business_account, "9133");
        click(activity.findViewById(R.id.iv_business_open));
        assertFalse(Constants.openTime);
        assertEquals(View.VISIBLE, timeRow(activity));
        assertFalse(complete(activity));

        // With the date field empty, the picker opens on ObtainTime.endTime(). getMonthOfYear is
        // zero-based, hence the +1.
        click(activity.findViewById(R.id.et_business_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ShadowDatePickerDialog shadow = shadowOf(picker);
        assertEquals(ObtainTime.endTime(), String.format(Locale.CHINA, "%04d-%02d-%02d",
                shadow.getYear(), shadow.getMonthOfYear() + 1, shadow.getDayOfMonth()));
        // Month index 5 is June, so picking (2031, 5, 9) writes "2031-06-09".
        picker.updateDate(2031, 5, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2031-06-09", text(activity, R.id.et_business_time));
        assertTrue(complete(activity));
        // Reopening the picker starts from the date already in the field, again with the
        // zero-based month 5.
        click(activity.findViewById(R.id.et_business_time));
        shadow = shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(2031, shadow.getYear());
        assertEquals(5, shadow.getMonthOfYear());
        assertEquals(9, shadow.getDayOfMonth());
        ShadowDialog.getLatestDialog().dismiss();

        // Back saves the number and date just as complete does.
        click(activity.findViewById(R.id.ll_bass_back));
        assertTrue(activity.isFinishing());
        assertEquals("9133", Constants.LICENCE_ZHIZHAO_BIANHAO);
        assertEquals("2031-06-09", Constants.LICENCE_ZHIZHAO_TIME);

        // A new screen instance fills its fields from the saved Constants values.
        BusinessLicenceActivity again = Robolectric.buildActivity(BusinessLicenceActivity.class).setup().get();
        assertEquals("9133", text(again, R.id.et_business_account));
        assertEquals("2031-06-09", text(again, R.id.et_business_time));
        assertTrue(complete(again));
        // A stored date does not block long-term mode, so complete stays enabled after the toggle.
        click(again.findViewById(R.id.iv_business_open));
        assertTrue(complete(again));
        // Deleting clears the photo URL, and without a photo complete turns off.
        click(again.findViewById(R.id.iv_business_delete));
        assertEquals("", Constants.LICENCE_PHOTO_YINGYE);
        assertFalse(complete(again));
        // Leaving in long-term mode saves an empty date in place of 2031-06-09.
        click(again.findViewById(R.id.ll_bass_back));
        assertEquals("", Constants.LICENCE_ZHIZHAO_TIME);
    }
}
