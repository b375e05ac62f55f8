/*
 * Groups one screen's content: a single hot-activity article, a list of headline notices and a
 * list of news articles. Each is a plain field with a getter and a setter that returns this bean,
 * so the setters can be chained.
 */
package com.app.data.bean.api.found;

import com.app.data.bean.api.message.NoticeItemBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class FoundBean extends AbsJavaBean {
    /**
     * A single article, not a list, and it stays null until set.
     */
    private ArticleContentBean hotActivity;
    /**
     * 头条
     */
    private List<NoticeItemBean> headLine;
    /**
     * 动态
     */
    private List<ArticleContentBean> news;

    public ArticleContentBean getHotActivity() {
        return hotActivity;
    }

    public FoundBean setHotActivity(ArticleContentBean hotActivity) {
        this.hotActivity = hotActivity;
        return this;
    }

    public List<NoticeItemBean> getHeadLine() {
        return headLine;
    }

    public FoundBean setHeadLine(List<NoticeItemBean> headLine) {
        this.headLine = headLine;
        return this;
    }

    public List<ArticleContentBean> getNews() {
        return news;
    }

    public FoundBean setNews(List<ArticleContentBean> news) {
        this.news = news;
        return this;
    }
}
