/*
 * Shows another user's profile, identified by a uid passed through start(), and offers hello,
 * chat, voice call, gift, block and TipOffActivity actions on it. initView reads the uid and shows
 * the loading state, and initData asks the presenter for the profile. showOtherInfo stores the
 * result in userBean, fills the header and detail fields, then waits for MembershipManager before
 * building the horizontal photo and video lists; non-members can open only the first item of each.
 * userBean is the shared state that the click handlers check before acting. EventBus events keep
 * the screen in step: a matching block finishes it, a matching hello swaps the hello icon for the
 * chat icon, and any VipEvent reloads the profile.
 */
package com.talvovo.live.ui.other_info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.OpenImageConfig;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ScreenUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.baselib.utils.WindowUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.OtherInfoImage;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.OtherInfoResponse;
import com.talvovo.live.bean.OtherInfoVideo;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.databinding.ActivityOtherInfoBinding;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.gift_dialog.GiftDialog;
import com.talvovo.live.ui.home.dialog.HomeMemberShipHintDialog;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.openImpl.VideoFragmentFactory;
import com.talvovo.live.ui.other_info.adapter.MyPhotoAdapter;
import com.talvovo.live.ui.other_info.adapter.MyVideoAdapter;
import com.talvovo.live.ui.other_info.adapter.OtherInfoOnScrollListener;
import com.talvovo.live.ui.other_info.dialog.NormalDialog;
import com.talvovo.live.ui.other_info.dialog.OtherInfoMorePopup;
import com.talvovo.live.ui.tipoff.TipOffActivity;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.transformer.ScaleInTransformer;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.BlockAnchorEvent;
import event.HelloEvent;
import event.VipEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the presenter, model and view-binding types to BaseFrameActivity and implements the
 * OtherInfoView callbacks through which profile, hello and block results are delivered to this
 * screen.
 */
public class OtherInfoActivity extends BaseFrameActivity<OtherInfoPresenterImpl, OtherInfoModelImpl, ActivityOtherInfoBinding> implements OtherInfoContract.OtherInfoView {

    /**
     * Intent extra key that start() writes and initView reads back; both must use this same
     * constant.
     */
    private static final String EXTRA_UID = "uid";

    /**
     * Profile id from the intent. It is sent in the load, hello and block requests and compared
     * with incoming BlockAnchorEvent and HelloEvent ids to ignore events for other users.
     */
    private String uid;

    /**
     * Null until the first showOtherInfo call and replaced on every reload. sayHello, openChat,
     * openNewsDetail, showGiftDialog and onHelloEvent do nothing while it is null.
     */
    private UserBean userBean;

    /**
     * Passed back into GiftDialog.create each time the gift button is tapped and replaced by
     * whatever that call returns.
     */
    private GiftDialog giftDialog;

    /**
     * Kept so a later showOtherInfo can remove the old listener before adding a new one; without
     * this, each reload would stack another scroll listener on rvPhoto.
     */
    private OtherInfoOnScrollListener photoScrollListener;

    /**
     * Same role as photoScrollListener, but for rvVideo.
     */
    private OtherInfoOnScrollListener videoScrollListener;

    @Override
    public ActivityOtherInfoBinding createBinding() {
        return ActivityOtherInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.ivHi.setOnClickListener(this::sayHello);
        binding.ivChat.setOnClickListener(this::openNewsDetail);
        binding.tvVoiceChat.setOnClickListener(this::openChat);
        binding.tbToolbar.ivRight.setOnClickListener(this::showMoreMenu);
        // Each effect plays a single loop. The onFinished() callback hides the view again, and
        // playSvgaUrl makes it visible before the next effect.
        binding.svgaPresent.setLoops(1);
        binding.svgaPresent.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                binding.svgaPresent.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }
        });
        binding.ivPresent.setOnClickListener(this::onGiftClick);
        // Retry on the error state re-sends the same profile request; see retryLoad.
        binding.mlStatus.setOnRetryClickListener(this::retryLoad);
    }

    /**
     * Opens a dropdown anchored under the toolbar's right icon. The first action asks for
     * confirmation in a NormalDialog before blocking, and the second opens TipOffActivity for this
     * uid; both dismiss the popup.
     */
    private void showMoreMenu(View v) {
        OtherInfoMorePopup popup = new OtherInfoMorePopup(this);
        popup.setListener(new OtherInfoMorePopup.MoreActionListener() {
            @Override
            public void onFirstAction() {
                NormalDialog dialog = new NormalDialog();
                dialog.setShowText(getString(R.string.block_user_hint));
                // Here this is the anonymous MoreActionListener, so this::confirmBlock refers to
                // its private confirmBlock method below, not to a method of the activity.
                dialog.setConfirmListener(this::confirmBlock);
                dialog.show(getSupportFragmentManager(), "normalDialog");
                popup.dismiss();
            }

            @Override
            public void onSecondAction() {
                TipOffActivity.start(OtherInfoActivity.this, uid, 1);
                popup.dismiss();
            }

            private void confirmBlock() {
                presenter.blockUser(new HelloRequest(uid));
            }
        });
        popup.showAsDropDown(v, 0, 0);
    }

    /**
     * Puts the status layout back into loading and repeats the first request, so the next
     * showOtherInfo or showOtherInfoError call replaces the loading state.
     */
    private void retryLoad(View v) {
        binding.mlStatus.showLoading();
        presenter.loadOtherInfo(new OtherInfoRequest(uid));
    }

    private void onGiftClick(View v) {
        showGiftDialog();
    }

    /**
     * Returns early until the profile has loaded. The dialog's callback passes the chosen gift to
     * sendGiftMessage, which is how a gift gets sent from this screen.
     */
    private void showGiftDialog() {
        if (userBean == null) {
            return;
        }
        giftDialog = GiftDialog.create(getSupportFragmentManager(), giftDialog, 2, userBean.signature, giftLaunchBean -> {
            sendGiftMessage(giftLaunchBean);
        });
    }

    /**
     * Selection callback for the previewer; it asks the list's scroll listener to run startSnap on
     * the source RecyclerView again.
     */
    private static void onPreviewShown(OtherInfoOnScrollListener scrollListener, RecyclerView recyclerView, OpenImageUrl item, int position) {
        scrollListener.startSnap(recyclerView);
    }

    /**
     * Gives the same view id, iv_photo, for every item in both the photo and video lists. That id
     * matches the one passed to both scroll listeners in showOtherInfo.
     */
    private static int getPreviewId(OpenImageUrl item, int position) {
        return R.id.iv_photo;
    }

    /**
     * Installs a VideoFragmentFactory in the global OpenImageConfig before every preview, then
     * opens the viewer over dataList at currentPosition, tied to the given RecyclerView. For
     * non-members dataList holds only the first item, and currentPosition is then always 0, so the
     * two agree.
     */
    private void openPreview(RecyclerView recyclerView, List<? extends OpenImageUrl> dataList, int currentPosition, OtherInfoOnScrollListener scrollListener) {
        OpenImageConfig.getInstance().setVideoFragmentCreate(new VideoFragmentFactory());
        OpenImage.with(this)
                .setImageDiskMode(com.flyjingfish.openimagelib.enums.ImageDiskMode.CONTAIN_ORIGINAL)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrlList(dataList)
                .setItemLoadHelper((activity, data, defImage, iv_contents, position, viewPosition, callback) -> {
                    loadPreviewImage(activity, data, defImage, iv_contents, position, viewPosition, callback);
                })
                .setAutoScrollScanPosition(true)
                .setOnSelectMediaListener((item, position) -> onPreviewShown(scrollListener, recyclerView, item, position))
                .addPageTransformer(new ScaleInTransformer())
                .setClickRecyclerView(recyclerView, (item, position) -> getPreviewId(item, position))
                .setClickPosition(currentPosition)
                .show();
    }

    /**
     * Loads defImage, not a URL read from item, into the viewer's image with 15 rounding and the
     * news placeholder for both loading and error. The result is reported to the viewer's
     * callback. Returning false from both Glide listener methods leaves normal handling on, so
     * Glide still sets the drawable or error image on the view.
     */
    private void loadPreviewImage(Context context, OpenImageUrl item, String defImage, ImageView iv_contents, int position, int viewPosition, OnLoadCoverImageListener callback) {
        ImageLoader.INSTANCE.loadRoundedWithListener(context, defImage,
                iv_contents, 15,
                R.drawable.news_item_picture_placeholder,
                R.drawable.news_item_picture_placeholder,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(@Nullable Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        callback.onLoadImageSuccess();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @NonNull Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onLoadImageFailed();
                        return false;
                    }
                });
    }

    @Override
    public void initView() {
        // If the extra is missing, uid is null and is sent in requests as it is.
        uid = getIntent().getStringExtra(EXTRA_UID);
        binding.mlStatus.showLoading();
    }

    @Override
    public void initData() {
        // Uses the uid that initView stored, so initView must have run before this.
        presenter.loadOtherInfo(new OtherInfoRequest(uid));
    }

    /**
     * Entry point for other screens; uid ends up in the extra that initView reads.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, OtherInfoActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        context.startActivity(intent);
    }

    //送出礼物成功
    private void sendGiftMessage(GiftLaunchBean giftLaunchBean) {
        // Copies the chosen gift's fields into the attachment in constructor order. The last one,
        // dynamicEffectsWY92j, is also the SVGA URL that is played locally once the send call
        // returns.
        GiftAttachment customAttachment = new GiftAttachment(
                giftLaunchBean.giftIdWY384n,
                giftLaunchBean.userGiftNameWY0k3f2,
                giftLaunchBean.diamondWY0jd,
                giftLaunchBean.iconUrlWY0skd,
                giftLaunchBean.userGiftDescWY023kd,
                giftLaunchBean.integralWY29j,
                giftLaunchBean.anchorGiftNameWYd3,
                giftLaunchBean.anchorGiftDescWY02j3kd9,
                giftLaunchBean.dynamicEffectsWY92j
        );
        // Sent as a peer-to-peer custom message addressed to userBean.mood.
        IMMessage message = MessageBuilder.createCustomMessage(userBean.mood, SessionTypeEnum.P2P, customAttachment);
        // The message goes through the shared sender with userBean as the recipient context; the
        // meaning of the false flag is defined in ImMessageSender.
        ImMessageSender.INSTANCE.sendWithVipCheck(message, userBean, false);
        // Started right after sendWithVipCheck returns; nothing here checks whether the message
        // was delivered.
        playSvgaUrl(giftLaunchBean.dynamicEffectsWY92j);
    }

    /**
     * Downloads and decodes the SVGA file at url. A URL that cannot be parsed is caught and only
     * logged. A decode failure reaches the empty onError, so the view stays as it was and no
     * effect plays.
     */
    private void playSvgaUrl(String url) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    // Shows the view and starts it only after decoding has finished; the
                    // onFinished callback set in initListener hides it again after its single
                    // loop.
                    SVGADrawable dynamicItem = new SVGADrawable(svgaVideoEntity);
                    binding.svgaPresent.setImageDrawable(dynamicItem);
                    binding.svgaPresent.setVisibility(View.VISIBLE);
                    binding.svgaPresent.startAnimation();
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored until the profile has loaded. The response comes back through showHelloDetail or
     * showHelloDetailError.
     */
    private void sayHello(View v) {
        if (userBean != null) {
            presenter.loadHelloDetail(new HelloRequest(uid));
        }
    }

    @Override
    public void showHelloDetail(HelloResponse helloResponse) {
        //发出问好
        ToastUtils.show(R.string.Nice_to_meet_you);
        // This activity receives its own HelloEvent in onHelloEvent, which swaps the hello icon
        // for the chat icon. Any other screen subscribed to HelloEvent also learns the user has
        // been greeted.
        EventBus.getDefault().post(new HelloEvent(uid));
        // Sends the localized Hi text to this user, passing helloResponse.iR as the third
        // argument.
        ImMessageSender.INSTANCE.sendTextMessage(userBean, getString(R.string.Hi_), helloResponse.iR);
    }

    @Override
    public void showHelloDetailError(int code) {
        // Error code 14 opens a membership hint dialog instead of a toast; codes other than 14 and
        // 27 fall through to the generic failure toast.
        if (code == 14) {
            HomeMemberShipHintDialog dialog = new HomeMemberShipHintDialog();
            dialog.setShowText(getString(R.string.hello_vip_hint));
            dialog.show(getSupportFragmentManager(), "homeMemberShipHintDialog");
        } else if (code == 27) {
            // Code 27 posts a HelloEvent carrying userBean.signature rather than uid. onHelloEvent swaps
            // the icons only when that value equals uid.
            EventBus.getDefault().post(new HelloEvent(userBean.signature));
        } else {
            ToastUtils.show(R.string.Failed_to_say_hello);
        }
    }

    /**
     * Starts an audio call with the loaded user through CallLauncher; a tap does nothing before
     * the profile loads.
     */
    private void openChat(View v) {
        if (userBean != null) {
            CallLauncher.INSTANCE.audioCall(this, userBean);
        }
    }

    /**
     * Opens NewsDetailActivity for this user. The chat icon that triggers this is shown only once
     * ho is true.
     */
    private void openNewsDetail(View v) {
        if (userBean != null) {
            NewsDetailActivity.start(this, userBean);
        }
    }

    @Override
    public void showOtherInfo(OtherInfoResponse otherInfoResponse) {
        // Replaces any earlier bean, so a reload from onVipEvent or retryLoad rebinds everything
        // from the new data.
        userBean = otherInfoResponse.sD;
        //隐藏视频列表
        bindUserInfo();
        binding.mlStatus.showContent();
        // Both media sections and their tabs stay hidden until the membership callback below
        // decides how they are gated. If that call ends in onError they stay hidden, because
        // onError is empty.
        binding.tvMyPhoto.setVisibility(View.GONE);
        binding.rvPhoto.setVisibility(View.GONE);
        binding.llIndicatorPhoto.setVisibility(View.GONE);
        binding.tvMyVideo.setVisibility(View.GONE);
        binding.rvVideo.setVisibility(View.GONE);
        binding.llIndicatorVideo.setVisibility(View.GONE);
        //获取用户是否有会员
        MembershipManager.INSTANCE.refreshMembership(this, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean hasMembership) {
                //有照片
                if (otherInfoResponse.i.size() > 0) {
                    MyPhotoAdapter adapter = new MyPhotoAdapter(otherInfoResponse.i, hasMembership);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OtherInfoActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    binding.rvPhoto.setLayoutManager(linearLayoutManager);
                    binding.rvPhoto.setAdapter(adapter);
                    OtherInfoOnScrollListener scrollListener = new OtherInfoOnScrollListener(linearLayoutManager, CommonUtils.AppUtils.DensityUtils.dpToPx(OtherInfoActivity.this, 135.0F), CommonUtils.AppUtils.DensityUtils.dpToPx(OtherInfoActivity.this, 110.0F), R.id.iv_photo);
                    // On a reload, the previous listener is removed before the new one is stored
                    // and added.
                    if (photoScrollListener != null) {
                        binding.rvPhoto.removeOnScrollListener(photoScrollListener);
                    }
                    photoScrollListener = scrollListener;
                    binding.rvPhoto.addOnScrollListener(scrollListener);
                    // One-shot listener: the first child attached to rvPhoto triggers an initial
                    // startSnap, and the listener then removes itself so later attaches do not
                    // snap again.
                    binding.rvPhoto.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(@NonNull View view) {
                            scrollListener.startSnap(binding.rvPhoto);
                            binding.rvPhoto.removeOnChildAttachStateChangeListener(this);
                        }

                        @Override
                        public void onChildViewDetachedFromWindow(@NonNull View view) {

                        }
                    });
                    // Each click captures this adapter, the membership result and this scroll
                    // listener, so a reload's new adapter brings its own gating.
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        handlePhotoItemClick(adapter, hasMembership, scrollListener, adapter1, view1, position);
                    });
                    binding.rvPhoto.setVisibility(View.VISIBLE);
                    binding.rvVideo.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.GONE);
                } else {
                    binding.rvPhoto.setVisibility(View.GONE);
                    binding.rvVideo.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.VISIBLE);
                }
                binding.tvMyPhoto.setVisibility(View.VISIBLE);
                binding.tvMyVideo.setVisibility(View.VISIBLE);
                binding.llIndicatorPhoto.setVisibility(View.VISIBLE);
                binding.llIndicatorVideo.setVisibility(View.INVISIBLE);

                // The video list is built now but left hidden until showVideoTabs makes it
                // visible; with no videos nothing is built here.
                if (otherInfoResponse.v.size() > 0) {
                    MyVideoAdapter adapter = new MyVideoAdapter(otherInfoResponse.v, hasMembership);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OtherInfoActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    binding.rvVideo.setLayoutManager(linearLayoutManager);
                    binding.rvVideo.setAdapter(adapter);

                    OtherInfoOnScrollListener scrollListener = new OtherInfoOnScrollListener(linearLayoutManager, CommonUtils.AppUtils.DensityUtils.dpToPx(OtherInfoActivity.this, 135.0F), CommonUtils.AppUtils.DensityUtils.dpToPx(OtherInfoActivity.this, 110.0F), R.id.iv_photo);
                    if (videoScrollListener != null) {
                        binding.rvVideo.removeOnScrollListener(videoScrollListener);
                    }
                    videoScrollListener = scrollListener;
                    binding.rvVideo.addOnScrollListener(scrollListener);
                    // Same one-shot initial snap as for the photo list, applied to rvVideo.
                    binding.rvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(@NonNull View view) {
                            scrollListener.startSnap(binding.rvVideo);
                            binding.rvVideo.removeOnChildAttachStateChangeListener(this);
                        }

                        @Override
                        public void onChildViewDetachedFromWindow(@NonNull View view) {

                        }
                    });
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        handleVideoItemClick(adapter, hasMembership, scrollListener, adapter1, view1, position);
                    });
                }
                // Tab clicks capture this response, so each tab's empty-or-list decision uses the
                // latest loaded data.
                binding.tvMyPhoto.setOnClickListener(v -> showPhotoTabs(otherInfoResponse, v));

                binding.tvMyVideo.setOnClickListener(v -> showVideoTabs(otherInfoResponse, v));
            }

            // Members can open any video; non-members can open only position 0, and every other
            // tap starts BuyMemberShipActivity. For example, with three videos a member tapping
            // index 2 gets all three, starting at index 2, while a non-member tapping index 0 gets
            // a list of one and tapping index 1 goes to the purchase screen.
            private void handleVideoItemClick(MyVideoAdapter adapter, boolean hasMembership, OtherInfoOnScrollListener scrollListener, BaseQuickAdapter quickAdapter, View view1, int position) {
                OtherInfoVideo otherInfoVideo = adapter.getItem(position);
                if (otherInfoVideo == null) {
                    return;
                }
                if (hasMembership || position == 0) {
                    List<OtherInfoVideo> dataList = adapter.getData();
                    List<OpenImageUrl> openImageData = new ArrayList<>();
                    for (OtherInfoVideo itemVideo : dataList) {
                        openImageData.add(itemVideo);
                        // For non-members the loop stops after the first item, so the viewer
                        // cannot be swiped to locked items.
                        if (!hasMembership) {
                            break;
                        }
                    }
                    openPreview(binding.rvVideo, openImageData, position, scrollListener);
                } else {
                    BuyMemberShipActivity.start(OtherInfoActivity.this);
                }
            }

            // Same gating as handleVideoItemClick, applied to photos and rvPhoto.
            private void handlePhotoItemClick(MyPhotoAdapter adapter, boolean hasMembership, OtherInfoOnScrollListener scrollListener, BaseQuickAdapter quickAdapter, View view1, int position) {
                OtherInfoImage otherInfoImage = adapter.getItem(position);
                if (otherInfoImage == null) {
                    return;
                }
                if (hasMembership || position == 0) {
                    List<OtherInfoImage> dataList = adapter.getData();
                    List<OpenImageUrl> openImageData = new ArrayList<>();
                    for (OtherInfoImage itemImage : dataList) {
                        openImageData.add(itemImage);
                        if (!hasMembership) {
                            break;
                        }
                    }
                    openPreview(binding.rvPhoto, openImageData, position, scrollListener);
                } else {
                    BuyMemberShipActivity.start(OtherInfoActivity.this);
                }
            }

            // Marks the video tab as selected (16sp, blackText) and the photo tab as unselected
            // (15sp, color_999999). It shows rvVideo, or the shared empty image when there are no
            // videos.
            private void showVideoTabs(OtherInfoResponse otherInfoResponse, View v) {
                binding.llIndicatorPhoto.setVisibility(View.INVISIBLE);
                binding.tvMyPhoto.setTextSize(15);
                binding.tvMyPhoto.setTextColor(getResources().getColor(R.color.color_999999));
                binding.llIndicatorVideo.setVisibility(View.VISIBLE);
                binding.tvMyVideo.setTextSize(16);
                binding.tvMyVideo.setTextColor(getResources().getColor(R.color.blackText));
                if (otherInfoResponse.v.size() > 0) {
                    binding.rvVideo.setVisibility(View.VISIBLE);
                    binding.rvPhoto.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.GONE);
                } else {
                    binding.rvPhoto.setVisibility(View.GONE);
                    binding.rvVideo.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.VISIBLE);
                }
            }

            // Mirror of showVideoTabs: the photo tab becomes 16sp and black, the video tab 15sp
            // and grey, and rvPhoto or the empty image is shown.
            private void showPhotoTabs(OtherInfoResponse otherInfoResponse, View v) {
                binding.llIndicatorPhoto.setVisibility(View.VISIBLE);
                binding.tvMyPhoto.setTextSize(16);
                binding.tvMyPhoto.setTextColor(getResources().getColor(R.color.blackText));
                binding.llIndicatorVideo.setVisibility(View.INVISIBLE);
                binding.tvMyVideo.setTextSize(15);
                binding.tvMyVideo.setTextColor(getResources().getColor(R.color.color_999999));
                if (otherInfoResponse.i.size() > 0) {
                    binding.rvPhoto.setVisibility(View.VISIBLE);
                    binding.rvVideo.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.GONE);
                } else {
                    binding.rvPhoto.setVisibility(View.GONE);
                    binding.rvVideo.setVisibility(View.GONE);
                    binding.ivEmptyPhoto.setVisibility(View.VISIBLE);
                }
            }

            // Empty, so after a failed membership check the media tabs and lists stay hidden.
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Requires userBean to be non-null. Each optional field shows its view only when it has a
     * value and sets the view to GONE otherwise, so values from an earlier bind do not linger.
     */
    private void bindUserInfo() {
        binding.tvName.setText(userBean.ne);
        // Location uses ty when it is non-empty, else cy, else hides the view.
        if (!TextUtils.isEmpty(userBean.ty)) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(userBean.ty);
        } else if (!TextUtils.isEmpty(userBean.cy)) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(userBean.cy);
        } else {
            binding.tvLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userBean.de)) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            // The text is de with a km suffix, for example 12 becomes 12km.
            binding.tvDistance.setText(userBean.de + "km");
        } else {
            binding.tvDistance.setVisibility(View.GONE);
        }
        binding.tvAge.setText(String.valueOf(userBean.e));
        int drawableRes;
        // Only an r of exactly "1" picks other_male; any other value, including null, picks
        // other_female.
        if (TextUtils.equals(userBean.r, "1")) {
            drawableRes = R.drawable.other_male;
        } else {
            drawableRes = R.drawable.other_female;
        }
        binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        // ot is passed to Date(long), so it must be epoch milliseconds. It is formatted in the
        // device's default time zone and locale, and zero or negative hides the line.
        if (userBean.ot > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String dateStr = simpleDateFormat.format(new Date(userBean.ot));
            binding.tvOnlineTime.setText(getResources().getString(R.string.Last_online_time_x, dateStr));
            binding.tvOnlineTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvOnlineTime.setVisibility(View.GONE);
        }

        // Height and weight are shown only when they are greater than zero, inserted as plain
        // numbers into their format strings.
        if (userBean.ht > 0) {
            binding.tvHeight.setText(getResources().getString(R.string.Height_x, String.valueOf(userBean.ht)));
            binding.tvHeight.setVisibility(View.VISIBLE);
        } else {
            binding.tvHeight.setVisibility(View.GONE);
        }
        if (userBean.wt > 0) {
            binding.tvWeight.setText(getResources().getString(R.string.Weight_x, String.valueOf(userBean.wt)));
            binding.tvWeight.setVisibility(View.VISIBLE);
        } else {
            binding.tvWeight.setVisibility(View.GONE);
        }
        // bhy is read as epoch milliseconds like ot, but formatted without a time part.
        if (userBean.bhy > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            String dateStr = simpleDateFormat.format(new Date(userBean.bhy));
            binding.tvBirthday.setText(getResources().getString(R.string.Birthday_x, dateStr));
            binding.tvBirthday.setVisibility(View.VISIBLE);
        } else {
            binding.tvBirthday.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userBean.b)) {
            binding.tvJob.setText(getResources().getString(R.string.Job_x, userBean.b));
            binding.tvJob.setVisibility(View.VISIBLE);
        } else {
            binding.tvJob.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userBean.ct)) {
            binding.tvLove.setText(getResources().getString(R.string.Concept_of_love_x, userBean.ct));
            binding.tvLove.setVisibility(View.VISIBLE);
        } else {
            binding.tvLove.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userBean.pe)) {
            binding.tvLabel.setText(getResources().getString(R.string.Motive_of_love_x, userBean.pe));
            binding.tvLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tvLabel.setVisibility(View.GONE);
        }
        binding.tvSign.setText(userBean.gn);

        binding.ivVip.setVisibility(userBean.vp ? View.VISIBLE : View.GONE);
        // The same image URL goes into both avatar views: one cropped, the other with the avatar
        // placeholder for loading and error.
        ImageLoader.INSTANCE.loadCropped(OtherInfoActivity.this, userBean.in, binding.ivPersonIcon);
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(OtherInfoActivity.this, userBean.in, binding.ivPersonIconFront,
                com.talvovo.live.R.drawable.img_avatar_placeholder,
                com.talvovo.live.R.drawable.img_avatar_placeholder
        );
        // ho decides which action is offered: the chat icon when true, the hello icon when false.
        // onHelloEvent later flips it to true.
        if (userBean.ho) {
            binding.ivChat.setVisibility(View.VISIBLE);
            binding.ivHi.setVisibility(View.GONE);
        } else {
            binding.ivChat.setVisibility(View.GONE);
            binding.ivHi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initAfterCreate() {
        // Assumes the toolbar sits in a RelativeLayout, or the cast throws. Its top margin is set
        // to the status bar height so it starts below the immersive status bar set up on the last
        // line.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tbToolbar.getRoot().getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        binding.tbToolbar.getRoot().setLayoutParams(layoutParams);
        binding.tbToolbar.ivBack.setImageResource(R.drawable.other_info_back);
        binding.tbToolbar.ivRight.setImageResource(R.drawable.other_info_more);
        binding.tbToolbar.ivRight.setVisibility(View.VISIBLE);
        WindowUtils.setImmersiveStatusBar(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Closes the profile when the shown user is blocked, whether the block came from this screen's
     * showHelloSuccess or from somewhere else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockAnchorEvent blockAnchorEvent) {
        if (TextUtils.equals(blockAnchorEvent.userId, uid)) {
            finish();
        }
    }

    /**
     * Events for other users are ignored, and so are events that arrive before the profile loads.
     * Setting ho keeps the in-memory bean in line with the icons just swapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelloEvent(HelloEvent helloEvent) {
        if (TextUtils.equals(helloEvent.userId, uid)) {
            if (userBean != null) {
                userBean.ho = true;
                binding.ivChat.setVisibility(View.VISIBLE);
                binding.ivHi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any VipEvent reloads the profile. The reload runs the membership check in showOtherInfo
     * again, so a new membership changes which items can be opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent helloEvent) {
        presenter.loadOtherInfo(new OtherInfoRequest(uid));
    }

    /**
     * The error code is not used; the retry action in mlStatus leads back to retryLoad.
     */
    @Override
    public void showOtherInfoError(int code) {
        binding.mlStatus.showError();
    }

    /**
     * Reports a failed block with a toast.
     */
    @Override
    public void showHelloError(int code) {
        ToastUtils.show(R.string.Failed_to_block);
    }

    /**
     * The BlockAnchorEvent posted here is also received by this activity's onBlockEvent, which
     * finishes the screen because the ids match.
     */
    @Override
    public void showHelloSuccess() {
        EventBus.getDefault().post(new BlockAnchorEvent(uid));
        ToastUtils.show(R.string.Block_success);
    }
}
