/*
 * Binds the news_item_fake_video_other layout: a LinearLayout root holding a nested LinearLayout
 * and two TextViews. The inflate overloads create the view and delegate to bind, which resolves
 * ll_call, tv_click and tv_title in that order and builds the binding only after all three are
 * found.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemFakeVideoOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTitle;

  private NewsItemFakeVideoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCall, @NonNull TextView tvClick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.tvClick = tvClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFakeVideoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFakeVideoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root pick up the parent's layout params yet
    // still be returned itself; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.news_item_fake_video_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFakeVideoOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a missing view breaks out with its own ID; if
    // tv_click and tv_title were both absent, the message would name tv_click only.
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemFakeVideoOtherBinding((LinearLayout) rootView, llCall, tvClick, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
