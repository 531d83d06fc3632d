/*
 * Holds typed references to the root LinearLayout of the user_profile_info layout and its seven
 * TextViews, so callers can fill profile fields without repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods, which hand the new view to bind, or call bind
 * directly on a view that is already inflated. bind looks up every child by ID and builds the
 * instance only when all of them are present; otherwise it throws.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

/**
 * Instances are created only through bind, which checks each view first, so every public field is
 * non-null once a caller holds a binding.
 */
public final class UserProfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConceptOfLove;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLastOnlineTime;

  @NonNull
  public final TextView tvMotiveOfLove;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so that bind, which verifies all seven views, is the only way to construct a binding.
   */
  private UserProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBirthday,
      @NonNull TextView tvConceptOfLove, @NonNull TextView tvHeight, @NonNull TextView tvJob,
      @NonNull TextView tvLastOnlineTime, @NonNull TextView tvMotiveOfLove,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
    this.tvConceptOfLove = tvConceptOfLove;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvLastOnlineTime = tvLastOnlineTime;
    this.tvMotiveOfLove = tvMotiveOfLove;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. Inflating with attach set to true
    // would return the parent instead of the new root, and bind needs the root. Passing parent
    // still lets layout params be generated for it. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.user_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. For example, if tv_job is absent, lookups stop there and the error names tv_job.
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_concept_of_love;
      TextView tvConceptOfLove = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptOfLove == null) {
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

      id = R.id.tv_last_online_time;
      TextView tvLastOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_motive_of_love;
      TextView tvMotiveOfLove = ViewBindings.findChildViewById(rootView, id);
      if (tvMotiveOfLove == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new UserProfileInfoBinding((LinearLayout) rootView, tvBirthday, tvConceptOfLove,
          tvHeight, tvJob, tvLastOnlineTime, tvMotiveOfLove, tvWeight);
    }
    // Turns the numeric ID into its resource name so the exception names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
