/*
 * Binds the activity_call_v_cover layout, whose FrameLayout root must contain an included call_in
 * layout and a FakeVideoPlayerView with id video_view. Either inflate overload builds the tree and
 * passes it to bind. bind looks up both views in that order and wraps the include in
 * IncludeCallToolsCallInVBinding. If either view is absent, it throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;
import com.talvovo.live.ui.call_cover.view.FakeVideoPlayerView;

public final class ActivityCallVCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final IncludeCallToolsCallInVBinding callIn;

  /**
   * Declared as FakeVideoPlayerView, so the view at video_view must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FakeVideoPlayerView videoView;

  private ActivityCallVCoverBinding(@NonNull FrameLayout rootLayout,
      @NonNull IncludeCallToolsCallInVBinding callIn, @NonNull FakeVideoPlayerView videoView) {
    this.rootLayout = rootLayout;
    this.callIn = callIn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCallVCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not the parent, is returned and bound;
    // attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_v_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.call_in;
      View callIn = ViewBindings.findChildViewById(rootView, id);
      if (callIn == null) {
        break missingId;
      }
      IncludeCallToolsCallInVBinding binding_callIn = IncludeCallToolsCallInVBinding.bind(callIn);

      id = R.id.video_view;
      FakeVideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityCallVCoverBinding((FrameLayout) rootView, binding_callIn, videoView);
    }
    // Reached only through a break, with id set to call_in or video_view, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
