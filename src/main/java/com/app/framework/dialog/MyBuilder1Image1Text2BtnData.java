/*
 * Mutable settings for MyBuilder1Image1Text2Btn. The builder treats -1 for the icon, empty strings
 * and 0 for numbers as "not set", leaving the layout's defaults.
 */
package com.app.framework.dialog;

public class MyBuilder1Image1Text2BtnData {
    public int myResId = -1;
    public String myTitle = "";
    // title
    public int titleSize = 0;
    public int titleColor = 0;
    public boolean titleSplit = false;
    // content
    public int contentSize = 0;
    public int contentColor = 0;
    public String myContent = "";
    /**
     * Number of leading content characters drawn in changeColor; 0 turns the tint off.
     */
    public int changeSize = 0;
    public int changeColor;
    public String myOk = "";
    public String myCancel = "";
    public String myEditHint = "";
    // ok
    public int OKSize = 0;
    public int OKColor = 0;
    // cancel
    public int cancelSize = 0;
    public int cancelColor = 0;
    // wb
    public boolean isWebData = true;
    // btnbg
    public int rightBtnBg = 0;
    public int leftBtnBg = 0;
    // linespace
    public int lineExtra = 0;
}
