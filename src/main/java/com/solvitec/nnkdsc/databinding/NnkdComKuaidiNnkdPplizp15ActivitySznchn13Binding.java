/*
 * Pairs a LinearLayout root with its one TextView child for direct use from code. Both inflate
 * overloads funnel into bind, which is also callable on an already inflated root; bind returns a
 * binding only when the TextView is found and otherwise throws a NullPointerException naming the
 * id.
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

public final class NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVmxphd;

  private NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextVmxphd) {
    this.rootView = rootView;
    this.tvTextVmxphd = tvTextVmxphd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached views with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept apart: the inflater only reads parent for layout
    // parameters, and the root is added by hand when attachToParent is true.
    View root = inflater.inflate(2131428305, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131232904;
      // A null here means no view below the root carries this id; control then breaks to the
      // throw.
      TextView tvTextVmxphd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVmxphd == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivitySznchn13Binding((LinearLayout) rootView,
          tvTextVmxphd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
