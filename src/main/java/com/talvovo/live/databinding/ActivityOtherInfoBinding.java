/*
 * Gives typed access to the many views of the other-user info layout. These include images for
 * chat, greeting, present, VIP and portrait, photo and video lists with their indicator rows, a
 * status container, a scroll view, an SVGA image view, a shared toolbar, and a set of profile text
 * fields. The inflate overloads build the layout and pass its root to bind. bind resolves all
 * thirty-three children in a fixed order and throws on the first absent one, so a returned
 * instance always has every field set. The toolbar comes from an included base-library layout and
 * is kept as that layout's binding object.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityOtherInfoBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the given root to RelativeLayout, so any other
   * root class raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final ImageView ivHi;

  /**
   * Two portrait images with separate ids. Both are required, and bind resolves ivPersonIcon
   * first.
   */
  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final ImageView ivPersonIconFront;

  @NonNull
  public final ImageView ivPresent;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llIndicatorPhoto;

  @NonNull
  public final LinearLayout llIndicatorVideo;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Typed as the base library's MultipleLayout, so the view with id ml_status must be that class.
   */
  @NonNull
  public final MultipleLayout mlStatus;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The photo and video lists are separate RecyclerViews, each paired with its own indicator row
   * above.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Typed as the SVGA player's SVGAImageView, so the layout must declare that class for
   * svga_present.
   */
  @NonNull
  public final SVGAImageView svgaPresent;

  /**
   * A binding object built over the included toolbar's root, not a raw view, so its children are
   * reached through it.
   */
  @NonNull
  public final BaseToolBarBinding tbToolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvMyPhoto;

  @NonNull
  public final TextView tvMyVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVoiceChat;

  @NonNull
  public final TextView tvWeight;

  /**
   * vLine and vLine1 are kept only as plain Views, so no more specific type is required of them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, for example fifteen TextViews in a row, so a swapped pair would still compile
   * but would put views in the wrong fields.
   */
  private ActivityOtherInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivEmptyPhoto, @NonNull ImageView ivHi, @NonNull ImageView ivPersonIcon,
      @NonNull ImageView ivPersonIconFront, @NonNull ImageView ivPresent, @NonNull ImageView ivVip,
      @NonNull LinearLayout llIndicatorPhoto, @NonNull LinearLayout llIndicatorVideo,
      @NonNull LinearLayout llInfo, @NonNull MultipleLayout mlStatus,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvVideo, @NonNull SVGAImageView svgaPresent,
      @NonNull BaseToolBarBinding tbToolbar, @NonNull TextView tvAge, @NonNull TextView tvBirthday,
      @NonNull TextView tvDistance, @NonNull TextView tvHeight, @NonNull TextView tvJob,
      @NonNull TextView tvLabel, @NonNull TextView tvLocation, @NonNull TextView tvLove,
      @NonNull TextView tvMyPhoto, @NonNull TextView tvMyVideo, @NonNull TextView tvName,
      @NonNull TextView tvOnlineTime, @NonNull TextView tvSign, @NonNull TextView tvVoiceChat,
      @NonNull TextView tvWeight, @NonNull View vLine, @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.ivHi = ivHi;
    this.ivPersonIcon = ivPersonIcon;
    this.ivPersonIconFront = ivPersonIconFront;
    this.ivPresent = ivPresent;
    this.ivVip = ivVip;
    this.llIndicatorPhoto = llIndicatorPhoto;
    this.llIndicatorVideo = llIndicatorVideo;
    this.llInfo = llInfo;
    this.mlStatus = mlStatus;
    this.nsvContent = nsvContent;
    this.rvPhoto = rvPhoto;
    this.rvVideo = rvVideo;
    this.svgaPresent = svgaPresent;
    this.tbToolbar = tbToolbar;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvLove = tvLove;
    this.tvMyPhoto = tvMyPhoto;
    this.tvMyVideo = tvMyVideo;
    this.tvName = tvName;
    this.tvOnlineTime = tvOnlineTime;
    this.tvSign = tvSign;
    this.tvVoiceChat = tvVoiceChat;
    this.tvWeight = tvWeight;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below the block.
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it holds the id that
    // was not found. For example, if iv_chat and iv_empty_photo resolve but iv_hi does not, the
    // exception names iv_hi and no later ids are checked.
    missingId: {
      id = R.id.iv_chat;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but the wrong class throws ClassCastException here rather than
      // breaking to the missing-id message.
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_empty_photo;
      ImageView ivEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_person_icon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      id = R.id.iv_person_icon_front;
      ImageView ivPersonIconFront = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIconFront == null) {
        break missingId;
      }

      id = R.id.iv_present;
      ImageView ivPresent = ViewBindings.findChildViewById(rootView, id);
      if (ivPresent == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_indicator_photo;
      LinearLayout llIndicatorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorPhoto == null) {
        break missingId;
      }

      id = R.id.ll_indicator_video;
      LinearLayout llIndicatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorVideo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // Found by id like the other views. Its own behaviour plays no part in binding.
      id = R.id.ml_status;
      MultipleLayout mlStatus = ViewBindings.findChildViewById(rootView, id);
      if (mlStatus == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.svga_present;
      SVGAImageView svgaPresent = ViewBindings.findChildViewById(rootView, id);
      if (svgaPresent == null) {
        break missingId;
      }

      // The include tag's id locates the toolbar's root. Its children are resolved only
      // afterwards, inside BaseToolBarBinding.bind.
      id = R.id.tb_toolbar;
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups. If a later view is missing,
      // this object is simply dropped along with the partial results.
      BaseToolBarBinding binding_tbToolbar = BaseToolBarBinding.bind(tbToolbar);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_my_photo;
      TextView tvMyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_my_video;
      TextView tvMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_time;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_voice_chat;
      TextView tvVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChat == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // All thirty-three views have been found at this point. The arguments follow the
      // constructor's order, with the toolbar's binding object in place of its raw view.
      return new ActivityOtherInfoBinding((RelativeLayout) rootView, ivChat, ivEmptyPhoto, ivHi,
          ivPersonIcon, ivPersonIconFront, ivPresent, ivVip, llIndicatorPhoto, llIndicatorVideo,
          llInfo, mlStatus, nsvContent, rvPhoto, rvVideo, svgaPresent, binding_tbToolbar, tvAge,
          tvBirthday, tvDistance, tvHeight, tvJob, tvLabel, tvLocation, tvLove, tvMyPhoto,
          tvMyVideo, tvName, tvOnlineTime, tvSign, tvVoiceChat, tvWeight, vLine, vLine1);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
