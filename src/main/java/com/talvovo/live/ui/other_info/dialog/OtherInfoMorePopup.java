/*
 * Builds a small 125 by 65 dp popup from PopOtherInfoMoreBinding offering two actions, block and
 * report, and forwards a tap on either to MoreActionListener as onFirstAction or onSecondAction.
 * The listener may be null, in which case taps do nothing, and the popup does not dismiss itself
 * after a tap.
 */
package com.talvovo.live.ui.other_info.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.live.databinding.PopOtherInfoMoreBinding;

public class OtherInfoMorePopup extends PopupWindow {
    private Context context;
    private com.talvovo.live.ui.other_info.dialog.OtherInfoMorePopup.MoreActionListener listener;
    public OtherInfoMorePopup(Context context) {
        super(context);
        this.context = context;
        PopOtherInfoMoreBinding binding = PopOtherInfoMoreBinding.inflate(LayoutInflater.from(context),null,false);

        // 设置PopupWindow内容视图
        setContentView(binding.getRoot());

        // 设置PopupWindow宽度和高度
        setWidth((int) CommonUtils.AppUtils.DensityUtils.dpToPxFloat(context, 125));
        // Both sizes are converted from dp to pixels and truncated to int.
        setHeight((int) CommonUtils.AppUtils.DensityUtils.dpToPxFloat(context, 65));

        // 可获取焦点
        setFocusable(true);
        // Being focusable and outside-touchable with a background drawable set lets a touch
        // outside the window dismiss it; the transparent drawable leaves the popup's own layout as
        // its only visible background.
        setOutsideTouchable(true);
        // 如果需要点击外部关闭PopupWindow，可以添加以下代码
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); //透明背景

        binding.blockText.setOnClickListener(v -> onFirstItemClick(v));
        binding.reportText.setOnClickListener(v -> onSecondItemClick(v));
    }

    private void onFirstItemClick(View v){
        if (listener != null) {
            listener.onFirstAction();
        }
    }
    private void onSecondItemClick(View v){
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    /**
     * 设置点击监听器
     */
    public void setListener(MoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义点击监听器接口
     */
    public interface MoreActionListener {
        void onFirstAction();
        void onSecondAction();
    }
}
