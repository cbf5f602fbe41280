/*
 * Holds a LinearLayout root and one TextView from a single layout; every instance comes from bind,
 * reached directly or through either inflate overload, and bind throws rather than build an
 * instance with a missing view.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root during bind; non-null for any built instance.
   */
  @NonNull
  public final TextView tvTextDkfbjk;

  private NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDkfbjk) {
    this.rootView = rootView;
    this.tvTextDkfbjk = tvTextDkfbjk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, inflate returns the new root, not the parent.
    View root = inflater.inflate(2131427818, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextDkfbjk = ViewBindings.findChildViewById(rootView, R.id.tvTextDkfbjk);
      if (tvTextDkfbjk == null) {
        // Only reached on a failed lookup; the name lets the error point at the missing entry.
        missingId = rootView.getResources().getResourceName(R.id.tvTextDkfbjk);
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityLmzcbf5Binding((LinearLayout) rootView, tvTextDkfbjk);
    }
    // Thrown only when the break above ran, carrying the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
