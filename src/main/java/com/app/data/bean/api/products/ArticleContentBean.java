/*
 * One article, activity or agreement: title, image, link or content, source, three labels, hits,
 * time and state. Every field is read-only here. more and first have no setters, so they stay
 * false unless filled from data.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

/**
 * 文章/活动/协议
 */
public class ArticleContentBean extends AbsJavaBean {

    private String title;
    private String subTitle;
    private String image;
    private String link;//外链，为空时显示content
    private String content;
    private String source;//来源
    private String label1;
    private String label2;
    private String label3;
    /**
     * hits is an int and starts at 0 when unset.
     */
    private int hits;//阅读数
    private String addTimeString;
    /**
     * An unset 0 matches neither listed value, so code that checks for 1 or 2 treats it as
     * neither.
     */
    private int isStop;//1 进行中 2 已结束
    /**
     * When more is true, the entry stands for the "more" slot rather than a real article, so its
     * other fields may be empty.
     */
    private boolean more;//横向列表的“更多”
    private boolean first;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public int getHits() {
        return hits;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public int getIsStop() {
        return isStop;
    }

    public boolean isMore() {
        return more;
    }

    public boolean isFirst() {
        return first;
    }
}
