/*
 * Provides typed access to a layout of a LinearLayout root with one required TextView. Creation
 * goes from inflate to bind. bind finds the TextView by id and returns a new binding holding root
 * and TextView, or throws a NullPointerException naming the id if it is missing.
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

public final class NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJyxlug;

  private NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJyxlug) {
    this.rootView = rootView;
    this.tvTextJyxlug = tvTextJyxlug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a parent are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131428120, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = 2131232495;
      // Looks only under rootView; a null result means no view with this id lies there.
      TextView tvTextJyxlug = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJyxlug == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a LinearLayout.
      return new NnkdComKuaidiNnkdNjeebc2ActivityJuvnef5Binding((LinearLayout) rootView,
          tvTextJyxlug);
    }
    // Resolves the id kept from the failed lookup into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
