/*
 * Binds the fragment_index layout to seven typed fields under a LinearLayout root. Both inflate
 * overloads feed bind, which searches for each child in a fixed order and constructs the binding
 * only after every lookup succeeds. The first miss aborts with a NullPointerException carrying
 * that id's resource name. Field names follow the layout ids as they stand, such as recyIdnexList
 * for recy_idnex_list.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvitec.nnkdsc.R;

/**
 * Binding of fragment_index (the home tab): search field and button, scan/album/company entries,
 * the feed-ad container and the recent-orders list.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyIdnexList;

  @NonNull
  public final TextView rvCompany;

  @NonNull
  public final TextView rvLocalCode;

  @NonNull
  public final TextView rvScanCode;

  @NonNull
  public final TextView tvSearch;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView recyIdnexList,
      @NonNull TextView rvCompany, @NonNull TextView rvLocalCode, @NonNull TextView rvScanCode,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.fragmentContainer = fragmentContainer;
    this.recyIdnexList = recyIdnexList;
    this.rvCompany = rvCompany;
    this.rvLocalCode = rvLocalCode;
    this.rvScanCode = rvScanCode;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply. Attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failed view. For example, with
    // rv_company missing, the first three lookups succeed and the thrown message names rv_company.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // fragmentContainer is typed as FrameLayout, so if the view with this id is some other type,
      // this assignment throws ClassCastException.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recy_idnex_list;
      RecyclerView recyIdnexList = ViewBindings.findChildViewById(rootView, id);
      if (recyIdnexList == null) {
        break missingId;
      }

      id = R.id.rv_company;
      TextView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.rv_local_code;
      TextView rvLocalCode = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalCode == null) {
        break missingId;
      }

      id = R.id.rv_scan_code;
      TextView rvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (rvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root itself must be a LinearLayout
      // for this cast to succeed.
      return new FragmentIndexBinding((LinearLayout) rootView, editSearch, fragmentContainer,
          recyIdnexList, rvCompany, rvLocalCode, rvScanCode, tvSearch);
    }
    // Reached only via a break. id still holds the failed lookup, and getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
