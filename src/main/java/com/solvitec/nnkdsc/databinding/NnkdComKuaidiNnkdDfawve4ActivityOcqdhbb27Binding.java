/*
 * Turns one layout resource into a LinearLayout root plus one required TextView. Both inflate
 * overloads pass the new root to bind, which looks the TextView up by ID and throws a
 * NullPointerException naming that ID when it is missing.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only assigned by the constructor, which bind calls after a successful lookup.
   */
  @NonNull
  public final TextView tvTextRhomoy;

  private NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRhomoy) {
    this.rootView = rootView;
    this.tvTextRhomoy = tvTextRhomoy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427822, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextRhomoy = ViewBindings.findChildViewById(rootView, 2131232754);
      if (tvTextRhomoy == null) {
        // Resource name of the looked-up ID, used only in the error message.
        missingId = rootView.getResources().getResourceName(2131232754);
        break missingId;
      }
      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new NnkdComKuaidiNnkdDfawve4ActivityOcqdhbb27Binding((LinearLayout) rootView, tvTextRhomoy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
