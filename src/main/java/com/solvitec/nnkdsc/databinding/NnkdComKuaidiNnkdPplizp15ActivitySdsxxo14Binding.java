/*
 * Holds direct references to a LinearLayout root and its one required TextView, so callers need no
 * repeated lookups. Views come from inflate, which delegates to bind; bind throws when the
 * TextView is absent, so a returned binding always has it.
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

public final class NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLgmgnt;

  private NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLgmgnt) {
    this.rootView = rootView;
    this.tvTextLgmgnt = tvTextLgmgnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131428301, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so the code after it can still name the view that
    // was not found.
    missingId: {
      id = R.id.tvTextLgmgnt;
      TextView tvTextLgmgnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLgmgnt == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivitySdsxxo14Binding((LinearLayout) rootView,
          tvTextLgmgnt);
    }
    // Resolves the id to its resource name for the exception message; an id unknown to the
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
