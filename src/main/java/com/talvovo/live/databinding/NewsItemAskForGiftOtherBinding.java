/*
 * Binds the views of the news_item_ask_for_gift_other layout: a LinearLayout root holding a
 * RecyclerView and a SuperTextView title. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and returns an instance only when all are found, so the public
 * fields are set whenever a binding is returned.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;

public final class NewsItemAskForGiftOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final SuperTextView tvTitle;

  private NewsItemAskForGiftOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull SuperTextView tvTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAskForGiftOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAskForGiftOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while still
    // returning the inflated view itself, which bind needs to search; attaching happens only in
    // the branch below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.news_item_ask_for_gift_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAskForGiftOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SuperTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemAskForGiftOtherBinding((LinearLayout) rootView, rvGift, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
