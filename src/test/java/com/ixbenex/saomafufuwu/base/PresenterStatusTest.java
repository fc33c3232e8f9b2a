/*
 * Checks five presenters against recording proxies made by record(), one standing in for the view
 * and one for the model. A request reaches the model proxy, which keeps the CallBack it was given;
 * the test then calls that CallBack by hand with beans built by bean() or with failures. check()
 * repeats a request for each answer and compares the view calls it recorded, written as name(first
 * argument), with the expected text.
 */
package com.ixbenex.saomafufuwu.base;

import com.ixbenex.saomafufuwu.MyApplication;
import com.ixbenex.saomafufuwu.R;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.saomafufuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.saomafufuwu.activityhome.agent.details.AgentDetailsContract;
import com.ixbenex.saomafufuwu.activityhome.agent.details.AgentDetailsPresenter;
import com.ixbenex.saomafufuwu.activityhome.agent.lower.LowerDailiContract;
import com.ixbenex.saomafufuwu.activityhome.agent.lower.LowerDailiPresenter;
import com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails.LowerDetailsContract;
import com.ixbenex.saomafufuwu.activityhome.agent.lowerdetails.LowerDetailsPresenter;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListContract;
import com.ixbenex.saomafufuwu.activityhome.merchant.MerchantListPresenter;
import com.ixbenex.saomafufuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.saomafufuwu.activityhome.search.SearchMerchantContract;
import com.ixbenex.saomafufuwu.activityhome.search.SearchMerchantPresenter;
import com.ixbenex.saomafufuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.saomafufuwu.network.CallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every presenter maps an answer the same way: status 1 hands on the data, 2 and -1 the server's
 * message, another status nothing, and a null body, a failure or no network the app_error text.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterStatusTest {

    /**
     * Holds the view calls made since the last clear, in order, each as "name(arg0)".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The last CallBack passed to either proxy, which is the model request's; each new request
     * overwrites it.
     */
    private CallBack<Object> callBack;

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // Calls without arguments are neither recorded nor searched for a callback.
            if (args == null) {
                return null;
            }
            for (Object arg : args) {
                if (arg instanceof CallBack) {
                    callBack = (CallBack<Object>) arg;
                }
            }
            // Loading-dialog calls and model requests, whose last argument is the CallBack, are
            // left out, so only result calls on the view remain; only the first argument is kept,
            // so an empty list shows as "[]".
            if (!method.getName().endsWith("LoadingDialog") && !(args[args.length - 1] instanceof CallBack)) {
                calls.add(method.getName() + "(" + args[0] + ")");
            }
            return null;
        });
    }

    private static Object bean(Class<?> type, int status, Object data) throws Exception {
        // Needs a public no-argument constructor and public fields status, message and data.
        Object bean = type.newInstance();
        type.getField("status").set(bean, status);
        // The message carries the status, e.g. status 2 gives "msg2", which is what the error
        // expectations name.
        type.getField("message").set(bean, "msg" + status);
        if (data != null) {
            type.getField("data").set(bean, data);
        }
        return bean;
    }

    /** Runs the request once per kind of answer and checks what reached the view. */
    private void check(Runnable request, Class<?> beanType, Object data, String success, String error) throws Exception {
        // With no data the success call is expected to pass the message, e.g.
        // onDeleteAgentDetailsSuccess(msg1).
        success += "(" + (data == null ? "msg1" : data) + ")";
        String appError = error + "(" + MyApplication.getAppManager().getString(R.string.app_error) + ")";
        // Status 7 maps to null, which expects "[]": the view must not be called at all.
        Object[][] answers = {{1, success}, {2, error + "(msg2)"}, {-1, error + "(msg-1)"}, {7, null}};
        for (Object[] answer : answers) {
            calls.clear();
            request.run();
            // The same data is set for every status, so an error call that shows msg2 rather than
            // the data proves the presenter chose the message.
            callBack.onSuccess(bean(beanType, (Integer) answer[0], data));
            assertEquals(answer[1] == null ? "[]" : "[" + answer[1] + "]", calls.toString());
        }
        calls.clear();
        // One request serves all three failure answers, so each must yield its own app_error call,
        // three in order.
        request.run();
        callBack.onSuccess(null);
        callBack.onFailure(new RuntimeException());
        callBack.onNetError();
        assertEquals("[" + appError + ", " + appError + ", " + appError + "]", calls.toString());
    }

    @Test
    public void merchantListPresenterMapsEachAnswer() throws Exception {
        MerchantListPresenter presenter = new MerchantListPresenter(record(MerchantListContract.IView.class));
        // Assigning mModel puts the recording proxy in place of the model, so requests reach no
        // network and hand their CallBack to the test.
        presenter.mModel = record(MerchantListContract.IModel.class);
        List<Object> rows = new ArrayList<>();
        check(() -> presenter.requestMerchantList("", "", "1", "15"), MerchantListBean.class, rows, "onMerchantListSuccess", "onMerchantListError");
        // Both lower-agent requests report errors through onMerchantListError, the same as the
        // merchant list request.
        check(presenter::requestLowerAgent, LowerAgentBean.class, rows, "onLowerAgentSuccess", "onMerchantListError");
        check(() -> presenter.requestLowerAgent2("2"), LowerAgentBean.class, rows, "onLowerAgent2Success", "onMerchantListError");
    }

    @Test
    public void searchPresenterMapsEachAnswer() throws Exception {
        SearchMerchantPresenter presenter = new SearchMerchantPresenter(record(SearchMerchantContract.IView.class));
        presenter.mModel = record(SearchMerchantContract.IModel.class);
        check(() -> presenter.requestMerchantList("a", "1", "15"), MerchantListBean.class, new ArrayList<>(), "onMerchantListSuccess", "onMerchantListError");
    }

    @Test
    public void agentPresentersMapEachAnswer() throws Exception {
        // One agent bean is shared by both details checks; its toString is the success argument
        // they expect.
        AgentDetailsBean.DataBean agent = new AgentDetailsBean.DataBean();
        AgentDetailsPresenter details = new AgentDetailsPresenter(record(AgentDetailsContract.IView.class));
        details.mModel = record(AgentDetailsContract.IModel.class);
        check(() -> details.requestAgentDetails("2"), AgentDetailsBean.class, agent, "onAgentDetailsSuccess", "onAgentDetailsError");
        // The delete answers are built without data, so success is expected to carry the message.
        check(() -> details.requestDeleteAgentDetails("2"), InvitationCodeBean.class, null, "onDeleteAgentDetailsSuccess", "onAgentDetailsError");

        LowerDetailsPresenter lower = new LowerDetailsPresenter(record(LowerDetailsContract.IView.class));
        lower.mModel = record(LowerDetailsContract.IModel.class);
        check(() -> lower.requestLowerDetails("3"), AgentDetailsBean.class, agent, "onLowerDetailsSuccess", "onLowerDetailsError");
        check(() -> lower.requestDeleteLowerDetails("3"), InvitationCodeBean.class, null, "onDeleteLowerDetailsSuccess", "onLowerDetailsError");

        LowerDailiPresenter daili = new LowerDailiPresenter(record(LowerDailiContract.IView.class));
        daili.mModel = record(LowerDailiContract.IModel.class);
        check(() -> daili.requestLowerDaili("2"), LowerAgentBean.class, new ArrayList<>(), "onLowerDailiSuccess", "onLowerDailiError");
    }
}
