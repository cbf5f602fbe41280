/*
 * Binds the fragment_mine layout: a LinearLayout root whose six required TextViews become public
 * final fields. The constructor is private, so construction goes through bind, where both inflate
 * overloads also end. bind checks the ids one by one and never builds a partial binding; it throws
 * instead, naming the first missing id's resource.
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

/**
 * Mine tab: about, feedback and the agreement entries.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlAbout;

  @NonNull
  public final TextView rlFeedback;

  @NonNull
  public final TextView rlInfoList;

  @NonNull
  public final TextView rlPrivacy;

  @NonNull
  public final TextView rlSdkList;

  @NonNull
  public final TextView rlUserAgreement;

  /**
   * Private so that every instance comes from bind, which ensures none of the six views is null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rlAbout,
      @NonNull TextView rlFeedback,
      @NonNull TextView rlInfoList,
      @NonNull TextView rlPrivacy,
      @NonNull TextView rlSdkList,
      @NonNull TextView rlUserAgreement) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlInfoList = rlInfoList;
    this.rlPrivacy = rlPrivacy;
    this.rlSdkList = rlSdkList;
    this.rlUserAgreement = rlUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still shapes the layout params, then attaches explicitly
    // when asked. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order rl_about, rl_feedback, rl_info_list, rl_privacy, rl_sdk_list,
    // rl_user_agreement. A break leaves id on the first one not found, e.g. rl_privacy when the
    // first three exist but it does not.
    missingId: {
      id = R.id.rl_about;
      TextView rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      TextView rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_info_list;
      TextView rlInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoList == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      TextView rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_sdk_list;
      TextView rlSdkList = ViewBindings.findChildViewById(rootView, id);
      if (rlSdkList == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      TextView rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentMineBinding((LinearLayout) rootView, rlAbout, rlFeedback, rlInfoList, rlPrivacy, rlSdkList, rlUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
