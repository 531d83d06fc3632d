/*
 * Renders a format string whose %s placeholders are filled with styled, tappable snippets, and
 * reports each tap by the snippet's position. The setText overloads turn resource ids, plain
 * strings or int ids into an array of TextSpanConfig. Each entry is wrapped in an anchor whose
 * href is its index, and the result is parsed as HTML. Every anchor is then replaced by a
 * ClickableSpan plus optional size and style spans. Taps reach the listener only after
 * setOnListener has installed LinkMovementMethod.
 */
package com.talvovo.baselib.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * @ClassName: SuperTextView
 * @Description: 可设置文字样式的TextView（更改某段文字颜色、大小、Url等）
 */
public class SuperTextView extends AppCompatTextView {

    /**
     * Receives the config index of a tapped snippet; while it is null, taps do nothing.
     */
    private OnLinkClickListener listener;

    public SuperTextView(@NonNull Context context) {
        super(context);
    }

    public SuperTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parsing the HTML turns each anchor into a URLSpan, which is then restyled through its
     * config. An href that is not a number throws, and so does an index at or beyond the number of
     * configs.
     */
    private CharSequence toLinkText(String text, final TextSpanConfig... textSpanConfig) {
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder sp = new SpannableStringBuilder(sequence);
        URLSpan[] urls = sp.getSpans(0, sequence.length(), URLSpan.class);
        for (int i = 0; i < urls.length; i++) {
            URLSpan span = urls[i];
            // the href of each link is the index of its config
            TextSpanConfig config = textSpanConfig[Integer.parseInt(span.getURL())];
            applySpan(sp, span, config);
            // Removing the URLSpan leaves only the new ClickableSpan to act on taps, so the href
            // is never opened as a URL.
            sp.removeSpan(span);
        }
        return sp;
    }

    /**
     * The config values are copied into locals that the span captures, so changing the config
     * later does not alter text that is already set.
     */
    private void applySpan(SpannableStringBuilder sp, URLSpan span, TextSpanConfig config) {
        int colorRes = config.colorRes;
        boolean underline = config.underline;
        int textSize = config.textSize;
        boolean bold = config.bold;
        boolean italic = config.italic;
        int start = sp.getSpanStart(span);
        int end = sp.getSpanEnd(span);
        int flags = sp.getSpanFlags(span);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (getListener() != null) {
                    // Re-parses the href captured from the URLSpan, giving the listener the same
                    // index that picked the config, e.g. 1 for the second entry.
                    getListener().onLinkClick(Integer.parseInt(span.getURL()));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // A colorRes of 0 means no color was chosen, so the link keeps the view's current
                // text color instead of the link color that super applied.
                if (colorRes != 0) {
                    ds.setColor(getResources().getColor(colorRes));
                } else {
                    ds.setColor(getCurrentTextColor());
                }
                ds.setUnderlineText(underline);
            }
        }, start, end, flags);
        if (textSize > 0) {
            // The size is in dp because the second argument is true, e.g. 18 gives 18dp text; 0 or
            // less keeps the inherited size.
            sp.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, flags);
        }
        if (bold) {
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
        // Bold and italic are separate spans, so setting both gives bold italic.
        if (italic) {
            sp.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
        }
    }

    public void setOnListener(OnLinkClickListener listener) {
        // LinkMovementMethod routes taps to ClickableSpans; without this call the listener is
        // stored but never reached.
        setMovementMethod(LinkMovementMethod.getInstance());
        this.listener = listener;
    }

    public void setText(@StringRes int resId, TextSpanConfig... textSpanConfig) {
        String text = getResources().getString(resId);
        setText(text, textSpanConfig);
    }

    public void setText(String text, final TextSpanConfig... textSpanConfig) {
        // Html.fromHtml treats raw line breaks as spaces, so each CRLF, LF or CR becomes a br tag
        // first. CRLF is replaced first so that it yields one br, not two.
        String text1 = text.replaceAll("\\r\\n", "<br>")
                .replaceAll("\\n", "<br>").replaceAll("\\r", "<br>");
        String[] targets = new String[textSpanConfig.length];
        for (int i = 0; i < textSpanConfig.length; i++) {
            String openTag = "<a href=\"" + i + "\">";
            TextSpanConfig config = textSpanConfig[i];
            // A nonzero textResId wins over text. The chosen text goes into the HTML unescaped, so
            // any markup characters in it are parsed.
            String target = config.textResId != 0 ?
                    getResources().getString(textSpanConfig[i].textResId) : config.text;
            targets[i] = openTag + target + "</a>";
        }
        // Fills the placeholders in order, e.g. "Read %s and %s" with configs Terms and Privacy
        // becomes Read <a href="0">Terms</a> and <a href="1">Privacy</a>. A literal percent must
        // be written %%, and having fewer configs than placeholders throws.
        String text2 = String.format(text1, targets);
        setText(toLinkText(text2, textSpanConfig));
        // A transparent highlight hides the background flash on a tapped link.
        setHighlightColor(Color.TRANSPARENT);
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    public void setText(@StringRes int resId, int... ids) {
        String text = getResources().getString(resId);
        setText(text, ids);
    }

    public void setText(String text, final int... ids) {
        TextSpanConfig[] textSpanConfigs = new TextSpanConfig[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only the text resource is set, so each snippet keeps the default look: current text
            // color, no underline, and inherited size and style.
            textSpanConfigs[i] = TextSpanConfig.obtain().setTextResId(ids[i]);
        }
        setText(text, textSpanConfigs);
    }


    public void setText(@StringRes int resId, String... texts) {
        String text = getResources().getString(resId);
        setText(text, texts);
    }

    public void setText(String text, final String... texts) {
        TextSpanConfig[] textSpanConfigs = new TextSpanConfig[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // Plain strings become configs with default styling, as in the resource-id overload.
            textSpanConfigs[i] = TextSpanConfig.obtain().setText2(texts[i]);
        }
        setText(text, textSpanConfigs);
    }

    /**
     * Holds per-snippet settings, where zero and false are the unset defaults. obtain gives a new
     * instance each time, and each setter returns that same instance for chaining.
     */
    public static class TextSpanConfig {
        @StringRes
        int textResId;
        String text;
        @ColorRes
        int colorRes;
        boolean underline;
        int textSize;
        boolean bold;
        boolean italic;

        public static TextSpanConfig obtain() {
            return new TextSpanConfig();
        }

        public TextSpanConfig setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public TextSpanConfig setColorRes(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }


        public TextSpanConfig setItalic(boolean italic) {
            this.italic = italic;
            return this;
        }

        public TextSpanConfig setTextResId(@StringRes int textResId) {
            this.textResId = textResId;
            return this;
        }

        public TextSpanConfig setText2(String text) {
            this.text = text;
            return this;
        }

        public TextSpanConfig setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextSpanConfig setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }
    }

    private OnLinkClickListener getListener() {
        return listener;
    }

    public interface OnLinkClickListener {
        /**
         * id is the position of the tapped snippet in the config or argument array, starting at 0.
         */
        void onLinkClick(int id);
    }
}
