/*
 * Drives SearchMerchantActivity in Robolectric and judges it only by what the screen shows. Typing
 * into the search field starts a lookup, and rows() reads the result list back through its adapter
 * as store names. Each test gets a freshly set-up activity from open(). The tests cover opening a
 * merchant and reloading on return, clearing and cancelling, empty pages on pull-up, and pull-ups
 * that fail or answer an older query. Results come back asynchronously, so the checks on rows
 * first wait with waitUntil.
 */
package com.ixbenex.saomafufuwu.activityhome.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.ScreenTestBase;
import com.ixbenex.saomafufuwu.activityhome.merchant.data.MerchantDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchMerchantActivityTest extends ScreenTestBase {

    private SearchMerchantActivity activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so the search field and
        // list are live before any test types.
        activity = Robolectric.buildActivity(SearchMerchantActivity.class).setup().get();
    }

    private List<String> rows() {
        ListView list = activity.findViewById(R.id.search_listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so the
            // text read is that position's data and never a recycled view's.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_item_store_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Only the text is set and no submit key is sent, so the tests rely on the activity searching
     * as the text changes.
     */
    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_search_content)).setText(text);
    }

    @Test
    public void typingSearchesAndATapOpensTheMerchantThenReloads() throws Exception {
        // With the backend data the tests use, "店" matches four stores, expected in the order
        // shown on the next lines.
        type("店");
        waitUntil(() -> rows().size() == 4);
        assertEquals("[阳光便利店, 悦读书店, 福满楼饭店, 绿源花店]", rows().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_delete).getVisibility());

        ListView list = activity.findViewById(R.id.search_listview);
        // Position 0 is the first row, 阳光便利店, whose extras are checked below.
        list.performItemClick(list, 0, 0);
        // This consumes the one startActivityForResult the tap should have made; a plain
        // startActivity would not appear here.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MerchantDataActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(2035, opened.requestCode);
        assertEquals("阳光便利店", opened.intent.getStringExtra("bank_info_store_name_f"));
        assertEquals("2", opened.intent.getStringExtra("bank_info_status_f"));
        assertEquals("审核通过", opened.intent.getStringExtra("bank_info_status_desc_f"));

        // The account changes before the result comes back, so the single row 顺达五金店 proves that
        // returning reloads the same query rather than keeping the old list.
        login("tok-a2-mid");
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> rows().size() == 1);
        assertEquals("[顺达五金店]", rows().toString());
    }

    @Test
    public void clearingEmptiesTheListAndCancelCloses() throws Exception {
        type("超市");
        waitUntil(() -> rows().size() == 1);
        click(activity.findViewById(R.id.ll_search_delete));
        // No wait here: clearing must empty the list at once, show the no-data view and hide the
        // delete button.
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_merch_nodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_delete).getVisibility());
        click(activity.findViewById(R.id.tv_search_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsAndAnEmptyFirstPageStopsLoadingMore() throws Exception {
        type("超市");
        waitUntil(() -> rows().size() == 1);
        // Only one store matches "超市", so page two is empty: the activity must toast app_nodata
        // and keep the first page's row.
        pullUp(activity.findViewById(R.id.flow_refreshLayout));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.app_nodata), ShadowToast.getTextOfLatestToast());
        assertEquals("[鲜果超市]", rows().toString());

        // Resetting lets the null check below see only toasts raised after this point.
        ShadowToast.reset();
        type("没有这家");
        waitUntil(() -> activity.findViewById(R.id.ll_merch_nodata).getVisibility() == View.VISIBLE);
        pullUp(activity.findViewById(R.id.flow_refreshLayout));
        // Nothing should happen, so there is nothing to wait for; a fixed sleep and a drained main
        // looper give any stray answer its chance before asserting no toast.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOrOutdatedPullUpLeavesLoadingMoreWorking() throws Exception {
        View layout = activity.findViewById(R.id.flow_refreshLayout);
        type("超市");
        waitUntil(() -> rows().size() == 1);
        // An unknown token makes the page-two request fail with a dialog; the second pull-up only
        // reaches the listener if that failure still called finishLoadmore, since the refresh
        // layout drops drags up while a load is open.
        login("nobody");
        pullUp(layout);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        login(TOP_TOKEN);
        pullUp(layout);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("[鲜果超市]", rows().toString());

        ShadowToast.reset();
        type("店");
        waitUntil(() -> rows().size() == 4);
        // The query changes right after this pull-up, so the page-two answer for "店" arrives late
        // and must not be appended to the "超市" rows.
        pullUp(layout);
        type("超市");
        Thread.sleep(300);
        waitUntil(() -> rows().size() == 1);
        assertEquals("[鲜果超市]", rows().toString());
        // Load-more must still work after the stale answer was dropped, so this pull-up ends in
        // the no-data toast.
        pullUp(layout);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.app_nodata), ShadowToast.getTextOfLatestToast());

        type("店");
        // Clearing straight after typing must leave the list empty even though the "店" search was
        // already started.
        type("");
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows().size());
    }
}
