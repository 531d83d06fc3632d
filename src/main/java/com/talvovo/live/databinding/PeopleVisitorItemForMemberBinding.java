/*
 * Binds the people_visitor_item_for_member layout, whose root is a ConstraintLayout holding an
 * avatar image, two status icons, a SuperTextView and three plain text views. Both inflate
 * overloads funnel into bind, which checks the seven IDs one after another in a fixed order and
 * builds the holder only when all of them resolve. The first absent view stops the search, so a
 * layout missing several IDs reports only the earliest one in that order. For example, with both
 * iv_video and tv_gender absent, only iv_video is named.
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

public final class PeopleVisitorItemForMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final SuperTextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  private PeopleVisitorItemForMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImage, @NonNull ImageView onlineIcon, @NonNull ImageView videoIcon,
      @NonNull SuperTextView distanceText, @NonNull TextView genderText,
      @NonNull TextView locationText, @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.onlineIcon = onlineIcon;
    this.videoIcon = videoIcon;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleVisitorItemForMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_width and layout_height on the root element are not turned into
    // layout params. This form therefore suits roots that will get params or be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleVisitorItemForMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_visitor_item_for_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleVisitorItemForMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      // The generic lookup casts to the variable's type on assignment. A view of a different class
      // at tv_distance therefore fails here with ClassCastException rather than reaching the null
      // check.
      SuperTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      return new PeopleVisitorItemForMemberBinding((ConstraintLayout) rootView, headImage,
          onlineIcon, videoIcon, distanceText, genderText, locationText, nicknameText);
    }
    // getResourceName turns the numeric ID left in id into its full package:type/name form. For
    // example, when only tv_nickname is missing, the message ends with its package followed by
    // :id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
