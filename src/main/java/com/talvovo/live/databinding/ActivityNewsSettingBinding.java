/*
 * Gives typed access to the views of the news settings layout, which holds an avatar image, a
 * block switch, nickname and report texts, and a status-bar view. The inflate overloads build the
 * layout and delegate to bind. bind resolves the five children in a fixed order and throws on the
 * first absent one, so every field of a returned instance is set.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ActivityNewsSettingBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the given root to LinearLayout, which must match
   * the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Uses the framework android.widget.Switch, so the view in the layout must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch sBlock;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReport;

  /**
   * Held only as a plain View, so no more specific type is required of it.
   */
  @NonNull
  public final View vStatusBar;

  private ActivityNewsSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull Switch sBlock, @NonNull TextView tvNickname, @NonNull TextView tvReport,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sBlock = sBlock;
    this.tvNickname = tvNickname;
    this.tvReport = tvReport;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added manually. This means attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below the block.
    int id;
    // Each lookup first overwrites id, so a break leaves id naming the first view not found. For
    // example, if iv_avatar and s_block are present but tv_nickname is absent, the message names
    // tv_nickname.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.s_block;
      Switch sBlock = ViewBindings.findChildViewById(rootView, id);
      if (sBlock == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityNewsSettingBinding((LinearLayout) rootView, ivAvatar, sBlock, tvNickname,
          tvReport, vStatusBar);
    }
    // Builds the message from the resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
