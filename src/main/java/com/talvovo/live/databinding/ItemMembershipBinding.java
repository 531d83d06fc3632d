/*
 * Binds the item_membership layout, a ConstraintLayout root holding four TextViews, to typed
 * fields. inflate creates the views and passes the root to bind. bind looks up tvGoodName,
 * tvGoodPriceMonth, tvLabel and tvPrice in that order, and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPriceMonth;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  private ItemMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodPriceMonth, @NonNull TextView tvLabel, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvGoodName = tvGoodName;
    this.tvGoodPriceMonth = tvGoodPriceMonth;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found.
    int id;
    missingId: {
      // If tv_good_name and tv_good_price_month exist but tv_label is absent, id holds
      // R.id.tv_label at the break and tv_price is never searched.
      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price_month;
      TextView tvGoodPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPriceMonth == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, throwing ClassCastException if it is not a
      // ConstraintLayout.
      return new ItemMembershipBinding((ConstraintLayout) rootView, tvGoodName, tvGoodPriceMonth,
          tvLabel, tvPrice);
    }
    // Reached only by a break; the stored id becomes its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
