/*
 * Carries one bus event: a publisher fills in the type string, an optional source Context and
 * target, and a typed payload, and a subscriber reads them back. The setters return the same
 * instance, so calls can be chained after construction.
 */
package com.app.framework.event;

import android.content.Context;
import android.text.TextUtils;

import com.app.framework.data.AbsJavaBean;

/**
 * desc:事件Model，发布事件设置参数，订阅事件获取参数
 */
public class EventModel<T> extends AbsJavaBean {

    public String eventType;    //Bus消息标识
    public Context context;     //Bus发布事件所在的Context
    public Object target;    //Bus发布事件的目标对象
    private T result;   //Bus事件体
    private String desc;    //描述,为空时取eventType

    public T getResult() {
        return result;
    }

    public EventModel setResult(T result) {
        this.result = result;
        return this;
    }

    public EventModel() {
    }

    public EventModel(T result) {
        setResult(result);
    }

    public EventModel(String eventType, T result) {
        this.eventType = eventType;
        setResult(result);
    }

    public EventModel(Context context, String eventType, T result) {
        this.context = context;
        this.eventType = eventType;
        setResult(result);
    }

    public EventModel(Context context, String eventType, T result, Object target) {
        this.context = context;
        this.eventType = eventType;
        setResult(result);
        this.target = target;
    }

    /**
     * When desc is null or empty, this copies eventType into desc. Later calls then return that
     * stored copy even if eventType changes afterwards.
     */
    public String getDesc() {
        if (TextUtils.isEmpty(desc))
            desc = eventType;
        return desc;
    }

    public EventModel setDesc(String desc) {
        this.desc = desc;
        return this;
    }

}
