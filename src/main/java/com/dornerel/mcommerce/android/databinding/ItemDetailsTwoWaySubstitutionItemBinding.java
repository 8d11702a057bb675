/*
 * Declares the typed view and variable holder for the `item_details_two_way_substitution_item`
 * layout: one final reference per view plus five protected variables marked `@Bindable`. The
 * static `inflate` overloads inflate that layout through `ViewDataBinding.inflateInternal`, and
 * the `bind` overloads attach to an already inflated view. The overloads without a component
 * delegate to those that take one, using `DataBindingUtil.getDefaultComponent()`. The setters are
 * abstract, so the concrete binding class decides how a new value reaches the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;

/**
 * Callers obtain instances only through the static `inflate` and `bind` methods, because the
 * constructor is protected.
 */
public abstract class ItemDetailsTwoWaySubstitutionItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they keep referring to the same
   * views for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnApprove;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonDecline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemNameQty;

  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView itemNameTextView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline leftMargin;

  @NonNull
  public final android.view.View originalItemClickView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView originalItemImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originalItemPrice;

  @NonNull
  public final android.view.View originalItemPriceQuantityAda;

  /**
   * Holds the replacement-item rows; this class only exposes the view and does not configure its
   * adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewReplacementItem;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline rightMargin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView substituteImage;

  @NonNull
  public final android.view.View substituteLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView substituteTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDoNotSub;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionApproved;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.view.View viewDeclineClick;

  @NonNull
  public final android.view.View viewDivider;

  @NonNull
  public final android.view.View viewProductClick;

  @NonNull
  public final android.view.View viewTwoWayChatClick;

  /**
   * The variables are protected so subclass setters can assign them; the getters below return
   * whatever was last stored.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel mItemDetailsViewModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;

  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel mModel;

  /**
   * A primitive field, so it reads 0 until `setPosition` is called, while the object variables
   * read null.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass its view array casts
   * in exactly this order.
   */
  protected ItemDetailsTwoWaySubstitutionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApprove, Guideline guideline,
      AppCompatImageButton imageButtonDecline, AppCompatImageButton imageButtonTwoWayChat,
      AppCompatTextView itemNameQty, MiddleMultilineTextView itemNameTextView, Guideline leftMargin,
      View originalItemClickView, AppCompatImageView originalItemImage,
      AppCompatTextView originalItemPrice, View originalItemPriceQuantityAda,
      RecyclerView recyclerViewReplacementItem, Guideline rightMargin,
      AppCompatImageView substituteImage, View substituteLine, AppCompatTextView substituteTextView,
      AppCompatTextView textDoNotSub, AppCompatTextView textTwoWayChat,
      AppCompatTextView tvSubstitutionApproved, TextView tvSubtitle, View viewDeclineClick,
      View viewDivider, View viewProductClick, View viewTwoWayChatClick) {
    // `_localFieldCount` tells the superclass how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.guideline = guideline;
    this.imageButtonDecline = imageButtonDecline;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.itemNameQty = itemNameQty;
    this.itemNameTextView = itemNameTextView;
    this.leftMargin = leftMargin;
    this.originalItemClickView = originalItemClickView;
    this.originalItemImage = originalItemImage;
    this.originalItemPrice = originalItemPrice;
    this.originalItemPriceQuantityAda = originalItemPriceQuantityAda;
    this.recyclerViewReplacementItem = recyclerViewReplacementItem;
    this.rightMargin = rightMargin;
    this.substituteImage = substituteImage;
    this.substituteLine = substituteLine;
    this.substituteTextView = substituteTextView;
    this.textDoNotSub = textDoNotSub;
    this.textTwoWayChat = textTwoWayChat;
    this.tvSubstitutionApproved = tvSubstitutionApproved;
    this.tvSubtitle = tvSubtitle;
    this.viewDeclineClick = viewDeclineClick;
    this.viewDivider = viewDivider;
    this.viewProductClick = viewProductClick;
    this.viewTwoWayChatClick = viewTwoWayChatClick;
  }

  /**
   * Passes the layout id to `inflateInternal`, which inflates the view and returns a binding of
   * this type. The optional `root` and `attachToRoot` follow `LayoutInflater` rules.
   */
  @Deprecated
  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsTwoWaySubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_substitution_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and `attachToRoot` false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemDetailsTwoWaySubstitutionItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_substitution_item, null, false, component);
  }

  @NonNull
  public static ItemDetailsTwoWaySubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest entry point: default component and a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel getItemDetailsViewModel() {
    // Returns null until `setItemDetailsViewModel` stores a value.
    return mItemDetailsViewModel;
  }

  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    return mListener;
  }

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel getModel() {
    // Returns null until `setModel` is called.
    return mModel;
  }

  public int getPosition() {
    // Returns 0 until `setPosition` is called.
    return mPosition;
  }

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each abstract setter is implemented by the concrete binding class, which alone decides when
   * the new value reaches the views.
   */
  public abstract void setItemDetailsViewModel(
      @Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel itemDetailsViewModel);

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction listener);

  public abstract void setModel(
      @Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model);

  public abstract void setPosition(int position);

  public abstract void setViewModel(
      @Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  public static ItemDetailsTwoWaySubstitutionItemBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWaySubstitutionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (ItemDetailsTwoWaySubstitutionItemBinding)bind(component, view, R.layout.item_details_two_way_substitution_item);
  }
}
