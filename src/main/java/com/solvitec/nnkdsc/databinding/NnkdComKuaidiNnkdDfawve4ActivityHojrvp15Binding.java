/*
 * Inflates a layout whose root is a LinearLayout and keeps its root plus one TextView; both
 * inflate overloads funnel into bind, which must find the TextView before the private constructor
 * runs.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only after bind's lookup succeeds, so never null on a built instance.
   */
  @NonNull
  public final TextView tvTextTyvhig;

  private NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTyvhig) {
    this.rootView = rootView;
    this.tvTextTyvhig = tvTextTyvhig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; a non-null parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(2131427815, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextTyvhig = ViewBindings.findChildViewById(rootView, 2131232858);
      if (tvTextTyvhig == null) {
        // Resolves the numeric ID to its resource name for the exception message.
        missingId = rootView.getResources().getResourceName(2131232858);
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new NnkdComKuaidiNnkdDfawve4ActivityHojrvp15Binding((LinearLayout) rootView, tvTextTyvhig);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
