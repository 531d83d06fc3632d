/*
 * Gives typed access to the views of the visitors layout: a visitor list, a status container, a
 * shared toolbar, a tip text and an unlock text. The inflate overloads build the layout and pass
 * its root to bind. bind resolves the five children in a fixed order and fails on the first absent
 * one, so a returned instance has all fields set. The toolbar is an included base-library layout,
 * held as its own binding object.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;

public final class ActivityPeopleVisitedBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the given root to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVisitor;

  /**
   * Typed as the base library's MultipleLayout, so the view with id status_view must be that
   * class.
   */
  @NonNull
  public final MultipleLayout statusView;

  @NonNull
  public final BaseToolBarBinding toolbar;

  /**
   * Typed as the base library's SuperTextView, while tvUnlock is a plain TextView. Each view must
   * match its declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvTip;

  @NonNull
  public final TextView tvUnlock;

  private ActivityPeopleVisitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVisitor, @NonNull MultipleLayout statusView,
      @NonNull BaseToolBarBinding toolbar, @NonNull SuperTextView tvTip,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.rvVisitor = rvVisitor;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleVisitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleVisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, then adds the root by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_people_visited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleVisitedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below the block.
    int id;
    // Every lookup first sets id, so a break leaves the failed id in place. For example, with
    // rv_visitor and status_view found but the toolbar include missing, the message names toolbar
    // and tv_tip is never checked.
    missingId: {
      id = R.id.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultipleLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the included root to the base toolbar binding, which maps that layout's own
      // children.
      BaseToolBarBinding binding_toolbar = BaseToolBarBinding.bind(toolbar);

      id = R.id.tv_tip;
      SuperTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new ActivityPeopleVisitedBinding((ConstraintLayout) rootView, rvVisitor, statusView,
          binding_toolbar, tvTip, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
