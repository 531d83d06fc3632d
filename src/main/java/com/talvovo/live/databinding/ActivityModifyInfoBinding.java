/*
 * Inflates activity_modify_info, rooted at a LinearLayout, and holds typed references to two
 * EditTexts, three TextViews and the toolbar's nested binding. Both inflate overloads end in bind,
 * which resolves six children by id in a fixed order and builds the instance only when all exist.
 * Fields are final and set once by the private constructor, so they always point into the tree
 * passed to bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText signInput;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  /**
   * genderText, heightText and weightText are all TextViews, so only the ids tv_gender, tv_height
   * and tv_weight keep them apart.
   */
  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  private ActivityModifyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText signInput, @NonNull BaseToolBarBinding toolbarBinding,
      @NonNull TextView genderText, @NonNull TextView heightText, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.signInput = signInput;
    this.toolbarBinding = toolbarBinding;
    this.genderText = genderText;
    this.heightText = heightText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root; with true it would return the
    // parent, which bind could not treat as this layout.
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText signInput = ViewBindings.findChildViewById(rootView, id);
      if (signInput == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tb_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (tb_toolbar == null) {
        break missingId;
      }
      // Only reached once tb_toolbar exists; the nested binding, not the view, becomes
      // toolbarBinding.
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(tb_toolbar);

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a wrong root type shows as
      // ClassCastException, not as a missing view.
      return new ActivityModifyInfoBinding((LinearLayout) rootView, nameInput, signInput,
          toolbarBinding, genderText, heightText, weightText);
    }
    // If et_sign is missing, id is R.id.et_sign here, so the message names it and the toolbar and
    // text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
