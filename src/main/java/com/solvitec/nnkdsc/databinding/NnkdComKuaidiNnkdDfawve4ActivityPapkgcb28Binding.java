/*
 * Holds a LinearLayout root and one TextView taken from a single inflated layout. Instances come
 * only from bind, so the lookup there decides whether a caller gets an object or a
 * NullPointerException with the missing view's resource name.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEyhlja;

  private NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEyhlja) {
    this.rootView = rootView;
    this.tvTextEyhlja = tvTextEyhlja;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was given to bind, not a parent.
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the root of this layout even when a
    // parent is passed.
    View root = inflater.inflate(2131427823, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Null here means the ID was not found below rootView.
      TextView tvTextEyhlja = ViewBindings.findChildViewById(rootView, 2131232321);
      if (tvTextEyhlja == null) {
        missingId = rootView.getResources().getResourceName(2131232321);
        // Leaves the labeled block so the throw after it runs.
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityPapkgcb28Binding((LinearLayout) rootView, tvTextEyhlja);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
