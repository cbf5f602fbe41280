/*
 * Wraps a LinearLayout-rooted layout and its single TextView; inflate builds the view tree and
 * hands it to bind, which fails fast with a NullPointerException naming the ID when the TextView
 * is absent.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOeeuho;

  private NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOeeuho) {
    this.rootView = rootView;
    this.tvTextOeeuho = tvTextOeeuho;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427816, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Returns null when no view with this ID exists under rootView, which leads to the break
      // below.
      TextView tvTextOeeuho = ViewBindings.findChildViewById(rootView, R.id.tvTextOeeuho);
      if (tvTextOeeuho == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvTextOeeuho);
        // Leaves the labeled block, skipping the return so control reaches the throw.
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityJelnat19Binding((LinearLayout) rootView, tvTextOeeuho);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
