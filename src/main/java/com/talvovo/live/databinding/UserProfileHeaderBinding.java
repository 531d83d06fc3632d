/*
 * Binds user_profile_header, a ConstraintLayout with one FrameLayout, five image views and six
 * text views. Both inflate overloads pass the root to bind, which resolves the twelve IDs in a
 * fixed order. It saves each ID before its lookup so the throw can name the first missing one. The
 * private constructor runs only after all twelve are found, and it stores each view in a final
 * field, so every field of a returned holder is non-null.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class UserProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout helloMsgLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView helloIcon;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView videoCallText;

  /**
   * The constructor takes the views in the same order bind finds them, with the root first.
   * Arguments of matching types, such as the five ImageView and six TextView parameters, can be
   * swapped without a compile error, so order matters when editing.
   */
  private UserProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout helloMsgLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView giftIcon, @NonNull ImageView helloIcon, @NonNull ImageView msgIcon,
      @NonNull ImageView vipIcon, @NonNull TextView distanceText, @NonNull TextView genderText,
      @NonNull TextView locationText, @NonNull TextView nameText, @NonNull TextView signText,
      @NonNull TextView videoCallText) {
    this.rootView = rootView;
    this.helloMsgLayout = helloMsgLayout;
    this.avatarImage = avatarImage;
    this.giftIcon = giftIcon;
    this.helloIcon = helloIcon;
    this.msgIcon = msgIcon;
    this.vipIcon = vipIcon;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.signText = signText;
    this.videoCallText = videoCallText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, and the separate addView makes
    // attachment depend only on attachToParent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block groups all twelve lookups. Any null result breaks out to the error path
    // with id still holding the ID that failed, and the later lookups are skipped.
    missingId: {
      id = R.id.fl_hi_msg;
      FrameLayout helloMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (helloMsgLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView helloIcon = ViewBindings.findChildViewById(rootView, id);
      if (helloIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      // tv_distance is a plain TextView in this layout, while the member visitor item looks up the
      // same ID as a SuperTextView. Each lookup searches only under its own root, so the shared ID
      // does not conflict.
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView videoCallText = ViewBindings.findChildViewById(rootView, id);
      if (videoCallText == null) {
        break missingId;
      }

      return new UserProfileHeaderBinding((ConstraintLayout) rootView, helloMsgLayout, avatarImage,
          giftIcon, helloIcon, msgIcon, vipIcon, distanceText, genderText, locationText, nameText,
          signText, videoCallText);
    }
    // For example, if iv_avatar through tv_sign exist but tv_video_call does not, eleven lookups
    // pass and id is R.id.tv_video_call. getResourceName then turns it into the full name appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
