package com.synerel.vf.android.uicomponent.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Banner pager: shows one view of its adapter at a time; a horizontal swipe or the auto-flow timer
 * moves to the next or previous one, and the indicator and listener hear of each switch.
 */
public class ViewFlow extends FrameLayout {

    private static final long FLOW_INTERVAL = 3000L;

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter adapter;
    private int sideBuffer = 1;
    private int position;
    private CircleFlowIndicator indicator;
    private ViewSwitchListener switchListener;
    private boolean autoFlow;
    private float downX;
    private final int touchSlop;

    private final Runnable flowTask = new Runnable() {
        @Override
        public void run() {
            if (autoFlow) {
                setSelection(position + 1);
                postDelayed(this, FLOW_INTERVAL);
            }
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    /** The number of distinct views (the adapter may report more so that the pages loop). */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = Math.max(1, sideBuffer);
    }

    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        this.position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        show();
        View current = getChildAt(0);
        if (indicator != null) {
            indicator.onSwitched(current, this.position % sideBuffer);
        }
        if (switchListener != null) {
            switchListener.onSwitched(current, this.position);
        }
    }

    public int getViewsCount() {
        return sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    public void startAutoFlowTimer() {
        stopAutoFlowTimer();
        autoFlow = true;
        postDelayed(flowTask, FLOW_INTERVAL);
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        removeCallbacks(flowTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flowTask);
    }

    private void show() {
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            addView(adapter.getView(position, old, this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setSelection(dx < 0 ? position + 1 : position - 1);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return true;
    }
}
