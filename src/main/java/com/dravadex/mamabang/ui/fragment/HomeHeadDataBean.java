/*
 * Holds the article list for the home list's head item, so the whole list travels as one item.
 */
package com.dravadex.mamabang.ui.fragment;

import com.dravadex.mamabang.net.bean.IndexArticleBean;

import java.util.List;

public class HomeHeadDataBean {

        List<IndexArticleBean.ResultBean> data;

        public List<IndexArticleBean.ResultBean> getData() {
            return data;
        }

        public void setData(List<IndexArticleBean.ResultBean> data) {
            this.data = data;
        }
    }
