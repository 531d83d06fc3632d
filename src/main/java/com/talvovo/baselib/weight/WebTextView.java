/*
 * Shows HTML text whose links report their URL to a callback instead of opening it, with line
 * breaks optionally removed. setWebContent turns raw line breaks into br tags, parses the HTML and
 * replaces each URLSpan with a ClickableSpan. A shared clickHandled flag lets a link tap suppress
 * the next view-level click. The wrapper installed by the overridden setOnClickListener checks
 * that flag and then resets it.
 */
package com.talvovo.baselib.weight;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * @ClassName: WebTextView
 * @Description: 可解析Url样式的TextView
 */
public class WebTextView extends AppCompatTextView {

    private OnUrlClickListener listener;
    /**
     * Set by a link tap that reached a URL listener; the next view click reads it and clears it.
     */
    private boolean clickHandled = false;

    public WebTextView(@NonNull Context context) {
        super(context);
    }

    public WebTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private CharSequence toLinkText(String text, boolean isStripNewlines) {
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder sp = new SpannableStringBuilder(sequence);
        if (isStripNewlines) {
            // Runs after parsing, so br tags already rendered as newlines are removed too, e.g.
            // a<br>b becomes ab.
            sp = stripNewlines(sp);
        }
        URLSpan[] urls = sp.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            applySpan(sp, span);
        }
        return sp;
    }

    /**
     * Deletes the first CR or LF it finds and recurses on the shortened text, so n line breaks
     * take n + 1 nested calls. Spans shift with each deletion.
     */
    public static SpannableStringBuilder stripNewlines(SpannableStringBuilder ssb) {
        int length = ssb.length();
        for (int i = 0; i < length; i++) {
            char c = ssb.charAt(i);
            if (c == '\r' || c == '\n') {
                ssb = stripNewlines(ssb.delete(i, i + 1));
                break;
            }
        }
        return ssb;
    }

    private void applySpan(SpannableStringBuilder sp, URLSpan span) {
        int start = sp.getSpanStart(span);
        int end = sp.getSpanEnd(span);
        int flags = sp.getSpanFlags(span);
        // The URLSpan is removed so that only the new span reacts to taps and the URL is never
        // opened.
        sp.removeSpan(span);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                final String url = span.getURL();
                if (getListener() != null) {
                    getListener().onUrlClick(url);
                    // The flag is set only when a listener exists; with no listener, the view
                    // click still runs.
                    clickHandled = true;
                }
            }
        }, start, end, flags);
    }

    public void setOnUrlClickListener(OnUrlClickListener listener) {
        setMovementMethod(LinkMovementMethod.getInstance());
        this.listener = listener;
    }


    public void setWebContent(String text, boolean isStripNewlines) {
        String text1 = text.replaceAll("\\r\\n", "<br>")
                .replaceAll("\\n", "<br>")
                .replaceAll("\\r", "<br>");
        setText(toLinkText(text1, isStripNewlines));
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    private OnUrlClickListener getListener() {
        return listener;
    }

    /**
     * Every call installs a wrapper, even for null, which makes the view clickable. The wrapper
     * relies on a link's onClick running before the view's click in the same tap.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // a click that was already handled by a link does not reach the view listener
        super.setOnClickListener(v -> handleClick(l, v));
    }

    private void handleClick(OnClickListener l, View v) {
        // The flag is cleared on every view click, so one link tap swallows exactly one view
        // click.
        if (!clickHandled && l != null) {
            l.onClick(this);
        }
        clickHandled = false;
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }
}
