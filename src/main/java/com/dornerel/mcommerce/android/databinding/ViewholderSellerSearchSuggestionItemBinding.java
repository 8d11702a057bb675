/*
 * Declares what the seller search suggestion item layout can bind. Three views are exposed as
 * final fields (close icon, divider and item text), alongside a suggestion model in mData and a
 * viewmodel in mViewmodel. A concrete binding implements the setters for those two. The subclass
 * constructor hands in the views already cast, and each field is assigned once. Every inflate and
 * bind overload uses R.layout.viewholder_seller_search_suggestion_item, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel;
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerSearchSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View searchItemDivider;

  @NonNull
  public final AppCompatTextView tvItem;

  @Bindable
  protected SellerSearchSuggestionUiModel mData;

  @Bindable
  protected SellerSearchViewModel mViewmodel;

  /**
   * The implementation supplies these in order: the close icon from bindings[2], the divider from
   * bindings[3] and the text from bindings[1].
   */
  protected ViewholderSellerSearchSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, View searchItemDivider,
      AppCompatTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.searchItemDivider = searchItemDivider;
    this.tvItem = tvItem;
  }

  public abstract void setData(@Nullable SellerSearchSuggestionUiModel data);

  public abstract void setViewmodel(@Nullable SellerSearchViewModel viewmodel);

  @Nullable
  public SellerSearchSuggestionUiModel getData() {
    return mData;
  }

  @Nullable
  public SellerSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderSellerSearchSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerSearchSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ViewholderSellerSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_seller_search_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerSearchSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerSearchSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<ViewholderSellerSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_seller_search_suggestion_item, null, false, component);
  }

  public static ViewholderSellerSearchSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerSearchSuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this item layout.
    return (ViewholderSellerSearchSuggestionItemBinding)bind(component, view, R.layout.viewholder_seller_search_suggestion_item);
  }
}
