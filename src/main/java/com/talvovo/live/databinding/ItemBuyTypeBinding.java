/*
 * Binds the item_buy_type layout, a LinearLayout root holding a single ImageView, to a typed
 * field; inflate builds the views, and bind either finds iv_pay_type or throws naming it.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemBuyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  private ItemBuyTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping the returned view the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyTypeBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found.
    int id;
    // With only one lookup, a break here always means iv_pay_type was missing.
    missingId: {
      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemBuyTypeBinding((LinearLayout) rootView, ivPayType);
    }
    // The reported name has the form package:id/iv_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
