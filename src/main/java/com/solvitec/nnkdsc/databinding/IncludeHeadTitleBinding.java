/*
 * Binds the include_head_title layout, whose root is a RelativeLayout rather than the LinearLayout
 * of the fragment bindings. bind finds head_back and head_center_title under that root and builds
 * the binding only when both exist. The activities reach this binding through their mIncludeTitle
 * field: they set the title text on headCenterTitle and attach a click listener to headBack.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Title bar: back control and centred title.
 */
public final class IncludeHeadTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headBack;

  @NonNull
  public final TextView headCenterTitle;

  private IncludeHeadTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headBack,
      @NonNull TextView headCenterTitle) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headCenterTitle = headCenterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params. The explicit addView attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_back;
      TextView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_center_title;
      TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (headCenterTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new IncludeHeadTitleBinding((RelativeLayout) rootView, headBack, headCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
