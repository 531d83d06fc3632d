package com.talvovo.live.ui.switch_user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvovo.baselib.mvpframe.BaseActivity;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ActivitySwitchUserBinding;
import com.talvovo.live.ui.blocked_list.BlockedListActivity;
import com.talvovo.live.ui.info.dialog.ExitHintDialog;
import com.talvovo.live.ui.info.dialog.ScoreAppDialog;
import com.talvovo.live.ui.user_set.UserSetActivity;

/**
 * Settings: the app's name and version, and the ways to account security, the blocked list, rating
 * the app and logging out or switching account.
 */
public class SwitchUserActivity extends BaseActivity<ActivitySwitchUserBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwitchUserActivity.class));
    }

    @Override
    protected ActivitySwitchUserBinding createBinding() {
        return ActivitySwitchUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.baseToolBar.tvTitle.setText(R.string.settings);
        binding.tvAppName.setText(R.string.application_name);
        binding.tvApp.setText(CommonUtils.AppUtils.getVersionName(this));
    }

    @Override
    public void initData() {
        binding.tvUserSet.setOnClickListener(v -> startActivity(new Intent(this, UserSetActivity.class)));
        binding.tvBlockedList.setOnClickListener(v -> startActivity(new Intent(this, BlockedListActivity.class)));
        binding.tvScoreApp.setOnClickListener(v -> new ScoreAppDialog().show(getSupportFragmentManager(), "score"));
        binding.tvSwitch.setOnClickListener(this::onSwitchClick);
    }

    private void onSwitchClick(View v) {
        new ExitHintDialog().show(getSupportFragmentManager(), "exit");
    }
}
