/*
 * Holds direct references to the views of the activity_call_v layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up twenty-one children by id in a fixed order and wraps the three included layouts in
 * their own binding classes. It then passes everything to the private constructor. A missing child
 * stops the lookups at once and surfaces as a NullPointerException naming that id. Every field is
 * final and set once, so a binding refers only to the tree it was built from, and a new tree needs
 * a new binding.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;
import com.talvovo.live.ui.call.view.CallMsgRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityCallVBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a FrameLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Binding of the included layout found at id call_in, created by
   * IncludeCallToolsCallInVBinding.bind on that view; the included views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final IncludeCallToolsCallInVBinding callIn;

  /**
   * Binding of the included layout found at id call_out, created the same way as callIn.
   */
  @NonNull
  public final IncludeCallToolsCallOutBinding callOut;

  @NonNull
  public final FrameLayout quickTextContainer;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  @NonNull
  public final FrameLayout selfVideoContainer;

  @NonNull
  public final FrameLayout underwayContainer;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView cameraFlippedImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ImageView overImage;

  @NonNull
  public final ImageView quickTextImage;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ImageView sendMsgImage;

  @NonNull
  public final ImageView smallVideoImage;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Declared as the app's CallMsgRecyclerView, so the view at rv_msg must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CallMsgRecyclerView msgRecyclerView;

  @NonNull
  public final RecyclerView quickTextRecyclerView;

  @NonNull
  public final SVGAImageView giftSvgaImage;

  @NonNull
  public final Chronometer timer;

  /**
   * Bound from the view whose id is user, through IncludeCallUserLeftBinding.bind.
   */
  @NonNull
  public final IncludeCallUserLeftBinding userLeft;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor itself only stores them.
   */
  private ActivityCallVBinding(@NonNull FrameLayout rootLayout,
      @NonNull IncludeCallToolsCallInVBinding callIn,
      @NonNull IncludeCallToolsCallOutBinding callOut,
      @NonNull FrameLayout quickTextContainer, @NonNull FrameLayout remoteVideoContainer,
      @NonNull FrameLayout selfVideoContainer, @NonNull FrameLayout underwayContainer,
      @NonNull ImageView bgImage, @NonNull ImageView cameraFlippedImage,
      @NonNull ImageView giftImage, @NonNull ImageView muteImage, @NonNull ImageView overImage,
      @NonNull ImageView quickTextImage, @NonNull ImageView reportImage,
      @NonNull ImageView sendMsgImage, @NonNull ImageView smallVideoImage,
      @NonNull ProgressBar loadingProgress, @NonNull CallMsgRecyclerView msgRecyclerView,
      @NonNull RecyclerView quickTextRecyclerView, @NonNull SVGAImageView giftSvgaImage,
      @NonNull Chronometer timer, @NonNull IncludeCallUserLeftBinding userLeft) {
    this.rootLayout = rootLayout;
    this.callIn = callIn;
    this.callOut = callOut;
    this.quickTextContainer = quickTextContainer;
    this.remoteVideoContainer = remoteVideoContainer;
    this.selfVideoContainer = selfVideoContainer;
    this.underwayContainer = underwayContainer;
    this.bgImage = bgImage;
    this.cameraFlippedImage = cameraFlippedImage;
    this.giftImage = giftImage;
    this.muteImage = muteImage;
    this.overImage = overImage;
    this.quickTextImage = quickTextImage;
    this.reportImage = reportImage;
    this.sendMsgImage = sendMsgImage;
    this.smallVideoImage = smallVideoImage;
    this.loadingProgress = loadingProgress;
    this.msgRecyclerView = msgRecyclerView;
    this.quickTextRecyclerView = quickTextRecyclerView;
    this.giftSvgaImage = giftSvgaImage;
    this.timer = timer;
    this.userLeft = userLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater ignores any layout params declared on the layout's root. The root
   * is never attached, so the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityCallVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCallVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent, and that root is what bind receives; the parent only supplies layout params, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_call_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this labeled
    // block with id still holding the id that failed; only the return at the end leaves the block
    // normally, so any code after it runs only when a view was missing.
    missingId: {
      id = R.id.call_in;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
      // matching id on rootView itself is not found.
      View callIn = ViewBindings.findChildViewById(rootView, id);
      if (callIn == null) {
        break missingId;
      }
      // If this nested bind throws for one of its own views, the error comes from here and none of
      // the later lookups run.
      IncludeCallToolsCallInVBinding binding_callIn = IncludeCallToolsCallInVBinding.bind(callIn);

      id = R.id.call_out;
      View callOut = ViewBindings.findChildViewById(rootView, id);
      if (callOut == null) {
        break missingId;
      }
      IncludeCallToolsCallOutBinding binding_callOut = IncludeCallToolsCallOutBinding.bind(callOut);

      id = R.id.fl_quick_text;
      FrameLayout quickTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickTextContainer == null) {
        break missingId;
      }

      id = R.id.fl_remote_video_container;
      FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_self_video_container;
      FrameLayout selfVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_camera_flipped;
      ImageView cameraFlippedImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlippedImage == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView muteImage = ViewBindings.findChildViewById(rootView, id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.iv_over;
      ImageView overImage = ViewBindings.findChildViewById(rootView, id);
      if (overImage == null) {
        break missingId;
      }

      id = R.id.iv_quick_text;
      ImageView quickTextImage = ViewBindings.findChildViewById(rootView, id);
      if (quickTextImage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView sendMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgImage == null) {
        break missingId;
      }

      id = R.id.iv_small_video;
      ImageView smallVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      CallMsgRecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_quick_text;
      RecyclerView quickTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.svga_gift;
      SVGAImageView giftSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (giftSvgaImage == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported:
      // with both iv_gift and user absent, the message names iv_gift.
      id = R.id.user;
      View user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      IncludeCallUserLeftBinding binding_user = IncludeCallUserLeftBinding.bind(user);

      // This cast requires the layout's root to be a FrameLayout; any other root type fails here,
      // after every lookup has succeeded.
      return new ActivityCallVBinding((FrameLayout) rootView, binding_callIn, binding_callOut,
          quickTextContainer, remoteVideoContainer, selfVideoContainer, underwayContainer, bgImage,
          cameraFlippedImage, giftImage, muteImage, overImage, quickTextImage, reportImage,
          sendMsgImage, smallVideoImage, loadingProgress, msgRecyclerView, quickTextRecyclerView,
          giftSvgaImage, timer, binding_user);
    }
    // Reached only after a break. getResourceName turns the failing id into its full name, of the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it; it fires whenever the inflated layout
    // lacks any id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
