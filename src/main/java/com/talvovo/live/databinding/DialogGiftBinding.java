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
import androidx.viewpager2.widget.ViewPager2;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;

/**
 * Binding for dialog_gift, rooted at a LinearLayout.
 */
public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleLayout multipleLayout;

  @NonNull
  public final ViewPager2 giftPager;

  @NonNull
  public final RecyclerView indicatorList;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView giveText;

  private DialogGiftBinding(@NonNull LinearLayout rootView, @NonNull MultipleLayout multipleLayout, @NonNull ViewPager2 giftPager, @NonNull RecyclerView indicatorList, @NonNull TextView diamondText, @NonNull TextView rechargeText, @NonNull TextView giveText) {
    this.rootView = rootView;
    this.multipleLayout = multipleLayout;
    this.giftPager = giftPager;
    this.indicatorList = indicatorList;
    this.diamondText = diamondText;
    this.rechargeText = rechargeText;
    this.giveText = giveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ml_status;
      MultipleLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }
      id = R.id.vp_gift;
      ViewPager2 giftPager = ViewBindings.findChildViewById(rootView, id);
      if (giftPager == null) {
        break missingId;
      }
      id = R.id.rv_indicator;
      RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorList == null) {
        break missingId;
      }
      id = R.id.tv_diamond;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }
      id = R.id.tv_recharge;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }
      id = R.id.tv_give;
      TextView giveText = ViewBindings.findChildViewById(rootView, id);
      if (giveText == null) {
        break missingId;
      }
      return new DialogGiftBinding((LinearLayout) rootView, multipleLayout, giftPager, indicatorList, diamondText, rechargeText, giveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
