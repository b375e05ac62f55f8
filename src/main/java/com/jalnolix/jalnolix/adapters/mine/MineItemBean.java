package com.jalnolix.jalnolix.adapters.mine;

/**
 * “我的”页功能入口：标题与图标
 */
public class MineItemBean {

    private String title;
    private int imgId;

    public MineItemBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }
}
