/*
 * Keeps a chat detail screen in sync with the IM SDK for one peer, whose account user.mood is used
 * as the P2P session id. The constructor hooks the activity lifecycle: observers for message
 * status, incoming messages and custom notifications are registered on create and removed on
 * destroy. The chatting account is set on resume and cleared on pause. Incoming messages are
 * merged into the adapter's list in ascending time order, while loadHistory prepends older pages
 * at the top. A main-thread handler shows and hides a toolbar prompt on a timer set by custom
 * notifications. On destroy activity, adapter and user are set to null.
 */
package com.talvovo.live.ui.news_detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.ui.news_detail.adapter.news.NewsDetailAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 负责消息监听与 UI 刷新
 */
public class IMNewsDetailUtil {
    /**
     * Code 101 shows the input prompt and hides flRight; any other code, here 102, hides the
     * prompt. It returns early once the activity is destroyed or finishing, so a delayed message
     * never touches views of a dead screen.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
            activity.getBinding().toolbar.tvInputPrompt.setVisibility(msg.what == 101 ? View.VISIBLE : View.GONE);
            // flRight stays hidden while the prompt shows or whenever user.oe is false.
            activity.getBinding().toolbar.flRight.setVisibility(msg.what == 101 || !user.oe ? View.GONE : View.VISIBLE);
        }
    };
    /**
     * These three fields are not final because clearReferences sets them to null on destroy.
     */
    private NewsDetailActivity activity;
    private NewsDetailAdapter adapter;
    private UserBean user;
    /**
     * 自定义通知观察者
     */
    private final Observer<CustomNotification> customNotificationObserver = this::onCustomNotification;
    /**
     * 接收消息观察者
     */
    private final Observer<List<IMMessage>> messageListObserver = this::onMessagesReceived;
    /**
     * 消息状态观察者
     */
    private final Observer<IMMessage> messageStatusObserver = this::onMessageStatus;

    public IMNewsDetailUtil(NewsDetailActivity activity, NewsDetailAdapter adapter, UserBean user) {
        this.activity = activity;
        this.adapter = adapter;
        this.user = user;

        // The observers are held in final fields so that ON_DESTROY unregisters exactly the
        // instances that ON_CREATE registered. If the constructor runs after onCreate, the
        // lifecycle registry still replays ON_CREATE to this new observer.
        this.activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    observeMessages(true);
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    if (user != null) {  // 确保 user 不为 null
                        // While resumed, this peer is reported to the SDK as the active chat.
                        // ON_PAUSE resets it to MSG_CHATTING_ACCOUNT_NONE.
                        NIMClient.getService(MsgService.class).setChattingAccount(user.mood, SessionTypeEnum.P2P);
                    }
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself first. Pending handler messages are then cleared
                    // so a delayed 102 cannot run after the references are set to null, and
                    // finally the SDK observers are unregistered.
                    source.getLifecycle().removeObserver(this);
                    if (uiHandler != null) {
                        uiHandler.removeCallbacksAndMessages(null);
                    }
                    observeMessages(false);
                    clearReferences();
                }
            }
        });
    }

    /**
     * 监听消息
     */
    private void observeMessages(boolean register) {
        // register true adds and false removes all three observers; each call must use the same
        // field instances to pair up.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageListObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    /**
     * 当消息状态变化时调用
     * @param message 消息
     */
    private void onMessageStatus(IMMessage message) {
        // Status updates for other sessions are ignored.
        if (message.getSessionId().equals(user.mood)) {
            // Searches by uuid; a match replaces the item in place so the row shows the new
            // status.
            int index = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getData().get(i).getUuid(), message.getUuid())) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                if (index >= 0 && index < adapter.getItemCount()) {
                    adapter.setData(index, message);
                }
            } else {
                // A message not yet listed is inserted only if it is outgoing and either the list
                // is empty or it is newer than the first, oldest item.
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    List<IMMessage> items = adapter.getData();
                    boolean isAfter = items.size() == 0 || message.getTime() > items.get(0).getTime();
                    if (isAfter) {
                        int insertPos;
                        // Stops at the first item newer than the message, keeping ascending order.
                        // With times 10, 20, 30, a message at 25 gets insertPos 2 and one at 35
                        // gets 3, the end.
                        for (insertPos = 0; insertPos < items.size(); insertPos++) {
                            NIMMessage exist = items.get(insertPos);
                            if (message.getTime() < exist.getTime()) {
                                break;
                            }
                        }
                        // 已删除的消息不展示
                        Map<String, Object> localExtension = message.getLocalExtension();
                        // Only a true isDeletedMsg flag hides the message; a null map or missing
                        // key counts as not deleted.
                        boolean isDeletedMsg = localExtension != null && localExtension.containsKey("isDeletedMsg") && (boolean) localExtension.get("isDeletedMsg");
                        if (!isDeletedMsg) {
                            adapter.addData(insertPos, message);
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理自定义通知：id 为 1001 时按 showTime 秒显示提示，showTime 为 0 时显示 2 秒
     */
    private void onCustomNotification(CustomNotification message) {
        // Only this peer's notifications are handled, and only while the screen is RESUMED; any
        // others are dropped, not queued.
        if (TextUtils.equals(user.mood, message.getSessionId())) {
            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            String content = message.getContent();
            try {
                // Expects JSON with a string id and, for id 1001, data.showTime in seconds.
                // Non-JSON content or a missing field lands in the catch and is ignored.
                JSONObject json = new JSONObject(content);
                String idString = json.getString("id");
                if (TextUtils.equals(idString, "1001")) {
                    JSONObject jsonData = json.getJSONObject("data");
                    long showTime = jsonData.getInt("showTime");
                    // Clearing both codes restarts the timer, so a newer notification extends the
                    // prompt instead of an older 102 hiding it early.
                    uiHandler.removeMessages(101);
                    uiHandler.removeMessages(102);
                    uiHandler.sendEmptyMessage(101);
                    // Converts seconds to milliseconds: showTime 3 gives 3000 ms, and 0 falls back
                    // to 2000 ms.
                    showTime *= 1000;
                    if (showTime == 0) {
                        showTime = 2000;
                    }
                    uiHandler.sendEmptyMessageDelayed(102, showTime);
                }
            } catch (Exception e) {
                // 解析失败时忽略
            }
        }
    }

    /**
     * 收到消息时调用
     * @param data 消息列表
     */
    private void onMessagesReceived(List<IMMessage> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activity.getBinding().rvNewsDetailList.getLayoutManager();
        // Bottom state is read before adding messages, since the new items would otherwise push
        // the last visible index below the end. With 10 items and index 9 fully visible it counts
        // as bottom; with no items, -1 >= -1 also counts.
        int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        //最后一个 item 完全可见时视为已在底部
        boolean isReachBottom = lastVisibleItem >= adapter.getItemCount() - 1;

        //是否收到本会话的新消息
        boolean needScrollToBottom = false;

        for (IMMessage message : data) {
            // The draft check runs for every received message, including those of other sessions,
            // and changes the message object's status.
            if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue() && message.getAttachment() instanceof CallCustomAttachment) {
                if (((CallCustomAttachment) message.getAttachment()).isDraft()) {
                    //消息草稿
                    message.setStatus(MsgStatusEnum.draft);
                }
            }

            if (message.getSessionId().equals(user.mood)) {
                // Appends to the backing list without addData, which is why the full
                // notifyDataSetChanged below is needed.
                adapter.getData().add(message);
                needScrollToBottom = true;
            }
        }

        if (needScrollToBottom) {
            if (adapter.getData().size() > 0) {
                // Sorting is needed because received messages are appended at the end and may be
                // older than existing ones.
                Collections.sort(adapter.getData(), (IMMessage o1, IMMessage o2) -> compareByTime(o1, o2));
            }
            adapter.notifyDataSetChanged();
        }

        // Auto-scrolls only when the list was already at the bottom, so a user reading older
        // messages is not moved.
        if (needScrollToBottom && isReachBottom) {
            activity.scrollToBottom(true);
        }
    }

    /**
     * 清除所有引用以防止内存泄漏
     */
    private void clearReferences() {
        // 释放对 View 和其他耗资源对象的引用
        this.activity = null;
        this.adapter = null;
        this.user = null;
    }

    /**
     * 按时间升序排列，最旧消息在前，最新消息在后
     * @param o1 比较的对象1
     * @param o2 比较的对象2
     * @return 返回小于0表示第一个参数最先，大于0第二个参数最先，等于0表示两个参数的顺序不变。
     */
    private static int compareByTime(IMMessage o1, IMMessage o2) {
        // Maps the long difference to -1, 0 or 1 instead of casting it to int, which could flip
        // the sign on large gaps. For example, times 1000 and 1500 give -1.
        long diff = o1.getTime() - o2.getTime();
        return diff == 0 ? 0 : diff < 0 ? -1 : 1;
    }

    /**
     * 加载历史消息
     */
    public void loadHistory() {
        // Anchors on the first, oldest loaded message, or on an empty message for this peer when
        // the adapter is empty. It asks for up to 25 older messages, with the final true passed to
        // the SDK unchanged.
        NIMClient.getService(MsgService.class).queryMessageListEx(//
                adapter.getItemCount() == 0 ? MessageBuilder.createEmptyMessage(user.mood, SessionTypeEnum.P2P, 0) : adapter.getItem(0), //
                QueryDirectionEnum.QUERY_OLD, //
                25, //
                true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // Results are dropped once the activity is gone. Any non-200 code or exception
                // only ends the pull-to-refresh.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
                if (exception == null && code == 200) {
                    if (result != null) {
                        // Processing is posted to the main thread because it changes the adapter
                        // and views.
                        uiHandler.post(() -> handleHistory(result));
                    }
                } else {
                    activity.getBinding().srlNewsDetail.finishRefresh();
                }
            }

            private void handleHistory(List<IMMessage> data) {
                activity.getBinding().srlNewsDetail.finishRefresh();
                if (data == null) {
                    return;
                }

                // 删除重复数据
                Boolean is_news_onceGetHistory = (Boolean) activity.getBinding().srlNewsDetail.getTag(R.id.is_news_onceGetHistory);
                // On the first load, messages already in the adapter, such as ones added by
                // observers before history returned, are removed when isTheSame matches a fetched
                // one, so the prepend doesn't show them twice.
                if (is_news_onceGetHistory && adapter.getItemCount() > 0) {
                    for (IMMessage message : data) {
                        for (IMMessage exist : adapter.getData()) {
                            if (exist.isTheSame(message)) {
                                adapter.remove(exist);
                                break;
                            }
                        }
                    }
                }

                // 从第一行添加数据
                adapter.addData(0, data);
                // Only the first load jumps to the bottom, without animation.
                if (is_news_onceGetHistory) {// 第一次请求
                    activity.scrollToBottom(false);
                }
                activity.getBinding().srlNewsDetail.setTag(R.id.is_news_onceGetHistory, false);
            }
        });
    }
}
