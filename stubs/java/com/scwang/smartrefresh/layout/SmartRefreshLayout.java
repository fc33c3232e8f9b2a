/*
 * Stand-in for SmartRefreshLayout 1.0.x (the library is served by no registry): a layout around
 * one scrolling view. A drag down while the content is at its top calls onRefresh, a drag up while
 * it is at its bottom calls onLoadmore, each only while enabled. Until finishLoadmore, further
 * drags up load nothing, as with the library's loading footer. No header, footer or animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int touchSlop;
    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private float downY;
    private int drag = NONE;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return drag != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (listener != null && drag == PULL_DOWN) {
                listener.onRefresh(this);
            } else if (listener != null && drag == PULL_UP && !loading) {
                loading = true;
                listener.onLoadmore(this);
            }
            drag = NONE;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean top = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
                boolean bottom = getChildCount() == 0 || !getChildAt(0).canScrollVertically(1);
                if (dy > touchSlop && enableRefresh && top) {
                    drag = PULL_DOWN;
                } else if (dy < -touchSlop && enableLoadmore && bottom) {
                    drag = PULL_UP;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drag = NONE;
                break;
        }
    }
}
