/*
 * Provides a bottom-anchored text input for sending messages during a call, reporting sends,
 * keyboard height and dismissal through SendMsgListener. onViewCreated registers a global layout
 * listener on the host activity's decor view. onDestroyView removes it and fires onDismiss, so the
 * pair is tied to the view's lifetime. The listener compares the activity's visible height with
 * the last one it saw to detect the keyboard opening, which reports the space to reserve, or
 * closing, which dismisses the dialog. dismiss always hides the keyboard before closing.
 */
package com.talvovo.live.ui.call.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.R;
import com.talvovo.live.databinding.DialogCallSendMsgBinding;

import java.lang.reflect.Method;

public class CallSendMsgDialog extends BaseDialogFragment<DialogCallSendMsgBinding> implements DialogInterface.OnKeyListener {
    /**
     * Last observed visible height of the activity window. It starts at the full real screen
     * height and is the baseline the layout listener compares against.
     */
    private int keyboardHeight;
    private View decorView;

    private SendMsgListener listener;

    public static CallSendMsgDialog show(FragmentManager manager, SendMsgListener listener) {
        CallSendMsgDialog dialog = new CallSendMsgDialog();
        dialog.setListener(listener);
        // The instance's toString serves as the fragment tag.
        dialog.show(manager, dialog.toString());
        return dialog;
    }

    public void setListener(SendMsgListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Hidden before super.dismiss() while the view, and so its window token, still exists.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog with getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CallSendMsgDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; this is also the only place where
        // onDismiss reaches the listener.
        unregisterLayoutListener();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new TouchDismissDialog(requireContext(), getTheme());
    }

    @NonNull
    @Override
    protected DialogCallSendMsgBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogCallSendMsgBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerLayoutListener();

        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only for non-blank input: three spaces leave the button disabled, while
                // " hi " enables it.
                if(binding.contentInput.getText().toString().trim().length()>0)
                {
                    binding.sendButton.setSelected(true);
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setClickable(true);
                }
                else
                {
                    binding.sendButton.setSelected(false);
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setClickable(false);
                }
            }
        });

        // Send is wired from both the keyboard action and the button. Both trim the text, skip
        // blank input, and clear the field either way.
        binding.contentInput.setOnEditorActionListener((v, actionId, event)->onEditorAction(v, actionId, event));
        binding.sendButton.setOnClickListener(v -> onSendClick(v));
        binding.contentInput.requestFocus();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if(listener != null && !TextUtils.isEmpty(binding.contentInput.getText().toString().trim()))
            {
                listener.onSend(binding.contentInput.getText().toString().trim());
            }
            binding.contentInput.setText("");
            // Returning true consumes the send action; any other action returns false and is left
            // to default handling.
            return true;
        }
        return false;
    }

    private void onSendClick(View v) {
        if(listener != null && !TextUtils.isEmpty(binding.contentInput.getText().toString().trim()))
        {
            listener.onSend(binding.contentInput.getText().toString().trim());
        }
        binding.contentInput.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnKeyListener(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Adjust-resize lets the window shrink around the keyboard, and the always-visible state
        // requests the keyboard as soon as the window shows.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

    public void registerLayoutListener() {
        keyboardHeight = getScreenHeight(getContext());
        // requireActivity means this must run while the fragment is attached to its activity.
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unregisterLayoutListener() {
        decorView = requireActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Keep
    private boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework boolean config_showNavigationBar gives the default answer; a lookup id of
        // 0 means the resource is absent, which leaves false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. qemu.hw.mainkeys set to "1" forces no
            // navigation bar and "0" forces one; any reflection failure keeps the resource-based
            // result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(id);
        return height;
    }

    private int getScreenHeight(@NonNull Context context) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(localDisplayMetrics);
        return localDisplayMetrics.heightPixels;
    }

    /**
     * Uses the fragment's root view for the window token; before the view exists or after it is
     * destroyed, nothing is hidden.
     */
    private void hideKeyboard() {
        View focusView = getView();
        if (focusView != null) {
            hideSoftInput(focusView);
        }
    }

    private void hideSoftInput(@NonNull View focusView) {
        final InputMethodManager imm =
                (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // The visible display frame excludes the area covered by the soft keyboard, so its
            // height shrinks when the keyboard opens.
            decorView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();

            if (keyboardHeight == 0) {
                keyboardHeight = visibleHeight;
                return;
            }
            if (keyboardHeight == visibleHeight)
                return;
            // A drop of more than 200 px counts as the keyboard opening; smaller changes are
            // ignored. For example, a baseline of 2400 and a visible height of 1500 give a soft
            // key height of 900.
            if (keyboardHeight - visibleHeight > 200) {
                //显示
                int softKeyHeight = keyboardHeight - visibleHeight;
                if (listener != null) {
                    boolean buttonsShow = false;
                    // The navigation bar height is subtracted only when the device reports a bar
                    // and its background view in the activity is visible. With a 126 px bar, 900
                    // becomes 774.
                    View view = getActivity().findViewById(android.R.id.navigationBarBackground);
                    if (view != null) {
                        int visibility = view.getVisibility();
                        buttonsShow = visibility == View.VISIBLE;// 是否显示虚拟键
                    }
                    //是否有 navigation bar
                    int navBarHeight = checkDeviceHasNavigationBar(getContext()) && buttonsShow ? getNavigationBarHeight(getContext()) : 0;
                    softKeyHeight = softKeyHeight - navBarHeight;
                    int bottomPadding = dpToPx(10.0f);

                    // Reports the dialog content's measured height plus the keyboard height plus a
                    // 10 dp margin, e.g. 160 + 774 + 30 = 964 px at 480 dpi.
                    listener.onKeyboardHeightChanged(binding.getRoot().getMeasuredHeight() + softKeyHeight + bottomPadding);
                }

                // Moving the baseline to the keyboard-open height means a later rise of more than
                // 200 px reads as the keyboard closing.
                keyboardHeight = visibleHeight;
            } else if (visibleHeight - keyboardHeight > 200) {
                dismiss();
                keyboardHeight = visibleHeight;
            }
        }
    };

    /**
     * dp转像素
     */
    private int dpToPx(float dp) {
        float densityDpi = BaseApp.getInstance().getResources().getDisplayMetrics().densityDpi;
        // Converts with densityDpi / 160 and rounds half up: 10 dp at 480 dpi is 10 * 3 + 0.5 =
        // 30.5, truncated to 30.
        return (int) ((dp * (densityDpi / 160)) + 0.5);
    }

    public interface SendMsgListener {
        void onSend(String msg);

        /**
         * Receives the total pixel space the dialog content and keyboard cover together, as
         * computed in the layout listener.
         */
        void onKeyboardHeightChanged(int extraSpace);

        void onDismiss();
    }

    private class TouchDismissDialog extends Dialog {
        public TouchDismissDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        private boolean isOutsideTouch(Context context, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The scaled touch slop widens the window bounds, so a touch just past an edge still
            // counts as inside.
            int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
            final View decorView = getWindow().getDecorView();
            return (x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (isShowing()) {
                // Dialog.onTouchEvent sees only touches that no view consumed. An outside
                // ACTION_DOWN hides the keyboard, and the event still goes to the default
                // handling.
                if (shouldDismissOnTouch(getContext(), event)) {
                    hideKeyboard();
                }
            }
            return super.onTouchEvent(event);
        }

        public boolean shouldDismissOnTouch(Context context, MotionEvent event) {
            // Requires a DOWN event outside the widened bounds and an existing decor view;
            // peekDecorView checks without creating one.
            return event.getAction() == MotionEvent.ACTION_DOWN && isOutsideTouch(context, event) && getWindow().peekDecorView() != null;
        }
    }
}
