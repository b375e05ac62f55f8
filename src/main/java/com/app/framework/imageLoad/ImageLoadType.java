/*
 * Two constants, head and pic, that select which default image applies.
 */
package com.app.framework.imageLoad;

/**
 * 默认图片类型：头像或普通图片
 */
public enum ImageLoadType {
    head, pic
}
