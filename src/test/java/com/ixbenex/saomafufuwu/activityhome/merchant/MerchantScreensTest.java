/*
 * Drives the merchant list screen and the screens it opens, using Robolectric against the
 * inherited test server. The server's answers depend on the token set by login. Rows are read by
 * having the adapter build each row view and taking its store name. Filters are exercised through
 * the latest AlertDialog. Requests finish asynchronously, so each check waits on the visible
 * result rather than asserting right away.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.ScreenTestBase;
import com.ixbenex.saomafufuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.code.bankphoto.JisuanshuPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.PhotoIDActivity;
import com.ixbenex.saomafufuwu.activityhome.merchant.photo.TopPhotoActivity;
import com.ixbenex.saomafufuwu.activityhome.search.SearchMerchantActivity;
import com.ixbenex.saomafufuwu.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantScreensTest extends ScreenTestBase {

    /**
     * Holds the list screen that rows() and pick() read, so it must be assigned by openList or
     * directly before they are used.
     */
    private MerchantListActivity list;

    /**
     * setup runs create, start and resume, which triggers the first page request. The method then
     * waits until the adapter holds exactly the given count, which may be 0 for an empty list.
     */
    private MerchantListActivity openList(int rows) throws Exception {
        list = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
        waitUntil(() -> rows().size() == rows);
        return list;
    }

    private List<String> rows() {
        ListView view = list.findViewById(R.id.merch_listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each time. The name is
            // therefore read from the adapter's data, not from whatever the ListView has laid out.
            View row = view.getAdapter().getView(i, null, view);
            rows.add(((TextView) row.findViewById(R.id.tv_item_store_name)).getText().toString());
        }
        return rows;
    }

    /** Opens a filter and picks its entry; gives back what the filter offered. */
    private List<String> pick(int filterId, int entry) {
        click(list.findViewById(filterId));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            entries.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        // Idling the main looper runs the pick's click handler, and the request it starts, before
        // the method returns.
        shadowOf(dialog).clickOnItem(entry);
        shadowOf(getMainLooper()).idle();
        return entries;
    }

    @Test
    public void theListShowsAPageAndAPullUpAtTheEndAppendsTheNextEvenAfterAFailedOne() throws Exception {
        openList(15);
        assertEquals("好味面馆", rows().get(0));
        ListView view = list.findViewById(R.id.merch_listview);
        // Selecting index 14 moves to the last of the 15 rows, and the short idle lets that
        // settle, so the pull-up below happens at the end of the list.
        view.setSelection(14);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // An unknown token makes this next-page request fail with the login-expired prompt.
        login("nobody");
        pullUp(list.findViewById(R.id.flow_refreshLayout));
        waitUntil(() -> "登录已失效，请重新登录".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // With a valid token, the second pull-up loads the next page. 18 rows means the first 15
        // are kept and 3 are appended after the failed attempt.
        login(TOP_TOKEN);
        pullUp(list.findViewById(R.id.flow_refreshLayout));
        waitUntil(() -> rows().size() == 18);
        assertEquals("安心母婴", rows().get(17));
    }

    @Test
    public void theAgentFilterOffersLowerAgentsThenThePickedAgentsOwn() throws Exception {
        openList(15);
        // The first opening offers two agents. Picking index 0 narrows the list to that agent's 4
        // merchants and puts the agent's name on the filter label.
        assertEquals("[宁波顺达代理, 温州恒信代理]", pick(R.id.ll_merch_agent, 0).toString());
        waitUntil(() -> rows().size() == 4);
        assertEquals("宁波顺达代理", text(list, R.id.tv_merch_agent));
        assertEquals("顺达五金店", rows().get(0));
        // Opening the filter again offers the picked agent's own lower agents instead. Picking the
        // first narrows the list to one row.
        assertEquals("[余姚小李代理, 慈溪小王代理]", pick(R.id.ll_merch_agent, 0).toString());
        waitUntil(() -> rows().size() == 1);
        assertEquals("[余姚杨梅铺]", rows().toString());
    }

    @Test
    public void theStateFilterSendsTheChosenStateAndAllSendsNone() throws Exception {
        openList(15);
        // Entry 3 sets the label to that state and leaves 3 matching rows. Entry 0, picked below,
        // restores all 15.
        pick(R.id.ll_agent_state, 3);
        waitUntil(() -> rows().size() == 3);
        assertEquals("审核失败", text(list, R.id.tv_agent_state));
        assertEquals("[老街小吃, 小城烘焙, 一品烧烤]", rows().toString());
        pick(R.id.ll_agent_state, 0);
        waitUntil(() -> rows().size() == 15);
    }

    @Test
    public void searchAndRowsOpenTheirScreensAndTheListReloadsOnReturn() throws Exception {
        openList(15);
        // The search field starts its screen with a plain startActivity, not for a result.
        click(list.findViewById(R.id.et_merch_search));
        assertEquals(SearchMerchantActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        ListView view = list.findViewById(R.id.merch_listview);
        // Clicking position 1 opens the details screen for a result with request code 2035, and
        // passes the row's store name as an extra.
        view.performItemClick(view, 1, 1);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(2035, opened.requestCode);
        assertEquals("鲜果超市", opened.intent.getStringExtra("bank_info_store_name_f"));
        // The token is switched before the result arrives, so the 2 rows that follow can only come
        // from a fresh request on return.
        login("tok-a3-mid");
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> rows().size() == 2);
    }

    @Test
    public void anEmptyListShowsNoDataAndABadTokenThePrompt() throws Exception {
        // This token's list is empty, so openList(0) waits for an empty adapter and the no-data
        // view then appears.
        login("tok-a5-low");
        openList(0);
        waitUntil(() -> list.findViewById(R.id.ll_merch_nodata).getVisibility() == View.VISIBLE);
        login("nobody");
        // A new list screen with an unknown token shows the login-expired prompt instead of rows.
        list = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已失效，请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void merchantDataShowsTheStoreAndEachPhotoScreensState() throws Exception {
        openList(15);
        ListView view = list.findViewById(R.id.merch_listview);
        // Position 3 is the fourth row, whose store, state and time are checked on the details
        // screen.
        view.performItemClick(view, 3, 3);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // The details screen is built from the exact intent the list sent, so its fields come from
        // that intent's extras.
        ActivityController<MerchantDataActivity> controller = Robolectric.buildActivity(MerchantDataActivity.class, intent).setup();
        MerchantDataActivity data = controller.get();
        assertEquals("老街小吃", text(data, R.id.tv_merch_data_name));
        assertEquals("审核失败", text(data, R.id.tv_merch_data_status));
        assertEquals("2024-05-24 13:28:00", text(data, R.id.tv_merch_data_time));
        assertEquals("未上传", text(data, R.id.tv_merch_data_top));
        click(data.findViewById(R.id.ll_merch_data_top));
        assertEquals(TopPhotoActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        // These static fields are read again on resume, which is why pause and resume bring the
        // labels up to date.
        Constants.STORE_PHOTO_TOP = "u";
        Constants.STORE_PHOTO_ZHENG = "u";
        controller.pause().resume();
        assertEquals("已上传", text(data, R.id.tv_merch_data_top));
        // With only the front ID photo set, the ID row still reads not uploaded.
        assertEquals("未上传", text(data, R.id.tv_merch_data_id));
        click(data.findViewById(R.id.ll_merch_data_id));
        assertEquals(PhotoIDActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        // Back finishes with RESULT_OK, the result code the list's return test sends to trigger a
        // reload.
        click(data.findViewById(R.id.ll_bass_back));
        assertTrue(data.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
    }

    @Test
    public void addMerchantDataOpensTheAddAndBankPhotoScreens() {
        // The add screen is opened with no extras, and its settlement photo row starts as not
        // uploaded.
        ActivityController<AddMerchantDataActivity> controller = Robolectric.buildActivity(AddMerchantDataActivity.class).setup();
        AddMerchantDataActivity add = controller.get();
        assertEquals("未上传", text(add, R.id.tv_add_data_jiesuanshu));
        click(add.findViewById(R.id.ll_add_data_jiesuanshu));
        assertEquals(JisuanshuPhotoActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        Constants.STORE_PHOTO_JIESUANSHU = "u";
        controller.pause().resume();
        assertEquals("已上传", text(add, R.id.tv_add_data_jiesuanshu));
    }
}
