/*
 * Gives typed handles to the views of the activity_tip_off layout. Its RelativeLayout root holds a
 * text input, an image, a NestedScrollView, a RecyclerView, a text view and two nested layouts.
 * inflate builds the tree and hands it to bind. bind resolves every child by ID, wraps the two
 * nested layouts in their own bindings and throws on the first one missing, so a returned binding
 * has all seven fields set.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityTipOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  /**
   * Binding for the nested layout under layout_tip_off_suc, created by
   * LayoutTipOffSuccessBinding.bind, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutTipOffSuccessBinding layoutTipOffSuc;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Binding for the view found under tb_toolbar.
   */
  @NonNull
  public final BaseToolBarBinding baseToolBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityTipOffBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivImage, @NonNull LayoutTipOffSuccessBinding layoutTipOffSuc,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvData,
      @NonNull BaseToolBarBinding baseToolBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.layoutTipOffSuc = layoutTipOffSuc;
    this.nsvContent = nsvContent;
    this.rvData = rvData;
    this.baseToolBar = baseToolBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The addView below attaches,
    // and it throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tip_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipOffBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order, and the first null ends the block with id still set to that
    // view. With both nsv_content and tv_submit missing, the error names nsv_content.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_tip_off_suc;
      View layoutTipOffSuc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipOffSuc == null) {
        break missingId;
      }
      // The nested layout is bound only after its view is known to be non-null.
      LayoutTipOffSuccessBinding binding_layoutTipOffSuc = LayoutTipOffSuccessBinding.bind(layoutTipOffSuc);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      BaseToolBarBinding binding_baseToolBar = BaseToolBarBinding.bind(tbToolbar);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityTipOffBinding((RelativeLayout) rootView, etContent, ivImage,
          binding_layoutTipOffSuc, nsvContent, rvData, binding_baseToolBar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
