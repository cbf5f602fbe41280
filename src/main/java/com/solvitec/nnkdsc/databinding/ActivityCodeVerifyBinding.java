/*
 * Holds the seven views of the code verification layout as typed final fields. inflate expands the
 * layout detached, adds it to parent only on request, then bind resolves each view by ID. bind
 * checks the IDs in field order, edit1 through edit4, the included title, tv_danhao and tv_submit,
 * and stops at the first absent one. The constructor is private, so instances come only from bind.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Code verification screen: four one-digit fields and submit.
 */
public final class ActivityCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four separate EditText fields; this class keeps no combined value, so a caller reads each one.
   */
  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  @NonNull
  public final TextView tvDanhao;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only after every lookup in bind has succeeded, so none of these arguments is a missing
   * view.
   */
  private ActivityCodeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edit1,
      @NonNull EditText edit2,
      @NonNull EditText edit3,
      @NonNull EditText edit4,
      @NonNull IncludeHeadTitleBinding mIncludeTitle,
      @NonNull TextView tvDanhao,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.mIncludeTitle = mIncludeTitle;
    this.tvDanhao = tvDanhao;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_verify, parent, false);
    // Added by hand after inflating with attachToRoot false, so both branches return the layout's
    // own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so after a break id still holds the first missing
    // view. For example, if edit3 is absent, the search stops there and the message names edit3
    // even if tv_submit is absent too.
    missingId: {
      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      EditText edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = ViewBindings.findChildViewById(rootView, id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      // The include is kept as a nested binding rather than a plain View, so its children are
      // reached through mIncludeTitle.
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      id = R.id.tv_danhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root element.
      return new ActivityCodeVerifyBinding((LinearLayout) rootView, edit1, edit2, edit3, edit4, mIncludeTitle, tvDanhao, tvSubmit);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
