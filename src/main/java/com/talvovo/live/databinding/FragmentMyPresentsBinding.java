/*
 * Gives typed access to a layout whose root is a MultipleLayout holding one RecyclerView. The
 * inflate overloads build the view tree and pass it to bind, which finds the list by id and
 * constructs the holder, or throws when the list is absent.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;

public final class FragmentMyPresentsBinding implements ViewBinding {
  @NonNull
  private final MultipleLayout rootView;

  /**
   * Same object as rootView, because bind uses the root itself rather than a looked-up child.
   */
  @NonNull
  public final MultipleLayout multipleLayout;

  @NonNull
  public final RecyclerView rvGift;

  private FragmentMyPresentsBinding(@NonNull MultipleLayout rootView,
      @NonNull MultipleLayout multipleLayout, @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.multipleLayout = multipleLayout;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public MultipleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPresentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPresentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, then adds the
    // root by hand when asked. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_presents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPresentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // even when rv_gift exists.
      MultipleLayout multipleLayout = (MultipleLayout) rootView;

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      return new FragmentMyPresentsBinding((MultipleLayout) rootView, multipleLayout, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
