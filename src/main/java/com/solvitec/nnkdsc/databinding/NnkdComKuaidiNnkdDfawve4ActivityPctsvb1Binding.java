/*
 * Inflates a single layout into a LinearLayout root and binds its one TextView. The inflate
 * overloads differ only in parent handling, and both rely on bind to confirm the TextView exists
 * before building the instance.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance that bind returns.
   */
  @NonNull
  public final TextView tvTextYdemnt;

  private NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYdemnt) {
    this.rootView = rootView;
    this.tvTextYdemnt = tvTextYdemnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, shapes the root's layout params; attaching waits until after
    // inflation.
    View root = inflater.inflate(2131427824, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextYdemnt = ViewBindings.findChildViewById(rootView, 2131232992);
      if (tvTextYdemnt == null) {
        missingId = rootView.getResources().getResourceName(2131232992);
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new NnkdComKuaidiNnkdDfawve4ActivityPctsvb1Binding((LinearLayout) rootView, tvTextYdemnt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
