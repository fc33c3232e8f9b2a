/*
 * Starts the app here: the backend stand-in (BackendStub) with stubs/server/data.json, the server
 * URL and the top agent's login token saved as the app's login would, then the launcher screen
 * MerchantListActivity in Robolectric; prints what the screen shows once the first page is in.
 * Run: mvn -q -B test -Dtest=AppStart -Dquiet.tests=false -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.ixbenex.saomafufuwu.stub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The data file's top agent (level 1). */
    private static final String TOP_AGENT_TOKEN = "tok-a1-top";

    @Test
    public void start() throws Exception {
        BackendStub stub = BackendStub.start(new File(System.getProperty("stub.data")), 0);
        try {
            MyApplication.sp.edit()
                    .putString("server_url_f", stub.baseUrl())
                    .putString("login_token_f", TOP_AGENT_TOKEN)
                    .commit();
            System.out.println("backend stand-in at " + stub.baseUrl());

            MerchantListActivity activity = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.merch_listview);
            long end = System.currentTimeMillis() + 10000;
            while ((list.getAdapter() == null || list.getAdapter().getCount() == 0)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
            }

            System.out.println("tv_merch_agent: " + text(activity, R.id.tv_merch_agent));
            System.out.println("tv_agent_state: " + text(activity, R.id.tv_agent_state));
            ListAdapter adapter = list.getAdapter();
            int n = adapter == null ? 0 : adapter.getCount();
            System.out.println("rows: " + n);
            for (int i = 0; i < n; i++) {
                List<String> texts = new ArrayList<>();
                collect(adapter.getView(i, null, list), texts);
                System.out.println("  " + (i + 1) + ". " + String.join(" | ", texts));
            }
            assertTrue("the first page did not arrive", n > 0);
        } finally {
            stub.stop();
        }
    }

    private static String text(MerchantListActivity activity, int id) {
        TextView v = activity.findViewById(id);
        return v == null ? "(none)" : v.getText().toString();
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
