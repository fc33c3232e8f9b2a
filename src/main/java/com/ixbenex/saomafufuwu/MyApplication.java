package com.ixbenex.saomafufuwu;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the shared preferences the screens read (the login token under
 * "login_token_f") and keeps the open activities. It is its own app manager.
 */
public class MyApplication extends Application {

    public static SharedPreferences sp;

    private static MyApplication appManager;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appManager = this;
        sp = getSharedPreferences("saomafufuwu", MODE_PRIVATE);
    }

    public static MyApplication getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
