/*
 * Exposes the six child views of a LinearLayout-rooted news layout: a status-bar view, a Banner, a
 * SmartRefreshLayout, a RecyclerView, a MultipleLayout and a TextView. bind resolves them by id
 * and builds a holder of final fields. The inflate overloads only create the tree first and then
 * delegate to bind. A holder stays tied to the tree it was bound to, so a new tree needs a new
 * bind call.
 */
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

import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleLayout mlNews;

  @NonNull
  public final Banner newsBanner;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SmartRefreshLayout srlNews;

  @NonNull
  public final TextView tvNewsState;

  /**
   * Declared as a plain View, so any view class carrying v_news_status_bar satisfies the lookup.
   */
  @NonNull
  public final View vNewsStatusBar;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull MultipleLayout mlNews,
      @NonNull Banner newsBanner, @NonNull RecyclerView rvNews, @NonNull SmartRefreshLayout srlNews,
      @NonNull TextView tvNewsState, @NonNull View vNewsStatusBar) {
    this.rootView = rootView;
    this.mlNews = mlNews;
    this.newsBanner = newsBanner;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
    this.tvNewsState = tvNewsState;
    this.vNewsStatusBar = vNewsStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the flag below does that, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first null lookup exits the block with id holding that view's id. With ml_news and
    // rv_news both missing, the error names ml_news because it is checked first.
    missingId: {
      id = R.id.ml_news;
      MultipleLayout mlNews = ViewBindings.findChildViewById(rootView, id);
      if (mlNews == null) {
        break missingId;
      }

      id = R.id.news_banner;
      Banner newsBanner = ViewBindings.findChildViewById(rootView, id);
      if (newsBanner == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.srl_news;
      SmartRefreshLayout srlNews = ViewBindings.findChildViewById(rootView, id);
      if (srlNews == null) {
        break missingId;
      }

      id = R.id.tv_news_state;
      TextView tvNewsState = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsState == null) {
        break missingId;
      }

      id = R.id.v_news_status_bar;
      View vNewsStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vNewsStatusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new FragmentNewsBinding((LinearLayout) rootView, mlNews, newsBanner, rvNews, srlNews,
          tvNewsState, vNewsStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
