/*
 * Binds the include_call_tools_call_in_v layout, whose LinearLayout root holds accept and reject
 * ImageViews. The inflate overloads create the view tree, optionally add it to a parent and pass
 * it to bind, which resolves iv_accept and iv_reject in that order. A holder is built only when
 * both are found, so its fields are never null.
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

public final class IncludeCallToolsCallInVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView reject;

  private IncludeCallToolsCallInVBinding(@NonNull LinearLayout rootView,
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
  public static IncludeCallToolsCallInVBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallToolsCallInVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_call_tools_call_in_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallToolsCallInVBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Reached only after iv_accept was found, so a failure here names iv_reject in the exception
      // below.
      id = R.id.iv_reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      return new IncludeCallToolsCallInVBinding((LinearLayout) rootView, accept, reject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
