/*
 * Exposes a layout's LinearLayout root and its single TextView through final fields. Callers
 * either inflate new views, optionally adding them to a parent, or hand an existing root to bind;
 * both paths end in bind, which requires the TextView to exist.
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

public final class NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextByirbf;

  private NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextByirbf) {
    this.rootView = rootView;
    this.tvTextByirbf = tvTextByirbf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131428303, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131232212;
      // findChildViewById searches below the root for the id; a null result means the layout lacks
      // that view and leads to the throw.
      TextView tvTextByirbf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextByirbf == null) {
        break missingId;
      }

      // Success path; the cast requires the root to be a LinearLayout, otherwise
      // ClassCastException.
      return new NnkdComKuaidiNnkdPplizp15ActivitySmefjg6Binding((LinearLayout) rootView,
          tvTextByirbf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
