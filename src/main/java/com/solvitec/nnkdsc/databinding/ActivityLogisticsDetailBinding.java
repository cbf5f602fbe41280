/*
 * Holds the twelve bound views of the logistics detail layout: containers, icons, text fields,
 * three RelativeLayout rows, a trace RecyclerView and the title include. inflate expands the
 * layout without attaching it, adds it to a parent only when asked, and passes the root to bind.
 * bind looks up every ID in field order and stops at the first one not found, raising a
 * NullPointerException that names it. When all are present, it builds the holder through the
 * private constructor, so each public field refers to a found view.
 */
package com.solvitec.nnkdsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvitec.nnkdsc.R;

/**
 * Logistics detail screen: status, number, update and sign controls, trace list.
 */
public final class ActivityLogisticsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the FrameLayout is exposed; whatever is placed in it is managed outside this class.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llType1Gengxin;

  /**
   * Held as a plain View, so a caller needing a more specific type must cast it.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final IncludeHeadTitleBinding mIncludeTitle;

  /**
   * The list view alone; its adapter is set elsewhere.
   */
  @NonNull
  public final RecyclerView recyLogisticDetail;

  /**
   * The three RelativeLayout rows are separate fields, so a caller can show or hide each
   * independently.
   */
  @NonNull
  public final RelativeLayout rvQianshou;

  @NonNull
  public final RelativeLayout rvType1Gengxin;

  @NonNull
  public final RelativeLayout rvType2Gengxin;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtDanhao;

  @NonNull
  public final TextView txtKuaidiType;

  /**
   * Private and called only from bind after every lookup has succeeded, so no argument is a
   * missing view.
   */
  private ActivityLogisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgType,
      @NonNull LinearLayout llType1Gengxin,
      @NonNull View lottieView,
      @NonNull IncludeHeadTitleBinding mIncludeTitle,
      @NonNull RecyclerView recyLogisticDetail,
      @NonNull RelativeLayout rvQianshou,
      @NonNull RelativeLayout rvType1Gengxin,
      @NonNull RelativeLayout rvType2Gengxin,
      @NonNull TextView tvType,
      @NonNull TextView txtDanhao,
      @NonNull TextView txtKuaidiType) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgType = imgType;
    this.llType1Gengxin = llType1Gengxin;
    this.lottieView = lottieView;
    this.mIncludeTitle = mIncludeTitle;
    this.recyLogisticDetail = recyLogisticDetail;
    this.rvQianshou = rvQianshou;
    this.rvType1Gengxin = rvType1Gengxin;
    this.rvType2Gengxin = rvType2Gengxin;
    this.tvType = tvType;
    this.txtDanhao = txtDanhao;
    this.txtKuaidiType = txtKuaidiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the root and not parent; attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_logistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves the first missing ID in place. For example,
    // if rv_qianshou and tv_type are both absent, the lookup stops at rv_qianshou and only that
    // name is reported.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_type1_gengxin;
      LinearLayout llType1Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (llType1Gengxin == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // Looked up as a generic View, so any view type with this ID satisfies the check.
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitleView == null) {
        break missingId;
      }
      // Wrapped as a nested binding so the title bar's children are reached through mIncludeTitle.
      IncludeHeadTitleBinding mIncludeTitle = IncludeHeadTitleBinding.bind(mIncludeTitleView);

      id = R.id.recy_logistic_detail;
      RecyclerView recyLogisticDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyLogisticDetail == null) {
        break missingId;
      }

      id = R.id.rv_qianshou;
      RelativeLayout rvQianshou = ViewBindings.findChildViewById(rootView, id);
      if (rvQianshou == null) {
        break missingId;
      }

      id = R.id.rv_type1_gengxin;
      RelativeLayout rvType1Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (rvType1Gengxin == null) {
        break missingId;
      }

      id = R.id.rv_type2_gengxin;
      RelativeLayout rvType2Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (rvType2Gengxin == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txt_danhao;
      TextView txtDanhao = ViewBindings.findChildViewById(rootView, id);
      if (txtDanhao == null) {
        break missingId;
      }

      id = R.id.txt_kuaidi_type;
      TextView txtKuaidiType = ViewBindings.findChildViewById(rootView, id);
      if (txtKuaidiType == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout.
      return new ActivityLogisticsDetailBinding((LinearLayout) rootView, fragmentContainer, imgType, llType1Gengxin, lottieView, mIncludeTitle, recyLogisticDetail, rvQianshou, rvType1Gengxin, rvType2Gengxin, tvType, txtDanhao, txtKuaidiType);
    }
    // Resolves the ID that stopped the lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
