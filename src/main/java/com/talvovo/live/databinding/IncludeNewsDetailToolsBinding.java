/*
 * Binds the include_news_detail_tools layout, rooted in a LinearLayout, to thirteen typed child
 * fields: an EditText, seven ImageViews, a nested LinearLayout, a RecyclerView, two TextViews and
 * a ViewPager2. Creation runs from inflate to bind to the private constructor. bind resolves each
 * child by id in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names it, so a returned binding has every field set.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvovo.live.R;

public final class IncludeNewsDetailToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final RecyclerView rvFaceIndicator;

  @NonNull
  public final TextView tvUnVip;

  @NonNull
  public final TextView tvVoiceTrigger;

  @NonNull
  public final ViewPager2 vpFace;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private IncludeNewsDetailToolsBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivCall, @NonNull ImageView ivFace, @NonNull ImageView ivGift,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivLaunch, @NonNull ImageView ivPicture,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llFace,
      @NonNull RecyclerView rvFaceIndicator, @NonNull TextView tvUnVip,
      @NonNull TextView tvVoiceTrigger, @NonNull ViewPager2 vpFace) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCall = ivCall;
    this.ivFace = ivFace;
    this.ivGift = ivGift;
    this.ivKeyboard = ivKeyboard;
    this.ivLaunch = ivLaunch;
    this.ivPicture = ivPicture;
    this.ivVoice = ivVoice;
    this.llFace = llFace;
    this.rvFaceIndicator = rvFaceIndicator;
    this.tvUnVip = tvUnVip;
    this.tvVoiceTrigger = tvVoiceTrigger;
    this.vpFace = vpFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewsDetailToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewsDetailToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent; parent,
    // when given, only supplies layout params. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.include_news_detail_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewsDetailToolsBinding bind(@NonNull View rootView) {
    // id keeps the first required view that could not be found.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and the first absent id wins.
      // For example, with iv_call and iv_gift both missing, id ends at R.id.iv_call and iv_gift is
      // never searched.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.rv_face_indicator;
      RecyclerView rvFaceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvFaceIndicator == null) {
        break missingId;
      }

      id = R.id.tv_un_vip;
      TextView tvUnVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnVip == null) {
        break missingId;
      }

      id = R.id.tv_voice_trigger;
      TextView tvVoiceTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTrigger == null) {
        break missingId;
      }

      id = R.id.vp_face;
      // ViewPager2 is found by id like the plain widgets. The generic lookup is cast on
      // assignment, so a view with this id of another type fails here with ClassCastException
      // rather than the NullPointerException below.
      ViewPager2 vpFace = ViewBindings.findChildViewById(rootView, id);
      if (vpFace == null) {
        break missingId;
      }

      return new IncludeNewsDetailToolsBinding((LinearLayout) rootView, etContent, ivCall, ivFace,
          ivGift, ivKeyboard, ivLaunch, ivPicture, ivVoice, llFace, rvFaceIndicator, tvUnVip,
          tvVoiceTrigger, vpFace);
    }
    // Reached only through a break; converts the stored numeric id into its package:id/entry name
    // for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
