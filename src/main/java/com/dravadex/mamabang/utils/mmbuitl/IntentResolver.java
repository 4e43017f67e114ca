package com.dravadex.mamabang.utils.mmbuitl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Tells whether an intent can be started: true when some activity answers it.
 */
public class IntentResolver {

    public static boolean canResolve(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // Checking first lets callers avoid the ActivityNotFoundException that startActivity
        // throws when nothing answers.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
