/*
 * Binds the fragment_dynamic layout, whose LinearLayout root holds a single required RecyclerView.
 * Both inflate overloads end in bind, so a layout lacking recy_dynamic fails when the binding is
 * built, not when the field is first used.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Dynamic tab: the order list.
 */
public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyDynamic;

  private FragmentDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyDynamic) {
    this.rootView = rootView;
    this.recyDynamic = recyDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while leaving the attach to the explicit
    // addView below. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recy_dynamic;
      RecyclerView recyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (recyDynamic == null) {
        break missingId;
      }

      return new FragmentDynamicBinding((LinearLayout) rootView, recyDynamic);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // package:id/recy_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
