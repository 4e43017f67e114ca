/*
 * Turns app URLs into screens. startActivity tries three routes in order. First, a login_type
 * query value can hand the URL to LoginRedirector. Second, http(s), webview/... and
 * v1/webview/advanced URLs become a WebViewParam for the browser or WebActivity. Anything else
 * goes to getIntentFromUrl, which matches it against filters read from the UrlFilter.xml asset. A
 * matching filter either names the Activity class or names a (Context, Intent) method called by
 * reflection, and typed path segments, query values and the filter's extra string become intent
 * extras. The filter list and package name are static state, filled lazily under the class lock.
 */
package com.dravadex.mamabang.utils.mmbuitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Xml;
import android.webkit.URLUtil;

import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.utils.mmbuitl.WebViewDispatcher.WebViewParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UrlCtrlUtil {

	private static final String TAG = "UrlCtrlUtil";

    private static final String CONFIG_PATH = "UrlFilter.xml";
    /**
     * A filter whose type attribute equals this builds its intent through invokeJumpMethod instead
     * of setting a target class.
     */
    private static final String ROUTE_INTENT = "route";

    /**
     * Prefix for filter class names that start with "."; set from the manifest tag's package
     * attribute.
     */
    private static String sPackageName;

    /**
     * Filters in XML order. getIntentFromUrl reuses one Intent across all of them, so when several
     * match, extras accumulate and the last match sets the target.
     */
    private static ArrayList<UrlFilter> sFilters;
    /**
     * Set only after parseConfig succeeds, so a failed parse is retried on the next lookup.
     */
    private static boolean sIsInit = false;
    
    private static final String V1 = "v1";
    private static final String WEBVIEW = "webview";
    private static final String ADVANCED = "advanced";
    private static final String NAVIGATE = "navigate";

    private static final String K_URL = "url";
    public static final String K_TITLE = "title";
    public static final String K_NATIVE = "native";
    public static final String K_SHOW_FUNCTION_BUTTON = "showFunctionButton";
    public static final String K_EXTERNAL = "external";
    public static final String K_JS = "js";
    /**
     * Query key whose value "1" or "2" sends the URL through handleUrlLogin before any other
     * routing.
     */
    public static final String K_LOGIN_REQUIRED = "login_type";

    /**
     * Parse errors are only printed and leave sIsInit false.
     */
    private static void init(Context context) {
    	try {
    		parseConfig(context);
    		sIsInit = true;
    	} catch (XmlPullParserException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
	}
    
    /**
     * 根据URl获取Intent
     *
     * @param context 启动的上下文
     * @param url uri
     * @return 代表意图的Intent，如果url没有路径则返回null
     */
    static private Intent getIntentFromUrl(Context context, String url) throws URISyntaxException {
    	// The whole lookup holds the class lock, so the lazy init and the reads of sFilters never
    	// overlap.
    	synchronized(UrlCtrlUtil.class) {
		    	Intent intent = new Intent();
		    	// An empty URL yields a blank Intent rather than null; startActivity then checks
		    	// it with IntentResolver before starting anything.
		    	if (TextUtils.isEmpty(url)) {
		    		return intent;
		    	}
		    	//先初始化
		    	if (!sIsInit) {
		    		init(context);
		    	}
	    		Uri uri = Uri.parse(url);
	    		List<String> pathSegments = uri.getPathSegments();
	    		if (pathSegments == null || pathSegments.isEmpty()) {
	    			return null;
	    		}
	    		//遍历所有的过滤规则
	        	for (UrlFilter filter : sFilters) {
		    		Uri uri4Filter = Uri.parse(filter.matchUrl);
		    		String filterUrl = uri4Filter.toString();
		    		List<String> filterSegments = uri4Filter.getPathSegments();
	    			// isMatch only pre-filters on scheme, host, segment count and first segment;
	    			// the branches below decide the full match.
	    			if (isMatch(uri, pathSegments, uri4Filter, filterSegments)) {
	    				boolean isMatch = true;
		    			// v1 URLs must equal the filter URL up to the '?'. The filter's query
		    			// lists typed names separated by ';'. For example, filter ...?i.id;S.name
		    			// with URL ...?id=5&name=x puts int id=5 and String name="x". Only names
		    			// present in the URL are added.
		    			if (V1.equals(pathSegments.get(0))) {//rest规范，直接比较
		    				if (!UrlHelper.stripQuery(url).equals(UrlHelper.stripQuery(filterUrl))) {
		    					isMatch = false;
		    				} else {
		    					Set<String> existParams = uri.getQueryParameterNames(); 
		    					Set<String> allParams = getLocalUriParamterNames(filterUrl);
		    					for (String s : allParams) {
		    						String key = getParamterName(s);
		    						if (!TextUtils.isEmpty(key) && existParams.contains(key)) {
		    							// A NumberFormatException from addUrlExtra is not caught
		    							// on this branch and leaves the method.
		    							addUrlExtra(intent, s, key, uri.getQueryParameter(key));
		    						}
		    					}
		    				}
		    			} else {
		    				//再比较path，如果有不同的则试着当做参数处理
		    				int i = 0;
			    			// Segments are compared pairwise; isMatch guaranteed equal counts, so
			    			// filterSegments.get(i) is in range. A differing filter segment with a
			    			// type prefix captures the URL segment, its name taken after the
			    			// two-character prefix: filter /article/i.id with URL /article/42 puts
			    			// int id=42. A differing plain segment rejects the filter.
			    			for (String match : pathSegments) {
			    				String filterPath = filterSegments.get(i);
			    				if (!match.equals(filterPath)) {
			    					if (isMatchPath(filterPath)) {//如果是变量
			    						try {
			    							addUrlExtra(intent, filterPath, Uri.decode(filterPath.substring(2, filterPath.length())), Uri.decode(match));
			    						} catch (NumberFormatException e) {
			    							// A value that fails to parse, e.g. i.id against
			    							// "abc", rejects the filter.
			    							isMatch = false;
			    						}
			    					} else {
			    						isMatch = false;
			    						break;
			    					}
			    				}
			    				i++;
			    			}
		    			}
		    			if (isMatch) {
		    				// The filter's fixed extras are added after the URL-derived ones, so
		    				// on a shared key they win.
		    				addExtraParams(intent, filter);
			    			if (ROUTE_INTENT.equals(filter.type)) {
	    						// The intent returned by the filter's method replaces the one
	    						// collected so far; it may be null.
	    						intent = invokeJumpMethod(context, intent, filter);
	    					} else {
		    					try {
		    						// An unknown class is only printed, leaving the intent without
		    						// a component.
		    						intent.setClass(context, Class.forName(getFullClassName(filter)));
		    						if (!(context instanceof Activity)) {
		    			        		// Starting an Activity from a non-Activity context needs
		    			        		// FLAG_ACTIVITY_NEW_TASK.
		    			        		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			        	}
		    					} catch (ClassNotFoundException e) {
		    						e.printStackTrace();
		    					}
	    					}
		    				if (intent != null) {
		    					intent.getExtras();
		    				}
		    			}
	    			}
		    	}
	        	// Null when a route method returned null; otherwise it may have no target if
	        	// nothing matched.
	        	return intent;
    	}
    }

    /**
     * Looks up a method declared directly on the filter's class with parameters (Context, Intent).
     * A static one is called without an instance; otherwise a new instance is made through the
     * no-argument constructor. Every reflection failure is printed and yields null.
     * gotoTrialCenter and gotoAlibcHome below have this shape.
     */
    private static Intent invokeJumpMethod(Context context, Intent intent, UrlFilter filter) {
    	try {
			Class<?> clazz = Class.forName(getFullClassName(filter));
			Method method = clazz.getDeclaredMethod(filter.method, Context.class, Intent.class);
			Intent gotoIntent;
			if(Modifier.isStatic(method.getModifiers())){               //静态的不用实例化
			    gotoIntent = (Intent)method.invoke(clazz, context,intent);
			}else{
			    gotoIntent = (Intent)method.invoke(clazz.newInstance(), context,intent);
			}
			if (gotoIntent == null) {
				return null;
			} else if (!(context instanceof Activity)) {		//如果context不是activity，则需要加上new task的标识
        		gotoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	}
			return gotoIntent;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Example: package com.x with class .ui.Foo gives com.x.ui.Foo; names without a leading dot
	 * are used as given.
	 */
	private static String getFullClassName(UrlFilter filter) {
    	String clsName = filter.className;
		if (!TextUtils.isEmpty(filter.className) && filter.className.startsWith(".")) {	//以.开头的类名补上配置中的包名
    		clsName = sPackageName + filter.className;
    	}
		return clsName;
	}

	/**
	 * extra is a ';'-separated list of typed pairs. For example, i.tab=1;S.from=push puts int
	 * tab=1 and String from="push". index > 2 requires a name after the prefix, so i.=1 or an
	 * entry without '=' is skipped. Names and values are URL-decoded.
	 */
	private static void addExtraParams(Intent intent, UrlFilter filter) {
		String extra = filter.extra;
	    if (!TextUtils.isEmpty(extra)) {
	    		String[] cumstomParams = extra.split("\\;");
	    		for (String param : cumstomParams) {
	    			int index = param.indexOf('=');
	    			if (index > 2) {
	    				String typedKey = Uri.decode(param.substring(2, index));
	    				addUrlExtra(intent, param, typedKey, Uri.decode(param.substring(index + 1, param.length())));
	    			}
	    		}
	    }
	}

    /**
     * Drops the two-character type prefix, turning "i.id" into "id"; strings of two characters or
     * fewer come back unchanged.
     */
    private static String getParamterName(String s) {
    	if (!TextUtils.isEmpty(s) && s.length() > 2) {
    		return s.substring(2);
    	} else {
    		return s;
    	}
    }

    /**
     * Everything after the first '?' is split on ';', not '&'; with no '?' or nothing after it,
     * the set is empty.
     */
    private static Set<String> getLocalUriParamterNames(String url) {
    	String uri = url;
		if (uri.contains("?")) {
			int index = uri.indexOf("?");
			String params = uri.substring(index + 1);
			if (!TextUtils.isEmpty(params)) {
				String[] keyNames = params.split(";");
				return new HashSet<String>(Arrays.asList(keyNames));
			}
		}
		return new HashSet<String>();
	}
    
    private static boolean isMatch(Uri uri, List<String> pathSegments,
    		Uri uri4Filter, List<String> filterSegments) {
    	return uri4Filter.getScheme().equals(uri.getScheme()) && 
        		uri4Filter.getHost().equals(uri.getHost()) &&
        		pathSegments.size() == filterSegments.size() &&
        		pathSegments.get(0).equals(filterSegments.get(0));
	}

    /**
     * The prefix of typedKey selects the extra type: S String, B boolean, b byte, c char (first
     * character), d double, f float, i int, l long, s short; case matters. Only S and B store
     * empty values (B as false). NumberFormatException is rethrown so callers can reject a match;
     * other exceptions are dropped.
     */
    private static void addUrlExtra(Intent intent, String typedKey, String key, String value) {
    	try {
    		if (typedKey.startsWith("S.")) {
    			intent.putExtra(key, value);
    		} else if (typedKey.startsWith("B.")) {
    			if (TextUtils.isEmpty(value)) {
    				intent.putExtra(key, false);
    			} else {
    				intent.putExtra(key, Boolean.parseBoolean(value));
    			}
    		}
    		
    		if (TextUtils.isEmpty(value)) {
    			return ;
    		}
    		
    		if (typedKey.startsWith("b.")) {
    			intent.putExtra(key, Byte.parseByte(value));
    		} else if (typedKey.startsWith("c.")) {
    			intent.putExtra(key, value.charAt(0));
    		} else if (typedKey.startsWith("d.")) {
    			intent.putExtra(key, Double.parseDouble(value));
    		} else if (typedKey.startsWith("f.")) {
    			intent.putExtra(key, Float.parseFloat(value));
    		} else if (typedKey.startsWith("i.")) {
    			intent.putExtra(key, Integer.parseInt(value));
    		} else if (typedKey.startsWith("l.")) {
    			intent.putExtra(key, Long.parseLong(value));
    		} else if (typedKey.startsWith("s.")) {
    			//short
    			intent.putExtra(key, Short.parseShort(value));
    		}
		} catch (NumberFormatException e) {
			throw e;
		} catch (Exception e) {
		}
	}

	/**
	 * True for exactly the nine prefixes addUrlExtra understands.
	 */
	private static boolean isMatchPath(String match) {
    	return match.startsWith("S.") || match.startsWith("B.") || match.startsWith("b.")
    			 || match.startsWith("c.") || match.startsWith("d.") || match.startsWith("f.")
    			 || match.startsWith("i.") || match.startsWith("l.") || match.startsWith("s.") ;
	}

	/**
	 * The substring test is a cheap check before parsing; true means the login rule consumed the
	 * URL and routing stops.
	 */
	private static boolean preHandle(Context context, String url) {
    	if (url.contains(K_LOGIN_REQUIRED)) {
    		Uri uri = Uri.parse(url);
    		HashMap<String, String> params = getQueryParameters(uri, true);
    		if (params != null && params.containsKey(K_LOGIN_REQUIRED)) {
    			String requiredValue = params.get(K_LOGIN_REQUIRED);
    			return handleUrlLogin(context, url, requiredValue);
    		}
    	}
    	return false;
    }

    /**
     * Order matters: the login check sees the untouched URL, then the push marker is removed, then
     * web routes are tried before the filter table.
     */
    public static void startActivity(Context context, String url, String title, HashMap<String, Object> extraData) {
        if (TextUtils.isEmpty(url)) {
			return ;
		}
        
        if (preHandle(context, url)) {
        	return ;
        }
        	
        if (url.contains("notificationsource=chanjianremind_push")) {
        	// Only the literal pair text is removed; its separator stays, so
        	// a?x=1&notificationsource=chanjianremind_push becomes a?x=1&.
        	url = url.replace("notificationsource=chanjianremind_push", "");
		}

        WebViewParam param = handleWebView(context, title, url);
    	if (param != null) {
    		openWebView(context, param);
    		return ;
    	}
        
        try {
			Intent intent = getIntentFromUrl(context, url);
			// A null intent or one nothing can handle is dropped silently; any exception below is
			// swallowed too.
			if (intent != null && IntentResolver.canResolve(context, intent)) {
    			if (context instanceof MainActivity) {
            		intent.putExtra("isFromHome", true);
            	}
            	// The caller's extraData goes in last and overwrites URL-derived extras with the
            	// same key.
            	addExtraData(extraData, intent);
				context.startActivity(intent);
			}
		} catch (Exception e) {
		}
    }

    /**
     * "2" and "1" both send the URL to LoginRedirector, passing true for "2" and false for "1".
     * With a non-Activity context nothing opens, but the URL still counts as handled. Any other
     * value returns false and normal routing continues.
     */
    private static boolean handleUrlLogin(Context context, String url, String requiredValue) {
    	if (!TextUtils.isEmpty(requiredValue)) {
    		if ("2".equals(requiredValue)) {	//强登陆
    			if (!(context instanceof Activity)) {
    				return true;
    			} else {
    				LoginRedirector.redirect((Activity) context, url, true);
    				return true;
    			}
	    	}
	    	if ("1".equals(requiredValue)) {	//登陆态
	    		if (!(context instanceof Activity)) {
	    			return true;
	    		} else {
	    			LoginRedirector.redirect((Activity) context, url, false);
	    			return true;
	    		}
	    	}
    	}
    	return false;
    }

	public static void openWebView(Context context, WebViewParam param) {
		if (param.external) {
			UrlCtrlUtil.openBrowser(context, param.url);
		} else {
			WebViewDispatcher.launch(context, param);
		}
	}
    
    public static void startActivity(Context context, String url, final String title) {
    	startActivity(context, url, title, null);
    }

    /**
     * Failures such as no app handling the URL are swallowed.
     */
    public static void openBrowser(Context context, String url) {
    	try {
    		if (!TextUtils.isEmpty(url)) {
    			Uri content_url = Uri.parse(url);  
    			Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
    			context.startActivity(intent);  
    		}
		} catch (Exception e) {
		}
	}
    
    /**
     * http and https URLs open with a navigation bar and the caller's title. Otherwise the legacy
     * webview/... form is tried before v1/webview/advanced. An exception, such as a path shorter
     * than the segments read, gives null, so the URL goes on to the filter table.
     */
    public static WebViewParam handleWebView(Context context, String title,
    		final String url) {
    	if (URLUtil.isNetworkUrl(url)) {
    		WebViewParam param = new WebViewParam();
    		param.url = url;
    		param.title = title;
    		param.hasNavigation = true;
			return param;
    	} else {
    		try {
    			Uri uri = Uri.parse(url);
	    		List<String> pathSegments = uri.getPathSegments();
	    		int size = pathSegments.size();
	    		WebViewParam param = handleAppWebview(context, uri, pathSegments, size, title);
	    		if (param != null) {
					return param;
				}
	    		WebViewParam v1Param = handleAppV1Webview(context, uri, pathSegments, size, title);
	    		if (v1Param != null) {
					return v1Param;
				}
			} catch (Exception e) {
			}
    		return null;
    	}
	}
    
    /**
     * 新版url（RESTFul规范，v1/webview/advanced）的网页参数解析
     */
    private static WebViewParam handleAppV1Webview(Context context, Uri uri,
			List<String> pathSegments, int size,
			final String title) {
    	// Fewer than three segments throws here; handleWebView catches it.
    	if (V1.equals(pathSegments.get(0)) &&
        		WEBVIEW.equals(pathSegments.get(1)) &&
        					ADVANCED.equals(pathSegments.get(2))) {
    		return parseWebViewParam(uri);
    	}
    	return null;
    }
    
    private static WebViewParam parseWebViewParam(Uri uri) {
    	HashMap<String, String> param = getQueryParameters(uri, true);
    	WebViewParam dispatchParam = new WebViewParam();
    	dispatchParam.url = param.get(K_URL);
    	dispatchParam.title = param.get(K_TITLE);
    	if (param.containsKey(K_NATIVE)) {
    		dispatchParam.hasNavigation = "1".equals(param.get(K_NATIVE));
		}
    	if (param.containsKey(K_SHOW_FUNCTION_BUTTON)) {
    		dispatchParam.showFunctionButton = "1".equals(param.get(K_SHOW_FUNCTION_BUTTON));
		}
    	if (param.containsKey(K_EXTERNAL)) {
    		dispatchParam.external = "1".equals(param.get(K_EXTERNAL));
		}
    	if (param.containsKey("hide_statusbar")) {
    		dispatchParam.showStatusBar = "0".equals(param.get("hide_statusbar"));
		}
    	dispatchParam.jsUrl = param.get(K_JS);
		return dispatchParam;
    }
    
    /**
     * 旧版url解析：
     * 	1.webview/{url}
     *  2.webview/navigate/{url}/{title}
     */
    private static WebViewParam handleAppWebview(Context context,
    		Uri uri, List<String> pathSegments, int size, final String title) {
    	// getPathSegments decodes each segment, so an embedded URL must encode its slashes as %2F
    	// to stay one segment.
    	if (!WEBVIEW.equals(pathSegments.get(0))) {
			return null;
		}
    	
    	String url = null;
    	String bangTitle = null;
    	boolean hasBar = false;
    	
    	// webview/navigate/{url}/{title} shows the bar; a missing or empty title falls back to the
    	// caller's title, and a missing url stays null.
    	boolean isNavigate = NAVIGATE.equals(pathSegments.get(1));
    	if (isNavigate) {	//navigate
			hasBar = true;
			if (size > 2) {
				url = pathSegments.get(2);
			}
			
			if (size > 3) {
				bangTitle = pathSegments.get(3);
			}
		} else {			//webview
			hasBar = false;
			// webview/{url} must have exactly two segments; webview/a/b returns null and the v1
			// form is tried next.
			if (size == 2) {
				url = pathSegments.get(1);
			} else {
				return null;
			}
			
			//自定义标题
			bangTitle = null;
		}
    	
    	
    	if (TextUtils.isEmpty(bangTitle)) {
    		bangTitle = title;
		}
    	
    	WebViewParam param = new WebViewParam();
    	param.url = url;
    	param.title = bangTitle;
    	param.hasNavigation = hasBar;
		return param;
	}

	/**
     * 根据URl启动对应页面
     *
     * @param context 启动的上下文
     * @param url uri
     */
    public static void startActivity(Context context, String url) {
    	startActivity(context, url, null);
    }

    /**
     * Reads assets/UrlFilter.xml. A manifest tag starts a fresh filter list and may set the
     * package name. Each bean tag appends a filter built from its class, match_url, method, type
     * and extra attributes; other tags are ignored. The stream is closed even if parsing throws.
     */
    static private void parseConfig(Context context) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        InputStream input = context.getAssets().open(CONFIG_PATH);
        try {
            parser.setInput(input, "UTF-8");
            int type = parser.getEventType();
            UrlFilter urlFilter;
            while (XmlPullParser.END_DOCUMENT != type) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if ("manifest".equals(tagName)) {		//进行初始化
                        	sFilters = new ArrayList<UrlFilter>();
                        	String packageName = parser.getAttributeValue(null, "package");
                        	if (!TextUtils.isEmpty(packageName)) {
                        		sPackageName = packageName;
    						}
                        } else if ("bean".equals(tagName)) {
                        	String className = parser.getAttributeValue(null, "class");
                        	String matchUrl = parser.getAttributeValue(null, "match_url");
    						urlFilter = new UrlFilter(className, matchUrl);
    						 urlFilter.method = parser.getAttributeValue(null, "method");
    						 urlFilter.type = parser.getAttributeValue(null, "type");
    						 urlFilter.extra = parser.getAttributeValue(null, "extra");
                             sFilters.add(urlFilter);
                        }
                    break;
                }
                type = parser.next();
            }
        } finally {
            input.close();
        }
    }

    /**
     * Maps the incoming type extra product, report or history to int tab 0, 1 or 2, and copies int
     * tab_index (default 0). The returned intent carries only these extras and
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    static Intent gotoTrialCenter(Context context, Intent intent) {
        String info = intent.getStringExtra("type");
        Intent trialIntent = new Intent();
        trialIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if ("product".equals(info)) {
            trialIntent.putExtra("tab", 0);
        }
        if ("report".equals(info)) {
            trialIntent.putExtra("tab", 1);
        }
        if ("history".equals(info)) {
            trialIntent.putExtra("tab", 2);
        }
        trialIntent.putExtra("tab_index", intent.getIntExtra("tab_index", 0));
        return trialIntent;
    }

    /**
     * setFlags replaces any earlier flags; tab_index is the String "baichuan" here, while
     * gotoTrialCenter stores an int.
     */
    public static Intent gotoAlibcHome(Context context, Intent intent) {
        Intent intentAlibcHome = new Intent(context, MainActivity.class);
        intentAlibcHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intentAlibcHome.putExtra("tab_index", "baichuan");
        return intentAlibcHome;
    }

    /**
     * Malformed escapes such as %zz give an empty string; '+' decodes to a space.
     */
    private static String urlDecode(String value) {
    	try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		} catch (IllegalArgumentException e) {
		}
    	return "";
    }
    
    /**
     * Splits the raw query on '&' and each pair on the first '=' only; names stay encoded and the
     * last of duplicate names wins. With decoding, a=1&b&c=x%3Dy gives a="1", b="", c="x=y". No
     * query returns null.
     */
    public static HashMap<String, String> getQueryParameters(Uri uri, boolean needDecode) {
    	final String query = uri.getEncodedQuery();
        if(!TextUtils.isEmpty(query)) {
            String[] params = query.split("&");
            if (params != null) {
            	HashMap<String, String> queryParams = new HashMap<String, String>();
                for(String param : params) {
                    String[] values = param.split("=", 2);
                    String paramName = values[0];
                    String paramValue = "";
                    if(values.length > 1) {
                        paramValue = values[1];
                        if (needDecode) {
							paramValue = urlDecode(paramValue);
						}
                    }
                    queryParams.put(paramName, paramValue);
                }
                return queryParams;
            }
        }
        return null;
	}

    /**
     * Each boxed value goes to the matching putExtra overload; Byte and Character fall to the
     * Serializable branch, and null or non-Serializable values are skipped.
     */
    private static void addExtraData(HashMap<String, Object> extraData,
			Intent intent) {
		if (extraData != null) {
			for (Map.Entry<String, Object> entry : extraData.entrySet()) {
				Object value = entry.getValue();
				String key = entry.getKey();
				if (value instanceof Boolean) {
					intent.putExtra(key, (Boolean)value);
				} else if (value instanceof String) {
					intent.putExtra(key, (String)value);
				} else if (value instanceof Integer) {
					intent.putExtra(key, (Integer)value);
				} else if (value instanceof Double) {
					intent.putExtra(key, (Double)value);
				} else if (value instanceof Float) {
					intent.putExtra(key, (Float)value);
				} else if (value instanceof Long) {
					intent.putExtra(key, (Long)value);
				} else if (value instanceof Short) {
					//short
					intent.putExtra(key, (Short)value);
				}else if(value instanceof Serializable){
				    intent.putExtra(key,(Serializable)value);
                }
			}
		}
	}

	static class EmptyRunnable implements Runnable {
		@Override
		public void run() {
		}
	}
}
