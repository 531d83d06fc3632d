/*
 * Binds the include_call_tools_call_in_a layout, a LinearLayout holding accept and reject
 * ImageViews. inflate creates the tree and hands its root to bind, which looks up iv_accept and
 * then iv_reject under that root. The holder is built only when both exist; otherwise bind throws
 * a NullPointerException with the resource name of the first id missing.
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

public final class IncludeCallToolsCallInABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView reject;

  private IncludeCallToolsCallInABinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accept, @NonNull ImageView reject) {
    this.rootView = rootView;
    this.accept = accept;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallToolsCallInABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallToolsCallInABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent type produce layout params for the root
    // but still returns the inflated root itself.
    View root = inflater.inflate(R.layout.include_call_tools_call_in_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallToolsCallInABinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new IncludeCallToolsCallInABinding((LinearLayout) rootView, accept, reject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
