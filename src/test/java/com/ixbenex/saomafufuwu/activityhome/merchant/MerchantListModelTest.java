/*
 * Checks the form body that MerchantListModel.requestMerchantList posts. A MockWebServer is
 * started per test, and its URL is written into the app's shared preferences with a login token.
 * Each call is answered with a minimal success body. The captured body is URL-decoded and its
 * fields sorted, so the assertions do not depend on field order.
 */
package com.ixbenex.saomafufuwu.activityhome.merchant;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.network.CallBack;
import com.ixbenex.saomafufuwu.network.NormalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * The merchant list request leaves out empty filters and reads the token anew on each call.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantListModelTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * port.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Discards every outcome, because only the request body is checked, not how the answer is
     * handled.
     */
    private final CallBack<MerchantListBean> ignore = new CallBack<MerchantListBean>() {
        @Override
        public void onSuccess(MerchantListBean bean) {
        }

        @Override
        public void onFailure(Throwable e) {
        }

        @Override
        public void onNetError() {
        }
    };

    @Before
    public void start() throws Exception {
        server.start();
        // commit writes synchronously, so the server URL and token are stored before the first
        // request is made.
        MyApplication.sp.edit().putString(NormalServer.SERVER_URL_KEY, server.url("/").toString())
                .putString("login_token_f", "t1").commit();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String sent() throws Exception {
        // The queued answer lets the call complete. takeRequest returns null after 5 seconds with
        // no request, and getBody on that null fails the test.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":[]}"));
        return java.net.URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
    }

    /**
     * Puts the fields in alphabetical order. For example, "token=t1&p=1&l=15" becomes
     * "l=15&p=1&token=t1".
     */
    private static String sorted(String form) {
        String[] fields = form.split("&");
        java.util.Arrays.sort(fields);
        return String.join("&", fields);
    }

    @Test
    public void emptyFiltersAreLeftOutAndTheTokenIsReadOnEachCall() throws Exception {
        MerchantListModel model = new MerchantListModel();
        // An empty user id and a null status both drop out, leaving only l, p and token.
        model.requestMerchantList("", null, "1", "15", ignore);
        assertEquals("l=15&p=1&token=t1", sorted(sent()));
        // The token changes after the model exists, so t2 in the second body shows the value is
        // not fixed when the model is built.
        MyApplication.sp.edit().putString("login_token_f", "t2").commit();
        model.requestMerchantList("4", "3", "2", "15", ignore);
        assertEquals("l=15&p=2&status=3&token=t2&user_id=4", sorted(sent()));
    }
}
