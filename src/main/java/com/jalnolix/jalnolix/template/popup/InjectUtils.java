/*
 * Reads the @LayoutId annotation from the runtime class of a popup, activity, support fragment or
 * dialog, returning its value or 0 when the class has none.
 */
package com.jalnolix.jalnolix.template.popup;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;

import razerdp.basepopup.BasePopupWindow;

public class InjectUtils {

    private InjectUtils() {
    }

    public static int getLayoutId(BasePopupWindow popup) {
        // LayoutId is not marked @Inherited, so an annotation on a superclass alone is not found
        // and 0 is returned.
        LayoutId layoutInject = popup.getClass().getAnnotation(LayoutId.class);
        if (layoutInject != null) {
            return layoutInject.value();
        }
        return 0;
    }

    public static int getLayoutId(Activity activity) {
        LayoutId layoutInject = activity.getClass().getAnnotation(LayoutId.class);
        if (layoutInject != null) {
            return layoutInject.value();
        }
        return 0;
    }

    public static int getLayoutId(Fragment fragment) {
        LayoutId layoutInject = fragment.getClass().getAnnotation(LayoutId.class);
        if (layoutInject != null) {
            return layoutInject.value();
        }
        return 0;
    }

    public static int getLayoutId(Dialog dialog) {
        LayoutId layoutInject = dialog.getClass().getAnnotation(LayoutId.class);
        if (layoutInject != null) {
            return layoutInject.value();
        }
        return 0;
    }
}
