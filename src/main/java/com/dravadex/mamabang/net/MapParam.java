/*
 * Builds a request parameter map that starts with device and client fields. Callers then add their
 * own entries through chained put calls and finish with sign or signFood. Signing temporarily adds
 * a private key and sorts every key except the routing keys do, file, act and what. It joins those
 * as key=value pairs separated by &, stores the lowercase MD5 hex of that text under "sign", then
 * removes the private key. The two signing methods differ only in the key they use.
 */
package com.dravadex.mamabang.net;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.utils.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapParam {
    /**
     * One mutable map, returned by reference from sign; a put after signing changes what the
     * caller holds without re-signing it.
     */
    private Map<String, String> map;


    public MapParam() {
        map = new HashMap<String, String>();
        map.put("device", SystemUtil.getPhoneType());
        map.put("wma", "64:cc:2e:4e:9d:0e");//wma：mac地址
        map.put("api_version", "4.6.3");//api_version:发送请求时的api版
        map.put("device_id", SystemUtil.getImei(MyApplication.application));//device_id:设备ID(对于android来说是imei)
        map.put("imei", SystemUtil.getImei(MyApplication.application));// 设备id/ imei 看android 的设备
        map.put("app_client_id", "2");//app_client_id:爆款android 是：2
        map.put("resolution", SystemUtil.getWindowWidth(MyApplication.application) + "*" + SystemUtil.getWindowHeight(MyApplication.application));//resolution:网站分辨率
        map.put("os_version", SystemUtil.getSystemVersion());//os_version:设备os的版本
        map.put("lon", "0.0");//lon:经度
        map.put("lat", "0.0");//lat:纬度
        map.put("aid", "a91663554715a36");//aid:安卓ID
        map.put("channel", "channel");
        map.put("vendor", SystemUtil.getDeviceBrand());//vendor:设备制造商，比如：samsung
        // Fixed when the object is built, in whole seconds; for example 1234567 ms becomes "1234".
        map.put("time", System.currentTimeMillis() / 1000 + "");//time:秒级时间戳
    }

    //用来存请求的参数
    public MapParam put(String inputKey, String inputValue) {
        // An existing key is overwritten, so put("lat", v) replaces the default "0.0".
        map.put(inputKey, inputValue);
        return this;
    }


    /**
     * Call once, after all put calls: the "sign" entry stays in the map, so a second call would
     * fold the old signature into the new hash.
     */
    public Map<String, String> sign() {

        map.put("private_key", "PRIVATE_KEY_PLACEHOLDER");
        addSign(map);
        return map;
    }

    public Map<String, String> signFood() {
        map.put("private_key", "FOOD_PRIVATE_KEY_PLACEHOLDER");
        addSign(map);
        return map;
    }

    private static void addSign(Map<String, String> map) {

        // Works on a copy of the keys, so the routing keys are left out of the signature but are
        // still sent in the map.
        List<String> keys = new ArrayList<String>(map.keySet());
        for (Iterator<String> it = keys.iterator(); it.hasNext();) {
            String key = it.next();
            if ("do".equals(key) || "file".equals(key) || "act".equals(key) || "what".equals(key)) {
                it.remove();
            }


        }
        // Natural String order compares UTF-16 code units, so uppercase keys sort before lowercase
        // ones and "api_version" comes before "channel".
        Collections.sort(keys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            Object valueObj = map.get(keys.get(i));
            // A key whose value is null adds no pair but still gets its separator; with a→null and
            // b→"2" the text is "&b=2".
            if (valueObj instanceof String) {
                String value = (String) valueObj;
                sb.append(keys.get(i)).append("=").append(value);
            } else if (valueObj != null)
                sb.append(keys.get(i)).append("=").append(valueObj.toString());
            // No separator follows the last pair.
            if (i != keys.size() - 1) {
                sb.append("&");
            }
        }

        // For example, the text "a=1&b=2" (including the private_key pair when signing) becomes a
        // 32-character lowercase hex digest.
        String md5 = md5Lower(sb.toString());
        //路由 act what file 都不需要加密



        map.put("sign", md5);

        // The private key only feeds the hash and is never returned.
        map.remove("private_key");
    }


    /**
     * Hashes the UTF-8 bytes of the text. Each byte is masked with 0xFF so that negative bytes map
     * to 0–255, and single hex digits get a leading 0: byte 10 gives "0a" and byte -1 gives "ff".
     * The 32 characters are then uppercased.
     */
    public static String md5Upper(String plainText) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            // Ends the whole process when no MD5 provider exists.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }

        return md5StrBuff.toString().toUpperCase();
    }

    public static String md5Lower(String paramString) {
        // Lowercases the uppercase digest; this is the form addSign stores.
        return md5Upper(paramString).toLowerCase();
    }
}
