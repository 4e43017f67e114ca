/*
 * String helpers for URLs and for the app-private web app directory. stripQuery and stripFragment
 * cut at the first '?' or '#'. appendQueryParam uses stripFragment so a new pair lands before any
 * fragment. The path methods chain getWebAppDir, getWebAppBaseUrl, getWebAppPath and getLocalPath,
 * each building on the previous one.
 */
package com.dravadex.mamabang.utils.mmbuitl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravadex.mamabang.MyApplication;

import java.io.File;
import java.net.URLEncoder;

public class UrlHelper {
	public static String stripQuery(String url) {
		int start = url.indexOf('?');
		return start != -1 ? url.substring(0, start) : url;
	}

	public static String stripFragment(String url) {
		int start = url.indexOf('#');
		return start != -1 ? url.substring(0, start) : url;
	}

	public static String getOrigin(String url) {
		try {
			Uri uri = Uri.parse(url);
			return uri.getScheme() + "://" + uri.getAuthority();
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * Invalid URLs come back unchanged; only the value is encoded. Example: a?x=1#top with key k
	 * and value "a b" gives a?x=1&k=a+b#top.
	 */
	public static String appendQueryParam(String url, String key, String value) {
		if (!URLUtil.isValidUrl(url))
			return url;
		String fragment = "";
		if (url.contains("#")) {
			fragment = url.substring(url.indexOf("#"));
			url = stripFragment(url);
		}
		if (url.contains("?")) {
			url += "&" + key + "=" + URLEncoder.encode(value);
		} else {
			url += "?" + key + "=" + URLEncoder.encode(value);
		}
		url += fragment;
		return url;
	}

	/**
	 * getDir creates the mmbwebapp directory if it is missing; the result ends with a separator.
	 */
	public static String getWebAppDir() {
		return MyApplication.application
				.getDir("mmbwebapp", Context.MODE_PRIVATE).getAbsolutePath()
				+ File.separator;
	}

	public static String getWebAppBaseUrl() {
		return "file://" + getWebAppDir();
	}

	public static String getLocalPath(String name) {
		String path = getWebAppPath(name);
		if (!TextUtils.isEmpty(path) && path.startsWith("file://")) {
			return path.substring(7);
		}
		return path;
	}

	public static String getWebAppPath(String name) {
		String result = getWebAppBaseUrl();
		if (!TextUtils.isEmpty(name)) {
			result += name + File.separator;
		}
		return result;
	}
}
