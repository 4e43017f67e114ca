/*
 * An empty public class with no fields, methods or constructors.
 */
package com.dravadex.mamabang.net.bean;

public class LabelBean {
}
