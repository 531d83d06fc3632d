/*
 * Binds pop_other_info_more, a LinearLayout holding block and report text views. bind is the
 * single place where views are checked, and both inflate overloads reach it. A holder therefore
 * exists only when tv_block and tv_report were both found below the given root.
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

public final class PopOtherInfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView reportText;

  private PopOtherInfoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView blockText,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.blockText = blockText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOtherInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the attach branch in the three-argument
    // form never runs and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOtherInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_other_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOtherInfoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_block;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      return new PopOtherInfoMoreBinding((LinearLayout) rootView, blockText, reportText);
    }
    // Reached only by a break, with id still holding whichever of the two IDs failed. For example,
    // it holds R.id.tv_report when tv_block resolved but tv_report did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
