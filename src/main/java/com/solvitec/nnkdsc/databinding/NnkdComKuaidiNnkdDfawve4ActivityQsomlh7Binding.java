/*
 * Keeps the LinearLayout root of one layout and its single required TextView. Creation runs
 * through bind, which looks the TextView up by its R.id constant and either builds the instance or
 * throws a NullPointerException carrying the ID's resource name.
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

import com.solvitec.nnkdsc.R;

public final class NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the private constructor; non-null for every instance.
   */
  @NonNull
  public final TextView tvTextWhlnpx;

  private NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWhlnpx) {
    this.rootView = rootView;
    this.tvTextWhlnpx = tvTextWhlnpx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427825, parent, false);
    if (attachToParent) {
      // Done after inflation so bind receives the new root, not parent; parent must be non-null
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextWhlnpx = ViewBindings.findChildViewById(rootView, R.id.tvTextWhlnpx);
      if (tvTextWhlnpx == null) {
        // Only runs when the lookup failed; the name makes the error readable.
        missingId = rootView.getResources().getResourceName(R.id.tvTextWhlnpx);
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityQsomlh7Binding((LinearLayout) rootView, tvTextWhlnpx);
    }
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
