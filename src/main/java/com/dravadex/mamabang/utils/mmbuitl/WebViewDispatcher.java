/*
 * Starts WebActivity for a web page. open and openFromPush fill a WebViewParam and hand it to
 * launch, which turns its fields into intent extras. WebViewParam defaults show the navigation
 * bar, function button and status bar, with external and fromPush off. parse builds a param from a
 * JSON object using the same key names as the URL query read by UrlCtrlUtil.
 */
package com.dravadex.mamabang.utils.mmbuitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravadex.mamabang.ui.activity.WebActivity;

import org.json.JSONObject;

public class WebViewDispatcher {
	public static void open(Context context, boolean hasNavigation, String url, String title) {
		WebViewParam param = new WebViewParam();
		param.url = url;
		param.title = title;
		param.hasNavigation = hasNavigation;
		launch(context, param);
	}

	public static void openFromPush(Context context, boolean hasNavigation, String url,
			String title, boolean fromPush) {
		WebViewParam param = new WebViewParam();
		param.url = url;
		param.title = title;
		param.hasNavigation = hasNavigation;
		param.fromPush = fromPush;
		launch(context, param);
	}

	/**
	 * Every field except external becomes an extra; the external flag is handled by
	 * UrlCtrlUtil.openWebView before this is reached.
	 */
	public static void launch(Context context, WebViewParam param) {
		String title = param.title;
		final String url = param.url;
		boolean hasBar = param.hasNavigation;
		boolean hasStatusBar = param.showStatusBar;
		String js = param.jsUrl;
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.putExtra("js_url", js);
		intent.putExtra("from_push", param.fromPush);
		intent.putExtra("has_titlebar", hasBar);
		intent.putExtra("showFunctionButton", param.showFunctionButton);
		intent.putExtra("show_statusbar", hasStatusBar);
		intent.setClass(context, WebActivity.class);
		// bangTitle is omitted when the title is empty, so WebActivity sees no title extra.
		if (!TextUtils.isEmpty(title)) {
			intent.putExtra("bangTitle", title);
		}
		// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static class WebViewParam {
		public String title;
		public String url;
		public boolean hasNavigation = true;
		public boolean showFunctionButton = true;
		public boolean showStatusBar = true;
		public String jsUrl;
		public boolean external = false;
		public boolean fromPush = false;
		
		/**
		 * Flags change only when their key exists, and then only "1" means true. optString gives
		 * "" for a missing title or js, and url and status bar are not read. Invalid JSON gives
		 * null.
		 */
		public static WebViewParam parse(String json) {
			try {
				JSONObject object = new JSONObject(json);
				WebViewParam param = new WebViewParam();
				param.title = object.optString(UrlCtrlUtil.K_TITLE);
				if (object.has(UrlCtrlUtil.K_NATIVE)) {
		    		param.hasNavigation = "1".equals(object.optString(UrlCtrlUtil.K_NATIVE));
				}
		    	if (object.has(UrlCtrlUtil.K_SHOW_FUNCTION_BUTTON)) {
		    		param.showFunctionButton = "1".equals(object.optString(UrlCtrlUtil.K_SHOW_FUNCTION_BUTTON));
				}
		    	if (object.has(UrlCtrlUtil.K_EXTERNAL)) {
		    		param.external = "1".equals(object.optString(UrlCtrlUtil.K_EXTERNAL));
				}
		    	param.jsUrl = object.optString(UrlCtrlUtil.K_JS);
				return param;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

}
