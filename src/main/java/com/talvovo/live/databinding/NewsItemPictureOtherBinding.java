/*
 * Binds the news_item_picture_other layout, exposing an ImageView for the picture and a
 * ProgressBar beside it. inflate creates the views under an optional parent and passes the root to
 * bind, which resolves both children by id in order. If either is absent, bind throws
 * NullPointerException carrying that id's resource name instead of returning a partly filled
 * binding.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemPictureOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ProgressBar pbPictureLoading;

  private NewsItemPictureOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ProgressBar pbPictureLoading) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.pbPictureLoading = pbPictureLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPictureOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPictureOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts; attaching to a non-null parent happens in the next step.
    View root = inflater.inflate(R.layout.news_item_picture_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPictureOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // iv_picture is checked first, so when both children are missing the error names iv_picture,
      // not pb_picture_loading.
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.pb_picture_loading;
      ProgressBar pbPictureLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPictureLoading == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so every public field is non-null as annotated.
      return new NewsItemPictureOtherBinding((LinearLayout) rootView, ivPicture, pbPictureLoading);
    }
    // id is the last one assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
