/*
 * Gives an activity typed handles to the views of the activity_register2_upload_face layout, whose
 * root is a ConstraintLayout holding a nested toolbar, a FrameLayout, two images and two text
 * views. The inflate overloads only create the view tree and pass it to bind. bind looks up every
 * required child by ID and either builds the binding or throws. The constructor is private and
 * called only after every lookup succeeds, so no instance exists with a missing view.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityRegister2UploadFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar found under base_tool_bar in its own binding, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final BaseToolBarBinding baseToolBar;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  private ActivityRegister2UploadFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolBarBinding baseToolBar, @NonNull FrameLayout flPic,
      @NonNull ImageView ivCamera, @NonNull ImageView ivFace, @NonNull TextView tvDesc,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.baseToolBar = baseToolBar;
    this.flPic = flPic;
    this.ivCamera = ivCamera;
    this.ivFace = ivFace;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2UploadFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2UploadFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below;
    // that call throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_register2_upload_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2UploadFaceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path, so the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.base_tool_bar;
      View baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }
      BaseToolBarBinding binding_baseToolBar = BaseToolBarBinding.bind(baseToolBar);

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityRegister2UploadFaceBinding((ConstraintLayout) rootView,
          binding_baseToolBar, flPic, ivCamera, ivFace, tvDesc, tvNext);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // names the missing view, such as iv_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
