/*
 * Stand-in for the AutoSize library (me.jessyan.autosize), written for this project: the interface
 * by which a screen names its design size. Only the interface is here; the library's automatic
 * density change of each screen is not part of this stand-in, so screens keep Android's own
 * density.
 */
package me.jessyan.autosize.internal;

/**
 * 页面自己的适配尺寸
 */
public interface CustomAdapt {
    /**
     * true when getSizeInDp is the design width, false when it is the design height.
     */
    boolean isBaseOnWidth();

    /**
     * The screen's design size in dp.
     */
    float getSizeInDp();
}
