/*
 * A FrameLayout subclass whose three constructors chain down to the three-argument one. That
 * constructor only calls the superclass, so the view adds no children or behavior of its own.
 */
package com.jalnolix.jalnolix.widgit.rv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

//自定义view
public class InventoryRecyclerView extends FrameLayout {

    public InventoryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InventoryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventoryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }
}
