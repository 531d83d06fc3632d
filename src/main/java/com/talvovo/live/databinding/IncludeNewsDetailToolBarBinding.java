/*
 * Binds the views of the include_news_detail_tool_bar layout, whose root is a Toolbar, to typed
 * final fields so callers avoid repeated lookups. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order. It fails fast with a NullPointerException naming
 * the first id it cannot find, and otherwise passes every view to the private constructor. The
 * root itself serves as the toolbar view, so rootView and toolbar refer to one object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class IncludeNewsDetailToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInputPrompt;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineStatus;

  private IncludeNewsDetailToolBarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull Toolbar toolbar, @NonNull TextView tvInputPrompt, @NonNull TextView tvNickname,
      @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvInputPrompt = tvInputPrompt;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewsDetailToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewsDetailToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without letting the inflater attach lets the root take layout params from
    // parent, while the inflater still returns the layout root rather than parent, which is what
    // bind needs. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.include_news_detail_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewsDetailToolBarBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id at the missing view; for
      // example, if fl_left exists but fl_right does not, id still holds R.id.fl_right when
      // control reaches the throw.
      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Not looked up: this cast throws ClassCastException if the layout's root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_input_prompt;
      TextView tvInputPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPrompt == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      return new IncludeNewsDetailToolBarBinding((Toolbar) rootView, flLeft, flRight, ivBack, ivRight,
          toolbar, tvInputPrompt, tvNickname, tvOnlineStatus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message ends with something like ":id/fl_right" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
