/*
 * Keeps a LinearLayout root and its one required TextView. Callers get an instance only via
 * inflate or bind; bind does the lookup and either returns a fully set instance or throws with the
 * missing view's resource name.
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

public final class NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; set once at construction and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXcwzbc;

  private NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXcwzbc) {
    this.rootView = rootView;
    this.tvTextXcwzbc = tvTextXcwzbc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; if a parent is passed it only provides layout params at
    // this step.
    View root = inflater.inflate(2131427820, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvTextXcwzbc = ViewBindings.findChildViewById(rootView, R.id.tvTextXcwzbc);
      if (tvTextXcwzbc == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvTextXcwzbc);
        // Skips the constructor call below and jumps to the throw after the labeled block.
        break missingId;
      }
      return new NnkdComKuaidiNnkdDfawve4ActivityMqtdsz25Binding((LinearLayout) rootView, tvTextXcwzbc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
