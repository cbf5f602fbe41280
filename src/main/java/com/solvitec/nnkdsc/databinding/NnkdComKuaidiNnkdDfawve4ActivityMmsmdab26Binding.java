/*
 * Inflates one layout into a LinearLayout root and exposes its single TextView. Construction goes
 * inflate, then bind, then the private constructor, and bind throws a NullPointerException instead
 * of returning when the TextView cannot be found.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once built, since the constructor is called only after the lookup in bind.
   */
  @NonNull
  public final TextView tvTextOjizgi;

  private NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOjizgi) {
    this.rootView = rootView;
    this.tvTextOjizgi = tvTextOjizgi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427819, parent, false);
    if (attachToParent) {
      // Attaching after inflate keeps root pointing at the inflated view, which is what bind
      // needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextOjizgi = ViewBindings.findChildViewById(rootView, 2131232652);
      if (tvTextOjizgi == null) {
        missingId = rootView.getResources().getResourceName(2131232652);
        break missingId;
      }
      // The cast fails with ClassCastException when rootView is any other view type.
      return new NnkdComKuaidiNnkdDfawve4ActivityMmsmdab26Binding((LinearLayout) rootView, tvTextOjizgi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
