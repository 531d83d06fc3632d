/*
 * Binds the dialog_pay_suc_diamond layout's views to typed final fields, two of which are
 * SuperTextView widgets from the base library. Inflation always leads into bind, which resolves
 * seven required children in declaration order. It builds the instance only when every lookup
 * succeeds. A missing child raises a NullPointerException carrying that child's resource name, so
 * a layout edit that drops or renames an id fails at bind time instead of later.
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

import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;

public final class DialogPaySucDiamondBinding implements ViewBinding {
  /**
   * Layout root handed out by getRoot; every public field is a view that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView tvDiamondBalance;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final SuperTextView tvPayDiamond;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  private DialogPaySucDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull SuperTextView tvDiamondBalance, @NonNull TextView tvOk,
      @NonNull SuperTextView tvPayDiamond, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvOk = tvOk;
    this.tvPayDiamond = tvPayDiamond;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySucDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySucDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attaching by hand afterwards means bind
    // always receives the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_suc_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySucDiamondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      // The lookup's generic result is assigned to SuperTextView, so a different widget type under
      // this id fails with ClassCastException rather than returning null.
      SuperTextView tvDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_diamond;
      SuperTextView tvPayDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDiamond == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPaySucDiamondBinding((ConstraintLayout) rootView, clContent, ivClose,
          tvDiamondBalance, tvOk, tvPayDiamond, tvSecond, tvTitle);
    }
    // Reached only through a break, so id is the first id in the sequence that had no view.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
