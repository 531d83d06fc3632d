/*
 * Binds the fragment_info layout, rooted in a ScrollView, to typed final fields. These cover its
 * icons, four LinearLayout sections, and the text views for name, sign, VIP time and profile
 * editing. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * thirteen required children one after another and constructs the binding only once every lookup
 * has returned a view. The first missing child stops the sequence and raises a
 * NullPointerException naming that resource, so later ids are never checked in that call.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot with that type; bind casts the passed view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llInfoDiamond;

  @NonNull
  public final LinearLayout llInfoVip;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonSign;

  @NonNull
  public final TextView tvVipTime;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivMsgPoint, @NonNull ImageView ivPersonIcon, @NonNull ImageView ivSet,
      @NonNull ImageView ivVip, @NonNull LinearLayout llGift, @NonNull LinearLayout llInfoDiamond,
      @NonNull LinearLayout llInfoVip, @NonNull LinearLayout llVisitor,
      @NonNull TextView tvEditInfo, @NonNull TextView tvPersonName, @NonNull TextView tvPersonSign,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivMsgPoint = ivMsgPoint;
    this.ivPersonIcon = ivPersonIcon;
    this.ivSet = ivSet;
    this.ivVip = ivVip;
    this.llGift = llGift;
    this.llInfoDiamond = llInfoDiamond;
    this.llInfoVip = llInfoVip;
    this.llVisitor = llVisitor;
    this.tvEditInfo = tvEditInfo;
    this.tvPersonName = tvPersonName;
    this.tvPersonSign = tvPersonSign;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root, which bind needs. Attaching via
    // addView when asked means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns thirteen nested checks into a flat sequence, and any null breaks
    // out with id naming the view that was absent. For example, if ll_visitor is missing, the
    // eight ids before it were found and the message names ll_visitor.
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_point;
      ImageView ivMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.iv_person_icon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_info_diamond;
      LinearLayout llInfoDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDiamond == null) {
        break missingId;
      }

      id = R.id.ll_info_vip;
      LinearLayout llInfoVip = ViewBindings.findChildViewById(rootView, id);
      if (llInfoVip == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_sign;
      TextView tvPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonSign == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new FragmentInfoBinding((ScrollView) rootView, ivMsg, ivMsgPoint, ivPersonIcon, ivSet,
          ivVip, llGift, llInfoDiamond, llInfoVip, llVisitor, tvEditInfo, tvPersonName,
          tvPersonSign, tvVipTime);
    }
    // getResourceName converts the numeric id into its resource name, so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
