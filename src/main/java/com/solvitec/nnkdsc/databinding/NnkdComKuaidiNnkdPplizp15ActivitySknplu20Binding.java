/*
 * Connects one layout to code: the static inflate methods create its views and bind pairs the
 * LinearLayout root with its required TextView. A failed lookup ends in a NullPointerException
 * naming the missing id, so no binding is ever built with a null TextView.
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

public final class NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUgkpeu;

  private NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUgkpeu) {
    this.rootView = rootView;
    this.tvTextUgkpeu = tvTextUgkpeu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still supplies layout parameters,
    // and addView attaches only when asked.
    View root = inflater.inflate(2131428302, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131232872;
      TextView tvTextUgkpeu = ViewBindings.findChildViewById(rootView, id);
      // Only a null lookup leaves the block early; every other outcome returns a binding.
      if (tvTextUgkpeu == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivitySknplu20Binding((LinearLayout) rootView,
          tvTextUgkpeu);
    }
    // The exception text is the fixed prefix followed by the resource name of id, which tells the
    // maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
