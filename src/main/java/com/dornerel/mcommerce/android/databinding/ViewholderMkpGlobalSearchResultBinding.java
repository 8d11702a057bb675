/*
 * Declares the binding for a marketplace block in global search results. It holds final references
 * to a barrier, a logo, a RecyclerView for results and four text views, plus a
 * SellerGlobalSearchUiModel and an OnClick listener as bindable variables. Instances come from the
 * inflate overloads, which build R.layout.viewholder_mkp_global_search_result, or from bind on a
 * view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so when new values reach the
 * views is up to the subclass, and the getters return the last stored values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract class for data binding
 */
public abstract class ViewholderMkpGlobalSearchResultBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions itself from the views it references and shows no content
   * of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivMkpLogo;

  /**
   * List view for the result items; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMkpGlobalSearchResults;

  @NonNull
  public final TextView tvMkpHeader;

  @NonNull
  public final AppCompatTextView txtFindMore;

  @NonNull
  public final AppCompatTextView txtSearchResult;

  @NonNull
  public final AppCompatTextView txtShippingAmount;

  @Bindable
  protected SellerGlobalSearchUiModel mDataModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Stores the seven view references once; _localFieldCount goes to the base class to size its
   * table of observed fields.
   */
  protected ViewholderMkpGlobalSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatImageView ivMkpLogo,
      RecyclerView rvMkpGlobalSearchResults, TextView tvMkpHeader, AppCompatTextView txtFindMore,
      AppCompatTextView txtSearchResult, AppCompatTextView txtShippingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivMkpLogo = ivMkpLogo;
    this.rvMkpGlobalSearchResults = rvMkpGlobalSearchResults;
    this.tvMkpHeader = tvMkpHeader;
    this.txtFindMore = txtFindMore;
    this.txtSearchResult = txtSearchResult;
    this.txtShippingAmount = txtShippingAmount;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the inflated root is added
   * to it.
   */
  @NonNull
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; it hands the component to inflateInternal together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_mkp_global_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent layout params yet.
   */
  @NonNull
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_result, null, false, component);
  }

  public static ViewholderMkpGlobalSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewholder_mkp_global_search_result layout; the result is cast
   * to this type.
   */
  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMkpGlobalSearchResultBinding)bind(component, view, R.layout.viewholder_mkp_global_search_result);
  }

  /**
   * Returns the last model passed to setDataModel, or null before any call.
   */
  @Nullable
  public SellerGlobalSearchUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setDataModel(@Nullable SellerGlobalSearchUiModel dataModel);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract; the subclass decides whether a new listener causes a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);
}
