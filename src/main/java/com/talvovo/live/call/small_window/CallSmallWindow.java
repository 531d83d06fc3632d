/*
 * Keeps a draggable floating call window on top of the app's screens while a call is minimised.
 * While visible is set, each non-suppressed activity that is created or resumed gets the window
 * added to its content view at the last stored offset. show only sets the flag and records which
 * activity class to return to, so the window appears at the next activity create or resume.
 * Dragging keeps the window on screen, snaps it to the nearer side on release and stores the
 * position for every other activity. A quick tap tries to bring the recorded call screen's task to
 * the front and hides the window only if that fails.
 */
package com.talvovo.live.call.small_window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.utils.ScreenUtils;
import com.talvovo.live.R;
import com.talvovo.live.databinding.CallASmallWindowBinding;
import com.talvovo.live.im.tips.ActivityTracker;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.paytm.pgsdk.AioMatchUserActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import java.util.List;

public class CallSmallWindow extends ActivityTracker {
    /**
     * Last window position, shared by every activity that shows the window. It starts 200 px down
     * at the left edge and is updated on each release.
     */
    private  float offsetX = 0f;
    private  float offsetY = 200f;
    /**
     * Read by refreshWindow to decide whether to add or remove the window. It is set by show and
     * cleared by hide.
     */
    private  boolean visible = false;
    /**
     * Set by show. Running tasks are matched against its class name when the window is tapped.
     */
    private Class<?> activityClass;
    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final CallSmallWindow instance = new CallSmallWindow();

        static CallSmallWindow getInstance() {
            return instance;
        }
    }

    private CallSmallWindow() {
    }

    /**
     * parentHaveChild and childLayout come from lookups with the same id, so a non-null
     * parentHaveChild means the window already exists here and is only moved to the stored offset.
     * Otherwise it is inflated into the content frame, placed and given drag handling.
     */
    private void showWindow(Activity activity,
                            View childLayout,
                            FrameLayout parentHaveChild,
                            FrameLayout parentNoChild) {
            if (parentHaveChild == null) {
                CallASmallWindowBinding binding = CallASmallWindowBinding.inflateAndAttach(LayoutInflater.from(activity), parentNoChild, false);
                parentNoChild.addView(binding.getRoot());
                binding.rootFrame.setTranslationX(offsetX);
                binding.rootFrame.setTranslationY(offsetY);
                setupDrag(binding);
            } else {
                // 更新小窗口位置
                childLayout.setTranslationX(offsetX);
                childLayout.setTranslationY(offsetY);
            }

    }

    /**
     * 使本应用中匹配类名的Activity运行到最前端
     */
    private boolean bringCallActivityToFront() {
        ActivityManager activityManager = (ActivityManager) BaseApp.getInstance().getSystemService(Activity.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        if (runningTasks == null || runningTasks.isEmpty()) return false;
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.baseActivity != null) {
                if (TextUtils.equals(activityClass.getName(), taskInfo.baseActivity.getClassName())) {
                    activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Screen size is read once here. Every clamp and snap below uses these values, even if the
     * screen size changes later.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupDrag(CallASmallWindowBinding binding) {
        // 获取屏幕宽高
        int screenWidth = ScreenUtils.getScreenWidth(BaseApp.getInstance());
        int screenHeight = ScreenUtils.getScreenHeight(BaseApp.getInstance());

        // 设置拖动监听器
        binding.rootFrame.setOnTouchListener(new View.OnTouchListener() {
            // downRaw is the press point, used for tap detection. touchStart is the previous
            // event's point, and startTranslation is the position the next move builds on.
            float downRawX, downRawY;
            float touchStartX, touchStartY;
            float startTranslationX, startTranslationY;
            long downTime;
            FrameLayout.LayoutParams layoutParams = null;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 停止可能还在执行的移动动画
                        binding.rootFrame.animate().cancel();
                        startTranslationX = binding.rootFrame.getTranslationX();
                        startTranslationY = binding.rootFrame.getTranslationY();
                        // 记录按下时的坐标 以及按下的时机，后续抬起时判断是否为点击事件
                        layoutParams = (FrameLayout.LayoutParams) binding.rootFrame.getLayoutParams();
                        touchStartX = event.getRawX();
                        touchStartY = event.getRawY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downTime = System.currentTimeMillis();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // A move without a preceding down has no layout size to clamp against, so
                        // it is not handled.
                        if (layoutParams == null) {
                            return false;
                        }
                        // 计算与上一次触摸位置的偏移
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        // The delta is taken from the previous event, not from the press, because
                        // startTranslation is advanced on every move.
                        float moveX = rawX - touchStartX;
                        float moveY = rawY - touchStartY;
                        // 计算移动后的位置
                        float newX = startTranslationX + moveX;
                        float newY = startTranslationY + moveY;
                        // 限制移动范围
                        newX = Math.max(0, newX);
                        newY = Math.max(0, newY);
                        // Keeps the whole window on screen. With a screen width of 1080 and a
                        // window width of 300, a newX of 900 becomes 780.
                        if (newX + layoutParams.width > screenWidth) {
                            newX = screenWidth - layoutParams.width;
                        }
                        if (newY + layoutParams.height > screenHeight) {
                            newY = screenHeight - layoutParams.height;
                        }
                        // 更新位置
                        startTranslationX = newX;
                        startTranslationY = newY;
                        binding.rootFrame.setTranslationX(newX);
                        binding.rootFrame.setTranslationY(newY);
                        // 更新上一次按下的坐标为当前坐标
                        touchStartX = rawX;
                        touchStartY = rawY;
                        return true;

                    case MotionEvent.ACTION_UP:
                        // 松手后吸附到最近的边缘
                        startTranslationX = binding.rootFrame.getTranslationX();
                        startTranslationY = binding.rootFrame.getTranslationY();
                        // Snaps to the side nearer the window's centre. With a width of 1080 and
                        // 300, the threshold is 540 - 150 = 390, so x 500 goes to 780 and x 300
                        // goes to 0.
                        float targetX = startTranslationX > (screenWidth / 2 - layoutParams.width / 2)
                                ? screenWidth - layoutParams.width
                                : 0;
                        // Duration scales with distance over half the screen. Moving from 500 to
                        // 780 takes 280 / 540 × 400 ≈ 207 ms, and a jump of half the screen takes
                        // 400 ms.
                        int animTime = (int)((Math.abs(targetX - startTranslationX) / (screenWidth / 2)) * 400);
                        startTranslationX = targetX;
                        binding.rootFrame.animate()
                                .translationX(targetX)
                                .setInterpolator(new AccelerateInterpolator())
                                .setDuration(animTime)
                                .start();

                        // The stored X is the snap target, not the mid-animation position, so
                        // other activities show the window already at the edge. The stored Y is
                        // where the window was released.
                        CallSmallWindow.this.offsetX = startTranslationX;
                        CallSmallWindow.this.offsetY = startTranslationY;

                        // A tap is under 500 ms and under 10 px from the press point. The &&
                        // ordering means the call screen is brought forward only for a tap, and
                        // the window hides only when that fails.
                        if (
                                (System.currentTimeMillis() - downTime) < 500 &&
                                // 判断移动距离是否小于10，若是则认为是点击事件
                                Math.sqrt(
                                        Math.pow(Math.abs(event.getRawX() - downRawX), 2) +
                                                Math.pow(Math.abs(event.getRawY() - downRawY), 2)
                                ) < 10 &&
                                        // 未能将通话页面切回前台时才隐藏小窗口
                                        !CallSmallWindow.this.bringCallActivityToFront()
                        ) {
                            CallSmallWindow.this.hide();
                        }
                        return true;
                }
                // Other actions, such as cancel, are consumed without moving the window.
                return true;
            }
        });
    }

    /**
     * Suppressed activities are compared by exact class, so a subclass of a listed activity still
     * gets the window.
     */
    private void refreshWindow(Activity activity) {
        for (Class<?> suppressedActivity : suppressedActivities) {
            if (suppressedActivity == activity.getClass()) {
                return;
            }
        }
        FrameLayout parentNoChild = activity.findViewById(android.R.id.content);
        FrameLayout parentHaveChild = activity.findViewById(R.id.ll_call_a_small_window);
        View childLayout = parentNoChild.findViewById(R.id.ll_call_a_small_window);
        if (visible) {
            showWindow(
                    activity,
                    childLayout,
                    parentHaveChild,
                    parentNoChild
            );
        } else if (parentHaveChild != null) {
            // While hidden, any window left over in this activity is removed. That is how screens
            // still holding it drop it when they are created or resumed.
            parentNoChild.removeView(parentHaveChild);
        }
    }
    @Override
    protected void registerSuppressedActivities() {
        suppressedActivities.add(CallVActivity.class);
        suppressedActivities.add(CallAActivity.class);
        suppressedActivities.add(PaytmPGActivity.class);
        suppressedActivities.add(AioMatchUserActivity.class);
    }

    /**
     * Removes the view only from the current activity. The others lose it when refreshWindow next
     * runs for them.
     */
    public void hide() {
        visible = false;
        if (currentActivity != null) {
            FrameLayout parentNoChild = currentActivity.findViewById(android.R.id.content);
            View childLayout = currentActivity.findViewById(R.id.ll_call_a_small_window);
            if (childLayout != null) {
                parentNoChild.removeView(childLayout);
            }
        }
    }

    /**
     * Only records state; no view is added until an activity is next created or resumed.
     */
    public void show(Class<?> clazz) {
        visible = true;
        this.activityClass = clazz;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        refreshWindow(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        // Passes currentActivity rather than the parameter, read after the superclass callback has
        // run.
        refreshWindow(currentActivity);
    }

    public static CallSmallWindow getInstance() {
        return SingletonHolder.getInstance();
    }
}
