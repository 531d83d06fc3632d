/*
 * Binds the include_call_tools_call_underway layout: a LinearLayout root with mute and over
 * ImageViews and a Chronometer timer. The inflate overloads create the tree and pass its root to
 * bind, which resolves iv_mute, iv_over and tv_timer in that order and builds the holder once all
 * three exist. A missing id ends in a NullPointerException naming the first one not found.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class IncludeCallToolsCallUnderwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView over;

  @NonNull
  public final Chronometer timer;

  private IncludeCallToolsCallUnderwayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mute, @NonNull ImageView over, @NonNull Chronometer timer) {
    this.rootView = rootView;
    this.mute = mute;
    this.over = over;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallToolsCallUnderwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallToolsCallUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root; it is added to parent below only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_call_tools_call_underway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallToolsCallUnderwayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.iv_over;
      ImageView over = ViewBindings.findChildViewById(rootView, id);
      if (over == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      // The found view is cast to Chronometer on assignment, so a tv_timer view of another type
      // fails with a ClassCastException, not the missing-view error.
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new IncludeCallToolsCallUnderwayBinding((LinearLayout) rootView, mute, over, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
