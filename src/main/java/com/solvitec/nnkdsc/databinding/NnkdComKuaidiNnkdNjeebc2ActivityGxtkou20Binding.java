/*
 * Holds the root LinearLayout and one TextView of a single layout. An instance is built in a fixed
 * order: inflate the layout, optionally attach it to the parent, then bind. bind looks up the
 * TextView and either builds the binding or throws.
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

public final class NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOcfzgt;

  private NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOcfzgt) {
    this.rootView = rootView;
    this.tvTextOcfzgt = tvTextOcfzgt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131428115, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with true would make this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = 2131232644;
      TextView tvTextOcfzgt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOcfzgt == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdNjeebc2ActivityGxtkou20Binding((LinearLayout) rootView,
          tvTextOcfzgt);
    }
    // getResourceName resolves the id stored before the break, so the message names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
