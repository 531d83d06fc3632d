/*
 * Binds the activity_call_v_fake layout and exposes its FrameLayout root through getRoot. bind
 * looks up thirteen children by id in a fixed order. It turns the four included layouts into their
 * own bindings as it reaches them and passes the other views through as they are. The first id it
 * cannot find ends the lookups and is reported in a NullPointerException. Otherwise the private
 * constructor stores everything in final fields. Both inflate overloads go through bind, so a tree
 * built either way gets the same checks.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.ui.call_cover.view.FakeVideoPlayerView;

public final class ActivityCallVFakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Binding of the include at this layout's own call_in view, of the same type as the callIn field
   * in ActivityCallVBinding and ActivityCallVCoverBinding.
   */
  @NonNull
  public final IncludeCallToolsCallInVBinding callIn;

  /**
   * Binding of the include at call_underway; the included views are reached through it.
   */
  @NonNull
  public final IncludeCallToolsCallUnderwayBinding callUnderway;

  @NonNull
  public final FrameLayout underwayContainer;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView vipOpenImage;

  @NonNull
  public final RelativeLayout callInContainer;

  /**
   * Stored as the SurfaceView found at sv_self. The binding does no setup on it, so any surface
   * callbacks must be registered by the caller.
   */
  @NonNull
  public final SurfaceView selfSurfaceView;

  /**
   * Binding of the include at tools_top, created during bind before the text views that follow it
   * in the lookup order are searched for.
   */
  @NonNull
  public final IncludeCallToolsTopBinding toolsTop;

  @NonNull
  public final TextView callInTimeText;

  /**
   * Declared as SuperTextView from the base library, so the view at tv_call_in_title must be that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SuperTextView callInTitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Bound from the view whose id is user, through IncludeCallUserLeftBinding.bind.
   */
  @NonNull
  public final IncludeCallUserLeftBinding userLeft;

  @NonNull
  public final FakeVideoPlayerView videoView;

  private ActivityCallVFakeBinding(@NonNull FrameLayout rootLayout,
      @NonNull IncludeCallToolsCallInVBinding callIn,
      @NonNull IncludeCallToolsCallUnderwayBinding callUnderway,
      @NonNull FrameLayout underwayContainer, @NonNull ImageView bgImage,
      @NonNull ImageView vipOpenImage, @NonNull RelativeLayout callInContainer,
      @NonNull SurfaceView selfSurfaceView, @NonNull IncludeCallToolsTopBinding toolsTop,
      @NonNull TextView callInTimeText, @NonNull SuperTextView callInTitleText,
      @NonNull TextView timeText, @NonNull IncludeCallUserLeftBinding userLeft,
      @NonNull FakeVideoPlayerView videoView) {
    this.rootLayout = rootLayout;
    this.callIn = callIn;
    this.callUnderway = callUnderway;
    this.underwayContainer = underwayContainer;
    this.bgImage = bgImage;
    this.vipOpenImage = vipOpenImage;
    this.callInContainer = callInContainer;
    this.selfSurfaceView = selfSurfaceView;
    this.toolsTop = toolsTop;
    this.callInTimeText = callInTimeText;
    this.callInTitleText = callInTitleText;
    this.timeText = timeText;
    this.userLeft = userLeft;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCallVFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the new root is what bind receives; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_call_v_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVFakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; the only
    // normal exit is the return at the end.
    missingId: {
      id = R.id.call_in;
      View callIn = ViewBindings.findChildViewById(rootView, id);
      if (callIn == null) {
        break missingId;
      }
      IncludeCallToolsCallInVBinding binding_callIn = IncludeCallToolsCallInVBinding.bind(callIn);

      id = R.id.call_underway;
      View callUnderway = ViewBindings.findChildViewById(rootView, id);
      if (callUnderway == null) {
        break missingId;
      }
      // If IncludeCallToolsCallUnderwayBinding.bind throws for one of its own views, that error
      // comes from here, and the lookups from fl_underway onward never run.
      IncludeCallToolsCallUnderwayBinding binding_callUnderway = IncludeCallToolsCallUnderwayBinding.bind(callUnderway);

      id = R.id.fl_underway;
      FrameLayout underwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (underwayContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_open;
      ImageView vipOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenImage == null) {
        break missingId;
      }

      id = R.id.rl_call_in;
      RelativeLayout callInContainer = ViewBindings.findChildViewById(rootView, id);
      if (callInContainer == null) {
        break missingId;
      }

      id = R.id.sv_self;
      SurfaceView selfSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (selfSurfaceView == null) {
        break missingId;
      }

      id = R.id.tools_top;
      View toolsTop = ViewBindings.findChildViewById(rootView, id);
      if (toolsTop == null) {
        break missingId;
      }
      IncludeCallToolsTopBinding binding_toolsTop = IncludeCallToolsTopBinding.bind(toolsTop);

      id = R.id.tv_call_in_time;
      TextView callInTimeText = ViewBindings.findChildViewById(rootView, id);
      if (callInTimeText == null) {
        break missingId;
      }

      id = R.id.tv_call_in_title;
      SuperTextView callInTitleText = ViewBindings.findChildViewById(rootView, id);
      if (callInTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user;
      View user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      IncludeCallUserLeftBinding binding_user = IncludeCallUserLeftBinding.bind(user);

      // video_view is checked last, so a layout missing only this view still runs every other
      // lookup and nested bind first.
      id = R.id.video_view;
      FakeVideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails on this cast after every lookup
      // has succeeded.
      return new ActivityCallVFakeBinding((FrameLayout) rootView, binding_callIn, binding_callUnderway,
          underwayContainer, bgImage, vipOpenImage, callInContainer, selfSurfaceView, binding_toolsTop,
          callInTimeText, callInTitleText, timeText, binding_user, videoView);
    }
    // Reached only after a break; getResourceName gives the full name of the first missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
