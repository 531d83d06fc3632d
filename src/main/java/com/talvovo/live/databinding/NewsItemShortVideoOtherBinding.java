/*
 * Binds the news_item_short_video_other layout: a LinearLayout root holding a FrameLayout, a cover
 * ImageView, a play ImageView and a ProgressBar. inflate produces the hierarchy and calls bind,
 * which looks each child up by id in the order the fields are declared. A missing child ends the
 * search immediately and becomes a NullPointerException naming its id, so callers never receive a
 * binding with null fields.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemShortVideoOtherBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShortVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbShortVideoLoading;

  private NewsItemShortVideoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShortVideo, @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull ProgressBar pbShortVideoLoading) {
    this.rootView = rootView;
    this.flShortVideo = flShortVideo;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.pbShortVideoLoading = pbShortVideoLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemShortVideoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemShortVideoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root that bind expects; the
    // optional attach step follows.
    View root = inflater.inflate(R.layout.news_item_short_video_other, parent, false);
    if (attachToParent) {
      // parent is nullable, so this call throws when attachToParent is true and no parent was
      // given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemShortVideoOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order matters for the error only: with fl_short_video and iv_play both absent, the message
      // names fl_short_video.
      id = R.id.fl_short_video;
      FrameLayout flShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (flShortVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_short_video_loading;
      ProgressBar pbShortVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbShortVideoLoading == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires a LinearLayout root
      // or throws ClassCastException.
      return new NewsItemShortVideoOtherBinding((LinearLayout) rootView, flShortVideo, ivCover,
          ivPlay, pbShortVideoLoading);
    }
    // id still holds the failed lookup's id, turned by getResourceName into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
