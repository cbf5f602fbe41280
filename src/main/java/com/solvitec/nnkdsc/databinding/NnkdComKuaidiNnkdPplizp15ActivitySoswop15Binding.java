/*
 * Gives typed access to a layout made of a LinearLayout root and one required TextView. inflate
 * creates the views and optionally attaches them, then bind looks the TextView up and builds the
 * binding; a missing TextView aborts with a NullPointerException instead of returning a partial
 * binding.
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

public final class NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextObcuaz;

  private NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextObcuaz) {
    this.rootView = rootView;
    this.tvTextObcuaz = tvTextObcuaz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to the addView below, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(2131428304, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, if the lookup fails, the throw can report which
      // id was missing.
      id = R.id.tvTextObcuaz;
      TextView tvTextObcuaz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextObcuaz == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivitySoswop15Binding((LinearLayout) rootView,
          tvTextObcuaz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the break above, with the missing view's resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
