/*
 * Holds one bean entry from the URL filter XML: the pattern URL, the target class, the optional
 * method and type for reflective routing, and fixed typed extras.
 */
package com.dravadex.mamabang.utils.mmbuitl;

public class UrlFilter {
    public String type;
    public String matchUrl;
    public String className;
    public String method;
    public String extra;

    public UrlFilter(String className, String matchUrl) {
        this.matchUrl = matchUrl;
        this.className = className;
    }

    @Override
    public String toString() {
        return "UrlFilter [type=" + type + ", matchUrl=" + matchUrl
                + ", className=" + className + ", method=" + method
                + ", extra=" + extra + "]";
    }
    
}
