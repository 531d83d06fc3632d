/*
 * Settings screen for one chat partner, passed in as a parcelable "user" extra: it shows their
 * avatar and nickname and offers a report entry and a block switch. Turning the switch on sends a
 * block request through the presenter. Success posts a BlockAnchorEvent, and because this screen
 * also listens for that event, a matching ID closes it. A failure turns the switch back off.
 */
package com.talvovo.live.ui.news_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityNewsSettingBinding;
import com.talvovo.live.ui.tipoff.TipOffActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.BlockAnchorEvent;

public class NewsSettingActivity extends BaseFrameActivity<NewsSettingPresenter, NewsSettingModel, ActivityNewsSettingBinding> implements NewsSettingContract.NewsSettingView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private UserBean user;

    /**
     * A null user returns without launching, since every action here reads the user's signature.
     */
    public static void start(Context context,UserBean user) {
        if(user == null)return;
        Intent intent = new Intent(context,NewsSettingActivity.class);
        intent.putExtra("user",user);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The listener is attached here and not in the layout, so it fires only for changes made
        // after setup.
        binding.sBlock.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {
        // Skips filling the header when no user arrived; onCreate finishes the screen in that
        // case.
        if (user == null) {
            return;
        }
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(this,user.sn,binding.ivAvatar,R.drawable.img_avatar_placeholder,R.drawable.img_avatar_placeholder);
        binding.tvNickname.setText(user.ne);
    }

    @Override
    public void initAfterCreate() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts the screen in to EventBus delivery, which onBlockEvent relies on.
        return true;
    }

    @Override
    public ActivityNewsSettingBinding createBinding() {
        return ActivityNewsSettingBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void onBlockSuccess() {
        EventBus.getDefault().post(new BlockAnchorEvent(user.signature));
        ToastUtils.show(R.string.Block_success);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockAnchorEvent event){
        // Any block posted for the same signature closes this screen, including the event this
        // screen posts itself in onBlockSuccess.
        if(TextUtils.equals(event.userId, user.signature)){
            finish();
        }
    }

    @Override
    public void showBlockError(int errorCode) {
        ToastUtils.show(R.string.Failed_to_block);
        // Unchecking calls onCheckedChanged with false, which sends nothing, so the reset does not
        // trigger another request.
        binding.sBlock.setChecked(false);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_report){
            TipOffActivity.start(this,user.signature,1);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on sends a request; switching off sends no unblock.
        if (isChecked) {
            presenter.requestBlock(new HelloRequest(user.signature));
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the user is already set for any setup that runs during
        // it; a missing extra finishes the screen.
        user = getIntent().getParcelableExtra("user");
        super.onCreate(savedInstanceState);
        if (user == null) {
            finish();
        }
    }
}
