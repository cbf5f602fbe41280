/*
 * Holds the web page layout's title include and WebView. inflate expands the layout detached,
 * attaches it only when asked, and hands the root to bind. bind resolves the include first and
 * then the WebView, throwing on the first one missing. Otherwise it returns a holder whose root is
 * a LinearLayout.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Web page screen: title bar and WebView.
 */
public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  /**
   * Only the WebView reference is kept; its settings and page loading are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeadTitleBinding mIncludeTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mIncludeTitle = mIncludeTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, and the
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when both views are missing the message names
    // m_include_title, which is checked first.
    missingId: {
      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout as the layout's root element.
      return new ActivityHtmlBinding((LinearLayout) rootView, mIncludeTitle, webView);
    }
    // Converts the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
