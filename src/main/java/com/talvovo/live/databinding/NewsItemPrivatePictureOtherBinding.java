/*
 * Binds the news_item_private_picture_other layout: a LinearLayout root with a FrameLayout, two
 * ImageViews and a ProgressBar. Either inflate overload hands the inflated root to bind, which
 * finds the four children by id in declaration order. The first one not found stops the search and
 * produces a NullPointerException naming it, so a returned binding always has all four references
 * set.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemPrivatePictureOtherBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPrivatePicture;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ProgressBar pbPictureLoading;

  private NewsItemPrivatePictureOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPrivatePicture, @NonNull ImageView ivLock, @NonNull ImageView ivPicture,
      @NonNull ProgressBar pbPictureLoading) {
    this.rootView = rootView;
    this.flPrivatePicture = flPrivatePicture;
    this.ivLock = ivLock;
    this.ivPicture = ivPicture;
    this.pbPictureLoading = pbPictureLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPrivatePictureOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPrivatePictureOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is this layout's root, not parent; parent is
    // only used for layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.news_item_private_picture_other, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent was passed as null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPrivatePictureOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so ivLock and ivPicture are found
      // even if nested inside flPrivatePicture.
      id = R.id.fl_private_picture;
      FrameLayout flPrivatePicture = ViewBindings.findChildViewById(rootView, id);
      if (flPrivatePicture == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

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

      // The cast needs a LinearLayout root; a layout whose root is another type fails here with
      // ClassCastException.
      return new NewsItemPrivatePictureOtherBinding((LinearLayout) rootView, flPrivatePicture, ivLock,
          ivPicture, pbPictureLoading);
    }
    // id is the value set just before the failed lookup, e.g. R.id.iv_lock when only the lock
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
