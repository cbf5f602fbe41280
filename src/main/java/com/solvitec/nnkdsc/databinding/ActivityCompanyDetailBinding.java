/*
 * Holds typed references to the company detail layout's logo, title include, name, phone and link
 * views. inflate expands the layout without attaching it and then calls bind, which looks up each
 * view by ID in field order. The first ID that is not found ends the lookup and raises a
 * NullPointerException naming it. Otherwise bind wraps everything in a new instance whose getRoot
 * returns the layout's root LinearLayout.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Company detail screen: logo, name, phone and site.
 */
public final class ActivityCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private, so only bind creates instances, and it does so only after every view lookup has
   * succeeded.
   */
  private ActivityCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo,
      @NonNull IncludeHeadTitleBinding mIncludeTitle,
      @NonNull TextView tvCompanyName,
      @NonNull TextView tvPhone,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.mIncludeTitle = mIncludeTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvPhone = tvPhone;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from parent
    // while the method still returns the root; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the first missing
    // view. If both tv_phone and tv_url are missing, only tv_phone is reported because it is
    // checked first.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      // The title include is wrapped in its own binding rather than stored as a bare View.
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout.
      return new ActivityCompanyDetailBinding((LinearLayout) rootView, ivLogo, mIncludeTitle, tvCompanyName, tvPhone, tvUrl);
    }
    // Converts the ID that stopped the lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
