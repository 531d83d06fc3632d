/*
 * Binds the include_call_tools_top layout: a LinearLayout root with cameraFlipped and smallVideo
 * ImageViews. The inflate overloads create the tree and pass its root to bind, which looks up
 * iv_camera_flipped and then iv_small_video. Only those two ids are searched for. The tools
 * container is the root itself, so rootView and toolsContainer refer to the same object.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class IncludeCallToolsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraFlipped;

  @NonNull
  public final ImageView smallVideo;

  /**
   * Same object as rootView, so changes made through either field apply to the layout's root.
   */
  @NonNull
  public final LinearLayout toolsContainer;

  private IncludeCallToolsTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraFlipped, @NonNull ImageView smallVideo,
      @NonNull LinearLayout toolsContainer) {
    this.rootView = rootView;
    this.cameraFlipped = cameraFlipped;
    this.smallVideo = smallVideo;
    this.toolsContainer = toolsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallToolsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallToolsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_call_tools_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallToolsTopBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_camera_flipped;
      ImageView cameraFlipped = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlipped == null) {
        break missingId;
      }

      id = R.id.iv_small_video;
      ImageView smallVideo = ViewBindings.findChildViewById(rootView, id);
      // A failure here leaves id as R.id.iv_small_video, so the exception names that id.
      if (smallVideo == null) {
        break missingId;
      }

      // The root layout is also exposed as the tools container.
      LinearLayout toolsContainer = (LinearLayout) rootView;

      return new IncludeCallToolsTopBinding(toolsContainer, cameraFlipped, smallVideo,
          toolsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
