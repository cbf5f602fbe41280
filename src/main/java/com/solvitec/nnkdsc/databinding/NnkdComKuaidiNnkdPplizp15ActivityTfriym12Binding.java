/*
 * Turns a layout with a LinearLayout root and one required TextView into an object with final
 * fields for both. The inflate methods build the views and pass the root to bind, which does the
 * single id lookup and either constructs the binding through the private constructor or throws.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLblehw;

  private NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLblehw) {
    this.rootView = rootView;
    this.tvTextLblehw = tvTextLblehw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the later addView is the only attaching step;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(2131428306, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break skips the return and falls through to building the error, while a found
    // view returns from inside.
    missingId: {
      id = R.id.tvTextLblehw;
      TextView tvTextLblehw = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLblehw == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind fails with ClassCastException on any other root
      // type.
      return new NnkdComKuaidiNnkdPplizp15ActivityTfriym12Binding((LinearLayout) rootView,
          tvTextLblehw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
