package com.dravadex.mamabang.utils.mmbuitl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.ui.activity.LoginActivity;

import java.util.Set;

/**
 * Handles app URLs that carry login_type: a logged-out user is sent to LoginActivity, a logged-in
 * one gets the URL opened without its login_type.
 */
public class LoginRedirector {

    /**
     * @param force true for login_type 2 (the page needs a login), false for 1 (it asks for one);
     *              either way a logged-out user is sent to log in first.
     */
    public static void redirect(Activity activity, String url, boolean force) {
        if (!MyApplication.isLogin(activity)) {
            // The url is not passed on to LoginActivity.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        UrlCtrlUtil.startActivity(activity, withoutLoginType(url));
    }

    private static String withoutLoginType(String url) {
        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        // The query is cleared and every other parameter is appended again with all its values, so
        // repeated parameters survive and only login_type is dropped.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            if (UrlCtrlUtil.K_LOGIN_REQUIRED.equals(name)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                // getQueryParameters gives decoded values, and appendQueryParameter encodes them
                // again.
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }
}
