/*
 * Three constants for where a scrolled view sits: top, middle or bottom.
 */
package com.app.framework.impl;

/**
 * 滚动位置：顶部、中间、底部
 */
public enum ScrollPositionEnum {
    Top, Middle, Bottom
}
