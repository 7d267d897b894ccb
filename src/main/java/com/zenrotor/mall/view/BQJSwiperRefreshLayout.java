/*
 * Keeps pull-to-refresh from taking horizontal swipes away from a child view. Each gesture records
 * its start point on DOWN. Once a MOVE goes farther horizontally than both the touch slop and its
 * vertical distance, the gesture is marked horizontal. It is then never intercepted until UP or
 * CANCEL resets the flag.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BQJSwiperRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private boolean mIsVpDragger;
    private final int mTouchSlop;

    public BQJSwiperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once marked horizontal, the rest of the gesture stays with the child, even if it
                // later turns vertical.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = event.getY();
                float endX = event.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example with a slop of 24: dx 30 and dy 10 counts as horizontal. dx 20 and dy 5
                // is within the slop, so SwipeRefreshLayout's own check decides.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mIsVpDragger = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mIsVpDragger = false;
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
