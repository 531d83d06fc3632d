package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;

/**
 * Binding for activity_buy_web, rooted at a LinearLayout.
 */
public final class ActivityBuyWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBarBinding titleBar;

  @NonNull
  public final MultipleLayout loadingView;

  @NonNull
  public final WebView webView;

  private ActivityBuyWebBinding(@NonNull LinearLayout rootView, @NonNull BaseToolBarBinding titleBar, @NonNull MultipleLayout loadingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tb_toolbar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      BaseToolBarBinding titleBar = BaseToolBarBinding.bind(titleBarView);
      id = R.id.ml_status;
      MultipleLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new ActivityBuyWebBinding((LinearLayout) rootView, titleBar, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
