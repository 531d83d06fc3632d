/*
 * Shows a full-screen dialog with a number picker for choosing one integer in a range, with an
 * optional title and a unit suffix. Callers configure a Builder, call build, register a
 * ValueListener and then show it. newInstance copies the Builder's settings into the fragment
 * arguments, and setupViews reads them back once the view exists. The picked value is tracked in
 * selectedValue as the picker moves and is passed to the listener only when the confirm icon is
 * tapped; closing never calls it.
 */
package com.talvovo.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogAgeChoiceBinding;

import java.util.Objects;

public class BMIDialog extends BaseDialogFragment<DialogAgeChoiceBinding> {
    /**
     * Set through setOnValueConfirmedListener; while it is null, confirming only dismisses.
     */
    private ValueListener listener;
    private int selectedValue = 0;

    private void setupViews() {
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        String unit = getArguments().getString("unit");
        unit = TextUtils.isEmpty(unit) ? "" : unit;

        int min = getArguments().getInt("min", 0);
        int max = getArguments().getInt("max", 99);
        // Builds one label per integer from min to max inclusive, each with the unit appended. For
        // example, min 150, max 152 and unit cm give 150cm, 151cm and 152cm.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i) + unit;
        }
        binding.picker.setDisplayedValues(values);
        binding.picker.setMinValue(min);
        binding.picker.setMaxValue(max);

        // 未设置当前值（为 0）时默认取中间值
        int currentValue = getArguments().getInt("currentValue", 0);
        // For example, min 30 and max 200 with no current value give (30 + 200) / 2 = 115, because
        // integer division rounds down. An explicit 0 is treated the same way and replaced by the
        // midpoint.
        selectedValue = currentValue != 0 ? currentValue : (min + max) / 2;
        binding.picker.setValue(selectedValue);
        // Records every scroll, so confirm sends whichever value the picker last showed.
        binding.picker.setOnValueChangedListener(this::onValueChanged);

        binding.closeButton.setOnClickListener(this::onCancelClick);
        binding.selectIcon.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(selectedValue);
        }
        // Notifies before dismissing, so the listener runs while the dialog is still showing.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Settings go into the arguments Bundle so setupViews can read them after the view is created.
     * The keys written here must match the keys read there.
     */
    private static BMIDialog newInstance(Builder builder) {
        BMIDialog fragment = new BMIDialog();
        Bundle args = new Bundle();
        args.putString("title", builder.getTitle());
        args.putString("unit", builder.getUnit());
        args.putInt("min", builder.getMin());
        args.putInt("max", builder.getMax());
        args.putInt("currentValue", builder.getCurrentValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog and its window exist by then. Sets width and height
        // to fill the screen and keeps the soft keyboard hidden, resizing the window if the
        // keyboard appears.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews uses binding, so it runs only after super.onViewCreated.
        setupViews();
    }

    private void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        selectedValue = newVal;
    }

    private void onCancelClick(View view) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected DialogAgeChoiceBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAgeChoiceBinding.inflate(inflater, container, false);
    }

    /**
     * Defaults are an empty title and unit, a range of 0 to 99, and currentValue 0, which
     * setupViews turns into the midpoint.
     */
    public static class Builder{
        private String title = "";
        private String unit = "";
        private int min = 0;
        private int max = 99;
        private int currentValue;

        private BMIDialog dialog;

        /**
         * Creates the dialog on the first call and returns that same instance on later calls, so
         * setter changes made after the first build do not reach it.
         */
        public BMIDialog build() {
            if (dialog == null) {
                dialog = buildDialog(this);
            }
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setMin(int min) {
            this.min = min;
            return this;
        }

        public Builder setMax(int max) {
            this.max = max;
            return this;
        }

        public Builder setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
            return this;
        }

        private String getTitle() {
            return title;
        }

        private String getUnit() {
            return unit;
        }

        private int getMin() {
            return min;
        }

        private int getMax() {
            return max;
        }

        private int getCurrentValue() {
            return currentValue;
        }
    }

    static BMIDialog buildDialog(Builder builder) {
        return BMIDialog.newInstance(builder);
    }

    public void setOnValueConfirmedListener(ValueListener listener) {
        this.listener = listener;
    }

    public interface ValueListener {
        void onConfirm(int value);
    }
}
