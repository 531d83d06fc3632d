/*
 * Binds people_visitor_item_for_normal, a FrameLayout root containing a head image and an unlock
 * container, and exposes both as fields. inflate builds the tree and defers to bind, which
 * resolves iv_head first and ll_unlock second. It throws as soon as one of them is absent, so no
 * holder is built with a missing child.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class PeopleVisitorItemForNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout unlockLayout;

  private PeopleVisitorItemForNormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headImage, @NonNull LinearLayout unlockLayout) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.unlockLayout = unlockLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleVisitorItemForNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleVisitorItemForNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching happens
    // separately through addView. Passing the parent still lets the root's layout attributes
    // become params suited to that parent.
    View root = inflater.inflate(R.layout.people_visitor_item_for_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleVisitorItemForNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout: a root of another type passes both lookups but
      // fails this cast with ClassCastException.
      return new PeopleVisitorItemForNormalBinding((FrameLayout) rootView, headImage, unlockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
