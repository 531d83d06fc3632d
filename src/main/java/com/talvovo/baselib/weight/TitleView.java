/*
 * Builds a title bar in code from the TitleAttr XML attributes. It can hold a left image, a title,
 * a right text and a right image, each a child with a fixed id inside this RelativeLayout. Every
 * constructor leads to parseAttributes, which reads one TypedArray, passes it to each init method
 * in turn and then recycles it. Sizes come from attributes or from the dp and sp defaults below,
 * converted to pixels with the display density.
 */
package com.talvovo.baselib.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleableRes;

import com.talvovo.live.R;

/**
 * @ClassName: TitleView
 * @Description: 标题栏
 */
public class TitleView extends RelativeLayout {
    private TextView titleView;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView rightText;

    /**
     * Opaque white is used for both the title and the right text when title_text_color is absent;
     * the four defaults after it are in dp or sp and are converted to pixels only when applied.
     */
    private int defaultTextColor = 0xFFFFFFFF;
    private int drawablePadding = 10; //dp
    private int minWidth = 35;//dp
    private int smallTextSize = 16;//sp
    private int titleTextSize = 20;//sp

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleAttr);
        // Order matters here. The left image must exist before the title, so that title_gravity 3
        // can place the title to its right. The right text is added before the right image, so
        // when both are present the image, added last, is drawn over it.
        initLeftImage(context, a);
        initTitleName(context, a);
        initRightText(context, a);
        initRightImage(context, a);
        // The array is recycled only after every init method has read from it.
        a.recycle();

    }


    private void initLeftImage(Context context, TypedArray a) {
        int leftImageId = a.getResourceId(
                R.styleable.TitleAttr_left_image, 0);
        // With no left_image, the field stays null and no view is added.
        if (leftImageId != 0) {
            RelativeLayout.LayoutParams leftImageLayoutParams = createLayoutParams();
            leftImage = createImageView(context, R.id.iv_left_image, leftImageId,
                    leftImageLayoutParams);
            // The rule is added after the params were handed to the view. It still takes effect
            // because the same object is attached, and it is in place before addView.
            leftImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(leftImage);
        }
    }


    @NonNull
    private LayoutParams createLayoutParams() {
        // The width wraps the content and the height fills the bar, so the centered gravity of the
        // text views puts the text in the vertical middle.
        return new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private void initTitleName(Context context, TypedArray typedArray) {
        int titleId = typedArray.getResourceId
                (R.styleable.TitleAttr_title_name, 0);
        // A resource reference is loaded with getText, which keeps any styling. Otherwise the
        // literal attribute string is used, which is null when the attribute is absent.
        CharSequence titleName = titleId > 0 ?
                typedArray.getResources().getText(titleId)
                : typedArray.getString(R.styleable.TitleAttr_title_name);
        RelativeLayout.LayoutParams layoutParams = createLayoutParams();

        titleView = createTextView(context, R.id.tv_title_name,
                titleName, layoutParams);
        applyDrawables(typedArray, R.styleable.TitleAttr_title_drawable_left,
                R.styleable.TitleAttr_title_drawable_right, titleView);
        // The size is already in pixels, hence COMPLEX_UNIT_PX below; passing it as sp would scale
        // it twice.
        float size = getDimension(typedArray,
                R.styleable.TitleAttr_title_text_size, titleTextSize);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        titleView.setTextColor(getTextColor(typedArray));
        int titleGravity = typedArray.getInt(
                R.styleable.TitleAttr_title_gravity, 0);
        // A value of 0 or an absent attribute centers the title in the bar. A value of 3 places it
        // right of the left image and needs left_image to be set, since leftImage is otherwise
        // null. Any other positive value adds no rule and leaves the title at the default left
        // edge.
        if (titleGravity > 0) {
            if (titleGravity == 3) {
                layoutParams.addRule(RelativeLayout.RIGHT_OF, leftImage.getId());
            }
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        addView(titleView);
    }


    private void applyDrawables(TypedArray a, @StyleableRes int drawableStart,
                                @StyleableRes int drawableEnd, TextView view) {
        int drawableStartId = a.getResourceId(drawableStart, 0);
        int drawableEndId = a.getResourceId(drawableEnd, 0);
        view.setCompoundDrawablePadding((int) dpToPx(drawablePadding));
        // A resource id of 0 leaves that side without a drawable, and top and bottom are always
        // empty.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableStartId, 0, drawableEndId, 0);

    }

    private float dpToPx(int dp) {
        // The added 0.5 rounds to the nearest pixel when callers cast to int, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initRightImage(Context context, TypedArray a) {
        int rightImageId = a.getResourceId(
                R.styleable.TitleAttr_right_image, 0);
        if (rightImageId == 0) return;

        RelativeLayout.LayoutParams rightImageLayoutParams = createLayoutParams();

        rightImage = createImageView(context, R.id.iv_right_image, rightImageId,
                rightImageLayoutParams);
        rightImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightImage);
    }

    private void initRightText(Context context, TypedArray typedArray) {
        int rightId = typedArray.getResourceId
                (R.styleable.TitleAttr_right_text, 0);
        // The right text view is always added, even when right_text is absent and its text is
        // empty.
        CharSequence rightTextName = rightId > 0 ?
                typedArray.getResources().getText(rightId)
                : typedArray.getString(R.styleable.TitleAttr_right_text);
        RelativeLayout.LayoutParams layoutParams = createLayoutParams();
        rightText = createTextView(context, R.id.tv_right_text,
                rightTextName, layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float size = getDimension(typedArray,
                R.styleable.TitleAttr_small_text_size, smallTextSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        rightText.setTextColor(getTextColor(typedArray));
        addView(rightText);
    }

    @SuppressLint("ResourceType")
    private int getTextColor(TypedArray typedArray) {
        // title_text_color colors both the title and the right text. A resource reference goes
        // through getColor, while a literal color is read directly, falling back to
        // defaultTextColor.
        int tempColor = typedArray.getResourceId(R.styleable.TitleAttr_title_text_color, 0);
        return tempColor > 0 ? typedArray.getResources().getColor(tempColor) : typedArray.getColor(R.styleable.TitleAttr_title_text_color, defaultTextColor);
    }

    @NonNull
    private ImageView createImageView(Context context,
                                      int id, int imageId, RelativeLayout.LayoutParams leftImageLayoutParams) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(leftImageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setId(id);
        // Keeps the image at least 35 dp wide, e.g. (int)(35 × 3 + 0.5) = 105 px at density 3.
        imageView.setMinimumWidth((int) dpToPx(minWidth));
        imageView.setImageResource(imageId);
        return imageView;
    }

    @NonNull
    private TextView createTextView(Context context, int id, CharSequence text,
                                    RelativeLayout.LayoutParams layoutParams) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setId(id);
        textView.setMinWidth((int) dpToPx(minWidth));
        textView.setText(text);
        return textView;
    }

    private float getDimension(TypedArray typedArray, int index, int defValue) {
        int dimensionResId = typedArray.getResourceId(index, 0);
        // A dimension resource reference is resolved to whole pixels. Otherwise a literal
        // dimension is read, or else the sp default, e.g. 20 sp at scaledDensity 2 gives 40 px.
        if (dimensionResId > 0) {
            return typedArray.getResources().getDimensionPixelSize(dimensionResId);
        }
        return typedArray.getDimensionPixelSize(index, (int) spToPx(defValue));
    }

    private float spToPx(int sp) {
        // scaledDensity includes the user's font scale, so the default text sizes follow it,
        // unlike the dp conversions above.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }


}
