/*
 * Turns the news_item_voice_my layout into a typed holder: inflate builds the view tree and hands
 * its root to bind, which looks up the three required children by ID and stores them in final
 * fields. Callers can either inflate fresh views or pass an already inflated root to bind. Both
 * routes end in bind, so the missing-ID check always runs. An instance exists only once every
 * child was found, because the private constructor is reached only after all three lookups
 * succeed.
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

public final class NewsItemVoiceMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View volumeView;

  private NewsItemVoiceMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout voiceLayout, @NonNull TextView contentText,
      @NonNull View volumeView) {
    this.rootView = rootView;
    this.voiceLayout = voiceLayout;
    this.contentText = contentText;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVoiceMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoiceMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is left to the explicit addView below. If attachToParent is true, the parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_item_voice_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoiceMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_voice;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.v_volume;
      View volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      return new NewsItemVoiceMyBinding((LinearLayout) rootView, voiceLayout, contentText,
          volumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
