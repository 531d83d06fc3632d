/*
 * Binds a LinearLayout-rooted header layout that nests a second layout and a
 * NoConflictRecyclerView. bind finds both by id in order. The nested part is wrapped in its own
 * ItemPopularHeadBinding instead of being kept as a raw view. The inflate overloads only create
 * the tree and call bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.NoConflictRecyclerView;
import com.talvovo.live.R;

public final class HeadPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding, not a view. It is built from the view found at ll_popular_head, so the
   * nested children are reached through this object.
   */
  @NonNull
  public final ItemPopularHeadBinding llPopularHead;

  @NonNull
  public final NoConflictRecyclerView rvHead;

  private HeadPopularBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPopularHeadBinding llPopularHead,
      @NonNull NoConflictRecyclerView rvHead) {
    this.rootView = rootView;
    this.llPopularHead = llPopularHead;
    this.rvHead = rvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPopularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_popular_head;
      // Looked up as a plain View so that the typed wrapping is left to
      // ItemPopularHeadBinding.bind.
      View llPopularHead = ViewBindings.findChildViewById(rootView, id);
      if (llPopularHead == null) {
        break missingId;
      }
      // Runs before rv_head is checked, so any failure inside the nested bind surfaces first.
      ItemPopularHeadBinding binding_llPopularHead = ItemPopularHeadBinding.bind(llPopularHead);

      id = R.id.rv_head;
      NoConflictRecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new HeadPopularBinding((LinearLayout) rootView, binding_llPopularHead, rvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
