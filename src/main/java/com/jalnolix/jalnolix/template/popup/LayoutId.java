/*
 * Tags a class with its layout resource id; runtime retention lets InjectUtils read it by
 * reflection.
 */
package com.jalnolix.jalnolix.template.popup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * dess: 模板：BasePopup的 页面注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int value();
}
