/*
 * Binds one layout: a LinearLayout root and a TextView inside it, held in final fields. inflate
 * creates and optionally attaches the views, and bind finds the TextView by id, returning a
 * binding when present and throwing a NullPointerException with the id's resource name when
 * absent.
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

public final class NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXadecp;

  private NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXadecp) {
    this.rootView = rootView;
    this.tvTextXadecp = tvTextXadecp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The short overload passes no parent and never attaches, leaving placement of getRoot() to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done separately so that bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(2131428307, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id stays set after the block ends, letting the code below name the missing view.
      id = R.id.tvTextXadecp;
      TextView tvTextXadecp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXadecp == null) {
        break missingId;
      }

      return new NnkdComKuaidiNnkdPplizp15ActivityTktjli8Binding((LinearLayout) rootView,
          tvTextXadecp);
    }
    // Builds the error text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
