/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.dravadex.mamabang.bean;

public class ArticleDetailInfo {
}
