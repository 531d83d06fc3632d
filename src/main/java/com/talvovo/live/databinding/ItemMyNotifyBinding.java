/*
 * Binds the item_my_notify layout: a ConstraintLayout root holding an ImageView, a WebTextView
 * from the base library and a plain TextView. Inflation and bind follow one path. The root is
 * inflated unattached and added to the parent only on request, then bind resolves the three
 * children by ID or throws for the first one missing.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.WebTextView;
import com.talvovo.live.R;

public final class ItemMyNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final WebTextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemMyNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsg,
      @NonNull WebTextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The assignment gives the lookup its type. A view with ID tv_content that is not a
      // WebTextView therefore fails with ClassCastException rather than the missing-ID exception.
      WebTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every public field of the
      // binding is set.
      return new ItemMyNotifyBinding((ConstraintLayout) rootView, ivMsg, tvContent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
