package com.synerel.vf.android.common.mvp;

/**
 * A screen driven by a presenter: the presenter updates it only while it is active.
 */
public interface ActiveView<P> {

    void setPresenter(P presenter);

    boolean isActive();
}
