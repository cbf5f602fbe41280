/*
 * Holds a LinearLayout root and its required TextView so code can reach the view without lookups.
 * The static inflate methods produce the view tree and hand its root to bind, which is the only
 * place instances are made and which throws when the TextView is missing.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextZvoldk;

  private NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextZvoldk) {
    this.rootView = rootView;
    this.tvTextZvoldk = tvTextZvoldk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(2131428308, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131233044;
      // findChildViewById returns null when no view below the root has this id, which sends
      // control to the throw.
      TextView tvTextZvoldk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZvoldk == null) {
        break missingId;
      }

      // Only reached with a found TextView; the root must be a LinearLayout for the cast.
      return new NnkdComKuaidiNnkdPplizp15ActivityTzuaxr17Binding((LinearLayout) rootView,
          tvTextZvoldk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
