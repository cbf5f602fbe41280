/*
 * Binds a layout with a LinearLayout root and a single TextView child that must be present. The
 * one-argument inflate delegates with no parent, the three-argument inflate builds the views, and
 * bind checks for the TextView and constructs the binding, whose final fields hold both views.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJpafsw;

  private NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJpafsw) {
    this.rootView = rootView;
    this.tvTextJpafsw = tvTextJpafsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; attaching happens through addView only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(2131428300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131232475;
      TextView tvTextJpafsw = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJpafsw == null) {
        break missingId;
      }

      // Reached only when the TextView was found; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new NnkdComKuaidiNnkdPplizp15ActivityQevzdb1Binding((LinearLayout) rootView,
          tvTextJpafsw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
