/*
 * Profile edit screen. It fills the name and signature inputs, the gender label and the height and
 * weight labels from the session user, lets height and weight be chosen through BMIDialog pickers,
 * and sends the edited values to the presenter from the toolbar's Save text. Success closes the
 * screen; failure shows a toast chosen by error type.
 */
package com.talvovo.live.ui.modify_info;

import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityModifyInfoBinding;
import com.talvovo.live.dialog.BMIDialog;

/**
 * 修改资料界面
 */

public class ModifyInfoActivity extends BaseFrameActivity<ModifyInfoPresenterImpl, ModifyInfoModelImpl, ActivityModifyInfoBinding> implements ModifyInfoContract.ModifyInfoView {

    /**
     * Current height and weight in whole cm and kg; seeded from the session user, replaced by
     * picker results, and sent on save.
     */
    private int height;
    private int weight;

    private void showUserInfo(UserBean userBean) {
        if (null == userBean) {
            return;
        }
        binding.nameInput.setText(userBean.ne);
        binding.signInput.setText(userBean.gn);
        // Only the exact string "1" shows the male label; any other value, including null, shows
        // the female label.
        if (TextUtils.equals(userBean.r, "1")) {
            binding.genderText.setText(R.string.Man);
        } else {
            binding.genderText.setText(R.string.Woman);
        }
        binding.heightText.setText(userBean.ht + "cm");
        binding.weightText.setText(userBean.wt + "kg");
        height = userBean.ht;
        weight = userBean.wt;
    }

    private void onSaveClick(View v) {
        // A fresh UserBean carries only the two input texts and the two picked numbers; every
        // other field is left as a new UserBean has it. The texts are sent untrimmed.
        UserBean userBean = new UserBean();
        userBean.ne = binding.nameInput.getText().toString();
        userBean.gn = binding.signInput.getText().toString();
        userBean.ht = height;
        userBean.wt = weight;
        presenter.modify(userBean);
    }

    private void onHeightPicked(int data) {
        binding.heightText.setText(data + "cm");
        this.height = data;
    }

    private void onHeightClick(View v) {
        // The picker spans 120 to 200 cm and opens at the current height.
        BMIDialog bmiDialog = BMIDialog.builder().setTitle(getString(R.string.Height)).setMin(120).setMax(200).setUnit("cm").setCurrentValue(height).build();
        bmiDialog.setOnValueConfirmedListener(data -> onHeightPicked(data));
        bmiDialog.show(getSupportFragmentManager(), "heightDialog");
    }

    private void onWeightPicked(int data) {
        binding.weightText.setText(data + "kg");
        this.weight = data;
    }

    private void onWeightClick(View v) {
        // The picker spans 40 to 100 kg and opens at the current weight.
        BMIDialog bmiDialog = BMIDialog.builder().setTitle(getString(R.string.Weight)).setMin(40).setUnit("kg").setMax(100).setCurrentValue(weight).build();
        bmiDialog.setOnValueConfirmedListener(data -> onWeightPicked(data));
        bmiDialog.show(getSupportFragmentManager(), "weightDialog");
    }

    @Override
    public void onModifyFailed(int type) {
        // Error type 45 maps to the nickname message, 46 to the signature message, and any other
        // type to the network retry message.
        if (type == 45) {
            ToastUtils.show(R.string.Improper_Nickname);
        } else if (type == 46) {
            ToastUtils.show(R.string.Improper_Signature);
        } else {
            ToastUtils.show(R.string.network_error_click_again);
        }
    }

    @Override
    public void onModifySuccess() {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        binding.heightText.setOnClickListener(v -> onHeightClick(v));
        binding.weightText.setOnClickListener(v -> onWeightClick(v));
    }

    @Override
    public ActivityModifyInfoBinding createBinding() {
        return ActivityModifyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        showUserInfo(UserSession.getInstance().getUser());
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.toolbarBinding.tvTitle.setText(R.string.Edit_information);
        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rightText.setText(R.string.Save);
        binding.toolbarBinding.rightText.setTextColor(getResources().getColor(R.color.color_F36273));
        // Save is wired here on the toolbar text, not in initData with the other listeners.
        binding.toolbarBinding.rightText.setOnClickListener(v -> onSaveClick(v));
    }
}
