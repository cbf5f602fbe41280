/*
 * Binds a layout with a LinearLayout root to typed fields: inflate creates the views, bind checks
 * that the one required TextView is present, and getRoot hands back the root that bind was given.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMoqdkn;

  private NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMoqdkn) {
    this.rootView = rootView;
    this.tvTextMoqdkn = tvTextMoqdkn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427817, parent, false);
    if (attachToParent) {
      // Added only after inflation so bind always receives the inflated root itself, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextMoqdkn = ViewBindings.findChildViewById(rootView, R.id.tvTextMoqdkn);
      if (tvTextMoqdkn == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvTextMoqdkn);
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityJunlbg6Binding((LinearLayout) rootView, tvTextMoqdkn);
    }
    // The message is the fixed prefix joined with the resource name, which has the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
