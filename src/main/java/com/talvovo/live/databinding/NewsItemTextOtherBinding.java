/*
 * Binds the news_item_text_other layout: a LinearLayout root with an ImageView, a ProgressBar, two
 * TextViews and a plain View. Both inflate overloads pass the inflated root to bind, which finds
 * the five children by id in declaration order. The first missing child aborts the search with a
 * NullPointerException naming it; otherwise all five references are stored and never change.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemTextOtherBinding implements ViewBinding {
  /**
   * Read through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView translateBtn;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vLine;

  private NewsItemTextOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView translateBtn, @NonNull ProgressBar translateLoading,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.translateBtn = translateBtn;
    this.translateLoading = translateLoading;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTextOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root for bind; parent is used
    // for layout params and, if attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.news_item_text_other, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTextOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // translate_btn is tried first, so if it and tv_desc were both missing the error would name
      // translate_btn.
      id = R.id.translate_btn;
      ImageView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so any widget with id v_line satisfies this lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown here.
      return new NewsItemTextOtherBinding((LinearLayout) rootView, translateBtn, translateLoading,
          tvContent, tvDesc, vLine);
    }
    // id is the one assigned just before the failed lookup, e.g. R.id.v_line when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
