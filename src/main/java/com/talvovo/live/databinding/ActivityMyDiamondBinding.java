/*
 * Inflates activity_my_diamond, rooted at a LinearLayout, and keeps typed handles to a Banner, a
 * MultipleLayout, a RecyclerView, a TextView and the toolbar's nested binding. Callers go through
 * inflate or straight to bind, which resolves five children by id in a fixed order and throws on
 * the first one absent.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;
import com.youth.banner.Banner;

public final class ActivityMyDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MultipleLayout statusLayout;

  @NonNull
  public final RecyclerView goodList;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  /**
   * TextView bound from tv_balance; like the other fields it is non-null once bind returns.
   */
  @NonNull
  public final TextView balanceText;

  private ActivityMyDiamondBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull MultipleLayout statusLayout, @NonNull RecyclerView goodList,
      @NonNull BaseToolBarBinding toolbarBinding, @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.banner = banner;
    this.statusLayout = statusLayout;
    this.goodList = goodList;
    this.toolbarBinding = toolbarBinding;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is deferred so the inflated root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_my_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDiamondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ml_status;
      MultipleLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.rv_good;
      RecyclerView goodList = ViewBindings.findChildViewById(rootView, id);
      if (goodList == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      // The toolbar is fetched as a generic View, since only the binding built from it is stored;
      // an absent one breaks out before that nested bind.
      View tb_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (tb_toolbar == null) {
        break missingId;
      }
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(tb_toolbar);

      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root yields ClassCastException only after
      // every child lookup succeeded.
      return new ActivityMyDiamondBinding((LinearLayout) rootView, banner, statusLayout, goodList,
          toolbarBinding, balanceText);
    }
    // A missing rv_good, for example, leaves id at R.id.rv_good, so the message gives that name
    // and tb_toolbar and tv_balance are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
