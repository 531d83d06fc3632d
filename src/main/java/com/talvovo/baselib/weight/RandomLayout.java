package com.talvovo.baselib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talvovo.live.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lays user markers out around the centre, spread over the layout: each marker gets its own
 * sector of the circle at a random distance. A tap on a marker reports its user.
 */
public class RandomLayout extends FrameLayout {
    public interface OnRandomItemClickListener {
        void onItemClick(View view, UserBean user);
    }

    private final List<View> items = new ArrayList<>();
    private final Random random = new Random();
    private OnRandomItemClickListener listener;

    public RandomLayout(Context context) {
        super(context);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeAllItems() {
        for (View item : items) {
            removeView(item);
        }
        items.clear();
    }

    public void addItemView(View view) {
        items.add(view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Places an added marker in the next of count sectors, and remembers its user for taps. */
    public void placeItem(View view, int count, UserBean user) {
        int index = items.indexOf(view);
        double angle = 2 * Math.PI * (index + random.nextDouble()) / Math.max(count, 1);
        float distance = 0.3f + 0.6f * random.nextFloat();
        post(() -> {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            view.setTranslationX((float) (getWidth() / 2f + Math.cos(angle) * radius * distance - view.getWidth() / 2f));
            view.setTranslationY((float) (getHeight() / 2f + Math.sin(angle) * radius * distance - view.getHeight() / 2f));
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, user);
            }
        });
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }
}
