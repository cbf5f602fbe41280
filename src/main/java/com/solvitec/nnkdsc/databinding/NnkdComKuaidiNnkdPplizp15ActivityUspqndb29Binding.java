/*
 * Exposes a layout's LinearLayout root and single TextView as fields of one object. inflate builds
 * the views, adds them to parent on request and calls bind; bind looks up the TextView and
 * constructs the binding, or throws a NullPointerException whose message names the missing id.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMcjjmf;

  private NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMcjjmf) {
    this.rootView = rootView;
    this.tvTextMcjjmf = tvTextMcjjmf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout parameters while leaving
    // attaching to addView.
    View root = inflater.inflate(2131428309, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the failure path can report it.
      id = 2131232559;
      TextView tvTextMcjjmf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMcjjmf == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivityUspqndb29Binding((LinearLayout) rootView,
          tvTextMcjjmf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
