/*
 * Wraps an inflated layout whose root is a LinearLayout holding one required TextView. inflate
 * builds the view tree and passes its root to bind, which finds the TextView by id and either
 * returns a binding or throws; the private constructor means instances come only from bind.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextZaedte;

  private NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextZaedte) {
    this.rootView = rootView;
    this.tvTextZaedte = tvTextZaedte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching; addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131428299, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, while success returns from inside
    // it.
    missingId: {
      id = R.id.tvTextZaedte;
      TextView tvTextZaedte = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZaedte == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivityOromow22Binding((LinearLayout) rootView,
          tvTextZaedte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
