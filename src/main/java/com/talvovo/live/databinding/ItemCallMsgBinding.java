/*
 * Binds the item_call_msg layout, a LinearLayout root, to nine typed child views: a nested
 * LinearLayout, an ImageView, a ProgressBar and six TextViews. Creation goes through inflate into
 * bind, which searches the children by id in the constructor's parameter order. It stops at the
 * first one absent, throwing a NullPointerException that names it. Only when all nine are found
 * does it call the private constructor, so no public field is ever null.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemCallMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id among the root's descendants, so it is separate from the root
   * of the same type.
   */
  @NonNull
  public final LinearLayout llContentPrompt;

  @NonNull
  public final ImageView translateBtn;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTranslateContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameDot;

  @NonNull
  public final TextView tvPrompt;

  private ItemCallMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentPrompt, @NonNull ImageView translateBtn,
      @NonNull ProgressBar translateLoading, @NonNull TextView tvLine,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTranslateContent,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameDot, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.llContentPrompt = llContentPrompt;
    this.translateBtn = translateBtn;
    this.translateLoading = translateLoading;
    this.tvLine = tvLine;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTranslateContent = tvMsgTranslateContent;
    this.tvNickname = tvNickname;
    this.tvNicknameDot = tvNicknameDot;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root, not parent. parent only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMsgBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found.
    int id;
    missingId: {
      // Each step stores the id before searching. If ll_content_prompt, translate_btn and
      // translate_loading exist but tv_line does not, id ends as R.id.tv_line and no later id is
      // searched.
      id = R.id.ll_content_prompt;
      LinearLayout llContentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llContentPrompt == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      ImageView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      // Typed lookup: a view with this id that is not a ProgressBar raises ClassCastException at
      // this assignment instead of the NullPointerException below.
      ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_translate_content;
      TextView tvMsgTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTranslateContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_dot;
      TextView tvNicknameDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameDot == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCallMsgBinding((LinearLayout) rootView, llContentPrompt, translateBtn,
          translateLoading, tvLine, tvMsgContent, tvMsgTranslateContent, tvNickname, tvNicknameDot,
          tvPrompt);
    }
    // Turns the stored id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
