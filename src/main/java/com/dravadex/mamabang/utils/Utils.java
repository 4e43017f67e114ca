package com.dravadex.mamabang.utils;

import com.dravadex.mamabang.net.MapParam;

public class Utils {

    /** The lower-case hex md5 of a text, as the server keeps passwords. */
    public static String md5(String text) {
        // Delegates to MapParam, so these hashes equal the ones MapParam makes.
        return MapParam.md5Lower(text);
    }
}
