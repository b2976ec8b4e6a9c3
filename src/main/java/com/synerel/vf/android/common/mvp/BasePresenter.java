package com.synerel.vf.android.common.mvp;

/**
 * A screen's presenter: started when its view shows, stopped when it goes.
 */
public interface BasePresenter {

    void start();

    void stop();
}
