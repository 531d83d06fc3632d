/*
 * Gives typed access to the root FrameLayout of view_strategy_video_player, its cover ImageView
 * and the FrameLayout that holds the video surface. Both inflate methods create the layout and
 * pass it to bind. bind looks up the two children and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ViewStrategyVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ViewStrategyVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStrategyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStrategyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so the root, not the parent, reaches bind. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_strategy_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStrategyVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The cover is looked up first, then the surface container. id holds the ID being searched, so
    // the error after this block reports whichever one was missing.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Runs only when both children exist; the cast requires the layout's root to be a
      // FrameLayout.
      return new ViewStrategyVideoPlayerBinding((FrameLayout) rootView, ivCover, surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
