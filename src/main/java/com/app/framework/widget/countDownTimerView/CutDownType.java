/*
 * Declares four plain constants, Start, End, Clickable and UnClick, with no fields.
 */
package com.app.framework.widget.countDownTimerView;

public enum CutDownType {
    Start, End, Clickable, UnClick
}
