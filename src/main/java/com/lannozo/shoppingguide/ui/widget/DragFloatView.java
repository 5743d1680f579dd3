/*
 * Handles every touch itself, and is also called from onInterceptTouchEvent so it sees events
 * bound for its children. Once a move counts as a drag, it takes the gesture and moves itself,
 * clamped inside the parent; a release without a drag becomes performClick.
 */
package com.lannozo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A floating frame the user can drag within its parent; a touch that does not move is a click.
 */
public class DragFloatView extends FrameLayout {
    private float lastX;
    private float lastY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return dragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are measured from the previous event, since lastX and lastY update on
                // every event, in raw screen pixels.
                float dx = ev.getRawX() - lastX;
                float dy = ev.getRawY() - lastY;
                dragged |= Math.abs(dx) + Math.abs(dy) > 8;
                if (dragged) {
                    View parent = (View) getParent();
                    // Clamped to 0..parent width minus own width: parent 1080, view 200, x 900 and
                    // dx 50 give min(880, 950) = 880.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
            default:
                break;
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }
}
