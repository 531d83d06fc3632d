/*
 * Wraps the news_item_voice_other layout: inflate creates the tree from the resource and passes
 * the root to bind. bind resolves the unread icon, the voice container, the text view and the
 * volume view by ID. Each lookup stores its ID in a shared local before testing for null, so a
 * failed lookup leaves that ID behind for the error path.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemVoiceOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView unreadIcon;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View volumeView;

  private NewsItemVoiceOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView unreadIcon,
      @NonNull LinearLayout voiceLayout, @NonNull TextView contentText,
      @NonNull View volumeView) {
    this.rootView = rootView;
    this.unreadIcon = unreadIcon;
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
  public static NewsItemVoiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_voice_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoiceOtherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. For example, if
    // iv_unread exists but ll_voice does not, id still holds R.id.ll_voice and the message names
    // that resource; the later lookups are never attempted.
    missingId: {
      id = R.id.iv_unread;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found beneath it.
      return new NewsItemVoiceOtherBinding((LinearLayout) rootView, unreadIcon, voiceLayout,
          contentText, volumeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
