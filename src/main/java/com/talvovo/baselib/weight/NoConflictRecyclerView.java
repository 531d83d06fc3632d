/*
 * RecyclerView that, during a drag along its scroll axis, asks its parent not to intercept touches
 * unless the list already sits at the edge the drag pushes past, and lets the parent intercept on
 * cross-axis drags. A scroll listener keeps isAtTop and isAtBottom current, onInterceptTouchEvent
 * records the down point and routes move events by orientation, and the two handlers set the
 * parent's disallow-intercept flag. This applies only to a LinearLayoutManager with a non-empty
 * adapter, and right-to-left locales flip the sign of horizontal drags.
 */
package com.talvovo.baselib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class NoConflictRecyclerView extends RecyclerView {

    private boolean isRtl;
    /**
     * Updated only by the scroll listener, so before the first scroll both are false and drags
     * along the axis keep the parent out.
     */
    private boolean isAtTop, isAtBottom;
    private int downX = 0;
    private int downY = 0;

    public NoConflictRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoConflictRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoConflictRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 处理水平滑动事件
     *
     * @param x 当前触摸点的 x 坐标
     * @param dx 触摸点在 x 方向上的偏移量的绝对值
     * @param dy 触摸点在 y 方向上的偏移量的绝对值
     */
    private void handleHorizontalScroll(int x, int dx, int dy) {
        if (getAdapter() == null) return;
        // 水平滑动
        if (dx > dy) {
            // 如果在顶部并且向列表起点方向滑动，允许父布局拦截事件
            if (isAtTop && (isRtl ? (x - downX < 0) : (x - downX > 0))) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // Disallow unless the list is at its end and the drag heads further past it.
                // Example, LTR: isAtBottom true and the finger moved left by 30 (x - downX = -30)
                // gives !true || false, so the parent may take the gesture; a rightward move keeps
                // it in the list.
                getParent().requestDisallowInterceptTouchEvent((!isAtBottom || (isRtl ? (x - downX <= 0) : x - downX >= 0)));
            }
        } else if (dy > dx) {
            // Mostly vertical drags in a horizontal list go to the parent; when dx equals dy
            // neither branch runs and the flag is left as it was.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * 处理垂直滑动事件
     *
     * @param y 当前触摸点的 y 坐标
     * @param dx 触摸点在 x 方向上的偏移量的绝对值
     * @param dy 触摸点在 y 方向上的偏移量的绝对值
     */
    private void handleVerticalScroll(int y, int dx, int dy) {
        if (getAdapter() == null) return;
        if (dy > dx) {
            // Same rule on the y axis; layout direction does not affect the vertical axis.
            if (isAtTop && (y - downY > 0)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // Example: vertical list at the bottom, finger moved up 40 and sideways 10, so dy
                // > dx and y - downY = -40, giving !true || false = false and the parent may
                // intercept; dragging down there keeps the gesture in the list.
                getParent().requestDisallowInterceptTouchEvent((!isAtBottom || y - downY >= 0));
            }
        } else if (dx > dy) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read once from the default locale rather than from this view's layout direction.
        isRtl = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
        // Registered only here, so it exists only when the view is inflated from XML; a view built
        // in code keeps isRtl and both edge flags false.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Other layout managers are skipped. These finders return -1 when no item is
                // fully visible, which leaves both flags false.
                isAtTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                // With zero items both finders return -1 and getItemCount() - 1 is also -1, so
                // isAtBottom becomes true, but onInterceptTouchEvent ignores empty adapters.
                isAtBottom = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager passes too, as a subclass of LinearLayoutManager; any other manager or
        // an empty or missing adapter gets default interception.
        if (!(layoutManager instanceof LinearLayoutManager && getAdapter() != null && !(getAdapter() != null && getAdapter().getItemCount() == 0))) {
            return super.onInterceptTouchEvent(ev);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Each gesture starts with the parent allowed to intercept; move events then
                // decide.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                    handleVerticalScroll(y, dx, dy);
                } else if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                    handleHorizontalScroll(x, dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Whether this view itself intercepts is always left to RecyclerView; the switch above
        // only sets the parent's flag.
        return super.onInterceptTouchEvent(ev);
    }
}
