/*
 * Wraps one layout's LinearLayout root and single TextView; inflate produces the view tree, bind
 * validates it, and the result exposes both views as final fields so they cannot be swapped after
 * creation.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from bind's lookup; non-null whenever an instance exists.
   */
  @NonNull
  public final TextView tvTextPmdubh;

  private NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPmdubh) {
    this.rootView = rootView;
    this.tvTextPmdubh = tvTextPmdubh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the returned view is always the layout's own root.
    View root = inflater.inflate(2131427821, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A null result means no view with this ID was found under rootView.
      TextView tvTextPmdubh = ViewBindings.findChildViewById(rootView, R.id.tvTextPmdubh);
      if (tvTextPmdubh == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvTextPmdubh);
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityMsiexe4Binding((LinearLayout) rootView, tvTextPmdubh);
    }
    // Control gets here only through the break, after missingId was set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
