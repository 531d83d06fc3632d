/*
 * Text view that reports itself focused whatever its real focus state.
 */
package com.talvovo.live.ui.news_detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NewsDetailsTextView extends AppCompatTextView {
    public NewsDetailsTextView(@NonNull Context context) {
        super(context);
    }

    public NewsDetailsTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsDetailsTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true lets focus-gated TextView behaviour, such as marquee scrolling, run even when
     * the view holds no real focus.
     */
    @Override
    public boolean isFocused() {
        // Always reported as focused
        return true;
    }
}
