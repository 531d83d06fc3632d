/*
 * Binds the news_item_include_prompt layout, whose LinearLayout root is also exposed as container,
 * plus the TextView tv_content_prompt. bind reuses the root for container and looks up only the
 * text view, so the two root-typed fields point to the same view.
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

public final class NewsItemIncludePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContentPrompt;

  private NewsItemIncludePromptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvContentPrompt) {
    this.rootView = rootView;
    this.container = container;
    this.tvContentPrompt = tvContentPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIncludePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIncludePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_include_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIncludePromptBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException here rather than the missing-view exception below.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content_prompt;
      TextView tvContentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPrompt == null) {
        break missingId;
      }

      return new NewsItemIncludePromptBinding((LinearLayout) rootView, container, tvContentPrompt);
    }
    // Only the tv_content_prompt lookup can reach this line, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
