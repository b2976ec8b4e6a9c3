package com.synerel.vf.android.common.mvp;

/**
 * A screen's view: told which presenter drives it.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
