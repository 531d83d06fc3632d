/*
 * Binds the activity_location layout, whose RelativeLayout root must contain four children. bind
 * looks them up in order: fl_container, iv_map_vip_avatar, toolbar and v_status_bar. It wraps
 * toolbar in BaseToolBarBinding from the base library and throws a NullPointerException naming the
 * first id it cannot find. Both inflate overloads route through bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView vipAvatarImage;

  /**
   * Binding from the base library, created from the view with id toolbar; the toolbar's inner
   * views are reached through it.
   */
  @NonNull
  public final BaseToolBarBinding toolbar;

  /**
   * Kept as a plain View because only its presence at v_status_bar is checked; no subtype is
   * required.
   */
  @NonNull
  public final View statusBarView;

  private ActivityLocationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout containerLayout, @NonNull ImageView vipAvatarImage,
      @NonNull BaseToolBarBinding toolbar, @NonNull View statusBarView) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.vipAvatarImage = vipAvatarImage;
    this.toolbar = toolbar;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is what bind receives; attaching is done next only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_map_vip_avatar;
      ImageView vipAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (vipAvatarImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If BaseToolBarBinding.bind throws for one of its own views, that error comes from here,
      // and v_status_bar is never looked up.
      BaseToolBarBinding binding_toolbar = BaseToolBarBinding.bind(toolbar);

      id = R.id.v_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails on this cast after every
      // lookup has succeeded.
      return new ActivityLocationBinding((RelativeLayout) rootView, containerLayout, vipAvatarImage,
          binding_toolbar, statusBarView);
    }
    // Reached only after a break, with id set to the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
