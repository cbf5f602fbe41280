/*
 * Holds the feedback layout's only bound view, the title include. inflate expands the layout
 * without attaching it, optionally adds it to parent, and calls bind. bind finds the include,
 * wraps it in its own binding and returns the holder, or throws with the name of the missing ID.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Feedback screen: title bar.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeadTitleBinding mIncludeTitle) {
    this.rootView = rootView;
    this.mIncludeTitle = mIncludeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports m_include_title.
    missingId: {
      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, mIncludeTitle);
    }
    // getResourceName gives the readable name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
