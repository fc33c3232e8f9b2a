/*
 * Checks the agent details screen and the screens opened from it against the stub backend's data.
 * It covers the fields shown, the entries hidden at level three, QR codes decoded back to text,
 * and the clipboard copy. It also covers the delete results 2013 and 2014 and the reply to an
 * unknown token. Each target screen is built with the intent its tap produced, and tests idle the
 * main looper until network answers arrive.
 */
package com.ixbenex.saomafufuwu.activityhome.agent;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.ScreenTestBase;
import com.ixbenex.saomafufuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.saomafufuwu.activityhome.agent.details.AgentDetailsActivity;
import com.ixbenex.saomafufuwu.activityhome.agent.lower.LowerDailiActivity;
import com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails.LowerDetailsActivity;
import com.ixbenex.saomafufuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.saomafufuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgentScreensTest extends ScreenTestBase {

    /**
     * Starts the details screen for an agent id and level, then waits until its name is filled or
     * an alert shows. This lets both the success tests and the error tests use it.
     */
    private AgentDetailsActivity details(String id, String level) throws Exception {
        Intent intent = new Intent().putExtra("lower_agent_id_f", id).putExtra("lower_agent_level_f", level);
        // setup() drives the activity through create, start and resume before returning it.
        final AgentDetailsActivity activity = Robolectric.buildActivity(AgentDetailsActivity.class, intent).setup().get();
        // Waiting for either outcome keeps an error reply from stalling the helper; waitUntil's
        // timeout fails the test if neither comes.
        waitUntil(() -> !text(activity, R.id.tv_agent_deta_name).isEmpty() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    /** Taps an entry and gives back the screen it opened, started with the intent the tap made. */
    private static <T extends Activity> T open(Activity from, int entryId, Class<T> screen) {
        click(from.findViewById(entryId));
        // getNextStartedActivity removes the intent it returns, so each open call sees only its
        // own tap's intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a tap that opens the wrong screen fail here, before anything
        // is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String qrText(Activity activity, int id) throws Exception {
        // Reads the pixels back from the view's bitmap so ZXing's reader can decode them; the test
        // checks the content, not the image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into dark and light modules for the reader, and decode
        // throws if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void agentDetailsShowTheAgentAndOpenItsScreens() throws Exception {
        // Agent 2 at level 2; every value checked comes from the stub's data file.
        AgentDetailsActivity activity = details("2", "2");
        assertEquals("宁波顺达代理", text(activity, R.id.tv_agent_deta_name));
        assertEquals("浙江省宁波市鄞州区", text(activity, R.id.tv_agent_deta_region));
        assertEquals("二级代理", text(activity, R.id.tv_agent_deta_type));
        assertEquals("杭州汇通代理", text(activity, R.id.tv_agent_deta_shangji));
        open(activity, R.id.ll_agent_deta_shanghu, MerchantListActivity.class);
        LowerDailiActivity lower = open(activity, R.id.ll_agent_deta_yewuyuan, LowerDailiActivity.class);
        // The sub-agent list receives this agent's id under lower_daili_id_f.
        assertEquals("2", lower.getIntent().getStringExtra("lower_daili_id_f"));
    }

    @Test
    public void activationCodeShowsTheCodeItsQrAndCopiesIt() throws Exception {
        ActivationCodeActivity code = open(details("2", "2"), R.id.ll_agent_deta_jihuo, ActivationCodeActivity.class);
        assertEquals("宁波顺达代理", text(code, R.id.tv_code_name));
        assertEquals("A20002", text(code, R.id.tv_code_activation));
        // The QR holds the server's base URL plus code/ and the activation code, so it follows the
        // server this test started.
        assertEquals(server.baseUrl() + "code/A20002", qrText(code, R.id.iv_code_code));
        // Opened from the details screen, the more entry stays invisible.
        assertEquals(View.INVISIBLE, code.findViewById(R.id.ll_code_more).getVisibility());
        click(code.findViewById(R.id.iv_code_copy));
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A20002", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // With the server stopped, requests fail; the code screen must still open and leave its QR
        // image empty.
        server.stop();
        code = open(details("2", "2"), R.id.ll_agent_deta_jihuo, ActivationCodeActivity.class);
        assertNull(((ImageView) code.findViewById(R.id.iv_code_code)).getDrawable());
    }

    @Test
    public void activationCodeMoreOpensTheMerchantListOrTheAddForm() {
        // show_hide_more_f set to "1" makes the more entry visible; this screen is built directly,
        // not from a tap.
        Intent intent = new Intent().putExtra("show_hide_more_f", "1").putExtra("lower_jihuo_s_code_url_f", "u");
        ActivationCodeActivity code = Robolectric.buildActivity(ActivationCodeActivity.class, intent).setup().get();
        click(code.findViewById(R.id.ll_code_more));
        // Each dialog entry opens its own screen; the first intent is taken before the second tap
        // so the two checks don't mix.
        clickDialogEntry("查看商户列表");
        assertEquals(MerchantListActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        click(code.findViewById(R.id.ll_code_more));
        clickDialogEntry("填写商户资料");
        assertEquals(AddMerchantDataActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extensionCodeShowsTheSubCodeQr() throws Exception {
        ExtensionCodeActivity code = open(details("2", "2"), R.id.ll_agent_deta_tuozhan, ExtensionCodeActivity.class);
        assertEquals("宁波顺达代理", text(code, R.id.tv_extension_name));
        assertEquals("A20002", text(code, R.id.tv_extension_code));
        assertEquals(server.baseUrl() + "sub/A20002", qrText(code, R.id.iv_extension_code));
    }

    @Test
    public void levelThreeHidesTheSubAgentEntries() throws Exception {
        // Agent 4 at level 3: the extension entry, the sub-agent entry and the dialog's add entry
        // are all hidden.
        AgentDetailsActivity activity = details("4", "3");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_agent_deta_tuozhan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_agent_deta_yewuyuan).getVisibility());
        click(activity.findViewById(R.id.ll_bass_more));
        assertEquals(View.GONE, findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为其添加下级").getVisibility());
    }

    @Test
    public void deletingAnAgentToastsAndReturns2013() throws Exception {
        // Agent 3 is deleted here; the stub reloads data.json before each test, so other tests
        // still find it.
        AgentDetailsActivity activity = details("3", "2");
        click(activity.findViewById(R.id.ll_bass_more));
        // At level 2 the add entry is visible, the counterpart of the level three case.
        assertEquals(View.VISIBLE, findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为其添加下级").getVisibility());
        clickDialogEntry("删除代理账号");
        waitUntil(activity::isFinishing);
        // After a delete the details screen finishes with result code 2013.
        assertEquals(2013, shadowOf(activity).getResultCode());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Reopening the deleted agent brings the server's error alert and an empty name, showing
        // the delete reached the server.
        AgentDetailsActivity again = details("3", "2");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", text(again, R.id.tv_agent_deta_name));
    }

    @Test
    public void subAgentsListTheLowerAgentsAndReloadAfterADeleteReturns2014() throws Exception {
        LowerDailiActivity lower = open(details("2", "2"), R.id.ll_agent_deta_yewuyuan, LowerDailiActivity.class);
        ListView view = lower.findViewById(R.id.lower_daili_listview);
        // Waits for agent 2's two sub-agents from the stub data.
        waitUntil(() -> view.getAdapter().getCount() == 2);
        // Tapping the first row starts the lower details screen for a result.
        view.performItemClick(view, 0, 0);
        ShadowActivity.IntentForResult opened = shadowOf(lower).getNextStartedActivityForResult();
        LowerDetailsActivity activity = Robolectric.buildActivity(LowerDetailsActivity.class, opened.intent).setup().get();
        waitUntil(() -> text(activity, R.id.tv_agent_deta_name).equals("余姚小李代理"));
        click(activity.findViewById(R.id.ll_bass_more));
        clickDialogEntry("删除代理账号");
        waitUntil(activity::isFinishing);
        assertEquals(2014, shadowOf(activity).getResultCode());
        // Hands result 2014 back to the list as the framework would; the list must reload and drop
        // the deleted row, leaving one.
        shadowOf(lower).receiveResult(opened.intent, 2014, shadowOf(activity).getResultIntent());
        waitUntil(() -> view.getAdapter().getCount() == 1);
    }

    @Test
    public void lowerDetailsShowTheAgentAndOpenItsCodeAndMerchants() throws Exception {
        // Opened directly under the lower-agent id key, unlike the details screen's id and level
        // keys.
        Intent intent = new Intent().putExtra("lower_daili_details_id_f", "5");
        final LowerDetailsActivity activity = Robolectric.buildActivity(LowerDetailsActivity.class, intent).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_agent_deta_name).isEmpty());
        assertEquals("慈溪小王代理", text(activity, R.id.tv_agent_deta_name));
        assertEquals("宁波顺达代理", text(activity, R.id.tv_agent_deta_shangji));
        ActivationCodeActivity code = open(activity, R.id.ll_agent_deta_jihuo, ActivationCodeActivity.class);
        // Shows the lower agent's own activation code, not its parent's.
        assertEquals("A30005", text(code, R.id.tv_code_activation));
        open(activity, R.id.ll_agent_deta_shanghu, MerchantListActivity.class);
    }

    @Test
    public void anUnknownTokenShowsTheServersMessage() throws Exception {
        // A token the stub doesn't know; the server's reply must reach the user as an alert with a
        // non-empty message.
        login("nobody");
        details("2", "2");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
    }
}
