/*
 * Keeps a static handle to the running Application, two cookie strings, one lazily built Retrofit
 * NetApi shared by all callers, and a login check based on the uid cached by CacheToDisk.
 */
package com.dravadex.mamabang;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetApi;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends Application {
    public static MyApplication application;
    public static String sid_Cookie = "";
    public static String uid_Cookie = "";

    private static NetApi netApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so the static handle stays null until the system creates the Application.
        application = this;
    }

    /**
     * One NetApi for the app, answering on the main thread; the system property mamabang.baseUrl
     * points it at another server.
     */
    public static synchronized NetApi getNetApi() {
        // Built on the first call only; synchronized, so concurrent first callers still share one
        // instance.
        if (netApi == null) {
            // Retrofit tries converters in the order added: scalars take String and primitive
            // bodies as plain text, and Gson parses the rest.
            netApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mamabang.baseUrl", NetApi.baseUrl))
                    .client(new OkHttpClient())
                    .callbackExecutor(new Executor() {
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NetApi.class);
        }
        return netApi;
    }

    /**
     * The context is not used; a null or empty cached uid counts as logged out.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(CacheToDisk.getUid());
    }
}
