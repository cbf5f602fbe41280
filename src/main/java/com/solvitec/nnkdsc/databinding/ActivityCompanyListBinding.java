/*
 * Holds the company list layout's search field, clear control, title include and RecyclerView.
 * inflate expands the layout detached, attaches it only on request, and passes the root to bind.
 * bind resolves the views in field order and throws on the first missing ID. Otherwise it returns
 * a holder whose getRoot is the layout's root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Company list screen: search field, clear control and company list.
 */
public final class ActivityCompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * Typed as TextView despite its name, so it offers text methods and no image ones.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  /**
   * Only the view is held here; the adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView recyCompany;

  private ActivityCompanyListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch,
      @NonNull TextView ivClear,
      @NonNull IncludeHeadTitleBinding mIncludeTitle,
      @NonNull RecyclerView recyCompany) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClear = ivClear;
    this.mIncludeTitle = mIncludeTitle;
    this.recyCompany = recyCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, and the explicit addView then
    // handles attachment. A true flag therefore still returns the root and not parent.
    View root = inflater.inflate(R.layout.activity_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break reports the first absent view in order:
    // edit_search, iv_clear, m_include_title, recy_company.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      // The include's root view becomes a nested binding held in mIncludeTitle.
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      id = R.id.recy_company;
      RecyclerView recyCompany = ViewBindings.findChildViewById(rootView, id);
      if (recyCompany == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityCompanyListBinding((LinearLayout) rootView, editSearch, ivClear, mIncludeTitle, recyCompany);
    }
    // Resolves the failing numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
