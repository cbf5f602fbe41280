/*
 * Maps one layout, a LinearLayout root around a required TextView, onto typed fields. inflate
 * produces the tree and defers to bind. bind is the only caller of the private constructor, so an
 * instance exists only once the TextView has been found.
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

public final class NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPsbhug;

  private NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPsbhug) {
    this.rootView = rootView;
    this.tvTextPsbhug = tvTextPsbhug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131428116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before the lookup so it is still available to the error path after the
      // block.
      id = R.id.tvText_psbhug;
      TextView tvTextPsbhug = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPsbhug == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdNjeebc2ActivityHryfvy24Binding((LinearLayout) rootView,
          tvTextPsbhug);
    }
    // Reached only after the break above, when the TextView lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
