/*
 * Binds the item_popular_country layout, a LinearLayout root holding a country ImageView and a
 * TextView. Inflation leads into bind, which resolves iv_country_icon and then tv_country_text. It
 * returns the binding when both exist and otherwise throws with the first missing resource name.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemPopularCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final TextView tvCountryText;

  private ItemPopularCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryIcon, @NonNull TextView tvCountryText) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.tvCountryText = tvCountryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so bind receives the returned root rather than the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_popular_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only the children of this rootView, so a view with the same ID elsewhere on
      // screen is not picked up.
      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.tv_country_text;
      TextView tvCountryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryText == null) {
        break missingId;
      }

      // Both fields are non-null here, but the cast still requires the inflated root to be a
      // LinearLayout.
      return new ItemPopularCountryBinding((LinearLayout) rootView, ivCountryIcon, tvCountryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
