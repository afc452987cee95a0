package com.calbedor.bj.zxs.base;

/**
 * Base of the app's EventBus events; an event may carry one piece of data.
 */
public class BaseEvent<T> {
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
