/*
 * Holds typed references to the views of the viewholder_scp_cart_item layout, along with the
 * variables its binding expressions read, so a cart row can reach its views without looking them
 * up by id. Callers get an instance from the static inflate or bind methods, which pass the layout
 * resource to ViewDataBinding; the protected constructor only stores the views it is given. Data
 * then goes in through the abstract setters for product, sub item, listener, view model, position
 * and several Boolean flags, and comes back out through plain getters. Three fields hold bindings
 * of nested layouts rather than views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponScpView;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract because every setter for a bindable variable is abstract. Whatever ViewDataBinding's
 * inflateInternal or bind returns is cast to this type, so it must be a subclass that implements
 * those setters.
 */
public abstract class ViewholderScpCartItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCartViewItem;

  @NonNull
  public final ConstraintLayout clPriceLayoutScp;

  @NonNull
  public final ConstraintLayout clSubsListLayout;

  @NonNull
  public final ConstraintLayout clSubsNotesLayout;

  @NonNull
  public final View dividerDeliEdit;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerVline;

  @NonNull
  public final View dividerVline1;

  @NonNull
  public final View dividerVline2;

  @NonNull
  public final View dividerVline3;

  @NonNull
  public final View dividerVline4;

  /**
   * A binding object for a nested layout, not a View: reach its views through its own fields or
   * getRoot(). The same holds for scheduleAndSaveCtsView and setSubstituteView.
   */
  @NonNull
  public final LayoutCartDoNotSubstituteBinding doNotSubstituteView;

  @NonNull
  public final FrameLayout flCartItemOverlay;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Toggle the
   * group rather than a member view, or the group will override the member's visibility on the
   * next layout pass.
   */
  @NonNull
  public final Group groupCartOptionWithEllipse;

  @NonNull
  public final Group groupCartOptionWithoutEllipse;

  @NonNull
  public final Group groupDeliEdit;

  @NonNull
  public final Group groupSubstitution;

  @NonNull
  public final Group groupSubstitutionNew;

  /**
   * Guideline is an invisible anchor that draws nothing; other views in the row constrain to its
   * position.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat ingredientsLl;

  @NonNull
  public final AppCompatImageView ivCartProductImage;

  @NonNull
  public final AppCompatImageView ivCartProductImageSnsIcon;

  @NonNull
  public final AppCompatImageView ivRemoveCartItemCard;

  @NonNull
  public final UMACouponScpView offer;

  /**
   * Hosts Jetpack Compose content inside this View-based row; nothing shows until setContent is
   * called on it.
   */
  @NonNull
  public final ComposeView optionsAccordion;

  @NonNull
  public final LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView;

  @NonNull
  public final LayoutSetEditSubstitutionBinding setSubstituteView;

  @NonNull
  public final UMASlideToRevealLayout slideToRefresh;

  /**
   * A Barrier sits at the outer edge of the views it references. Views constrained to it shift
   * when those views resize or become GONE.
   */
  @NonNull
  public final Barrier snsBarrier;

  @NonNull
  public final View stepperOverlay;

  @NonNull
  public final StepperViewV2 stepperQuantity;

  @NonNull
  public final Barrier subListLayoutBarrier;

  @NonNull
  public final AppCompatTextView tvAddNotes;

  @NonNull
  public final AppCompatTextView tvAddNotes1;

  @NonNull
  public final AppCompatTextView tvAgeRestricted;

  @NonNull
  public final AppCompatTextView tvApproxTitle;

  @NonNull
  public final AppCompatTextView tvCartDeliEdit;

  @NonNull
  public final MiddleMultilineTextView tvCartDescription;

  @NonNull
  public final AppCompatTextView tvCartIngredientsDescription;

  @NonNull
  public final AppCompatTextView tvCartMtoEdit;

  @NonNull
  public final AppCompatTextView tvCartTitlePrice;

  @NonNull
  public final AppCompatTextView tvChooseNewSelections;

  @NonNull
  public final AppCompatTextView tvEachPrice;

  /**
   * Typed as ConstraintLayout despite the tv prefix, so it is a container and has no setText.
   */
  @NonNull
  public final ConstraintLayout tvMoreItems;

  @NonNull
  public final AppCompatTextView tvProp;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvSaveToList;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvSubstitution;

  @NonNull
  public final AppCompatTextView tvSubstitutionNew;

  /**
   * Boxed Boolean, so the getter returns null until the setter runs. Null is distinct from false
   * for any Java caller; this holds for every Boolean variable below.
   */
  @Bindable
  protected Boolean mCartOptionWithoutEllipses;

  @Bindable
  protected Boolean mEditSubVisibility;

  @Bindable
  protected Boolean mIsCartToListEnabled;

  @Bindable
  protected Boolean mIsSubsV2Enabled;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Boolean mPastChoiceVisibility;

  /**
   * Primitive int, so getPosition returns 0 before setPosition is called, which cannot be told
   * apart from a real first position.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected CartItem mSubItem;

  @Bindable
  protected String mSubItemPriceQty;

  @Bindable
  protected Boolean mSubItemVisibility;

  @Bindable
  protected String mSubsBtnText;

  @Bindable
  protected MainActivityViewModel mViewModel;

  protected ViewholderScpCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCartViewItem, ConstraintLayout clPriceLayoutScp,
      ConstraintLayout clSubsListLayout, ConstraintLayout clSubsNotesLayout,
      View dividerDeliEdit, View dividerLine, View dividerVline, View dividerVline1,
      View dividerVline2, View dividerVline3, View dividerVline4,
      LayoutCartDoNotSubstituteBinding doNotSubstituteView, FrameLayout flCartItemOverlay,
      Group groupCartOptionWithEllipse, Group groupCartOptionWithoutEllipse, Group groupDeliEdit,
      Group groupSubstitution, Group groupSubstitutionNew, Guideline guideline,
      LinearLayoutCompat ingredientsLl, AppCompatImageView ivCartProductImage,
      AppCompatImageView ivCartProductImageSnsIcon, AppCompatImageView ivRemoveCartItemCard,
      UMACouponScpView offer, ComposeView optionsAccordion,
      LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView,
      LayoutSetEditSubstitutionBinding setSubstituteView, UMASlideToRevealLayout slideToRefresh,
      Barrier snsBarrier, View stepperOverlay, StepperViewV2 stepperQuantity,
      Barrier subListLayoutBarrier, AppCompatTextView tvAddNotes, AppCompatTextView tvAddNotes1,
      AppCompatTextView tvAgeRestricted, AppCompatTextView tvApproxTitle,
      AppCompatTextView tvCartDeliEdit, MiddleMultilineTextView tvCartDescription,
      AppCompatTextView tvCartIngredientsDescription, AppCompatTextView tvCartMtoEdit,
      AppCompatTextView tvCartTitlePrice, AppCompatTextView tvChooseNewSelections,
      AppCompatTextView tvEachPrice, ConstraintLayout tvMoreItems, AppCompatTextView tvProp,
      AppCompatTextView tvRemove, AppCompatTextView tvSaveToList, AppCompatTextView tvStrikePrice,
      AppCompatTextView tvSubstitution, AppCompatTextView tvSubstitutionNew) {
    // Java requires this call before the field stores. The base keeps the root view and uses
    // _localFieldCount to size its table of listeners for observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartViewItem = clCartViewItem;
    this.clPriceLayoutScp = clPriceLayoutScp;
    this.clSubsListLayout = clSubsListLayout;
    this.clSubsNotesLayout = clSubsNotesLayout;
    this.dividerDeliEdit = dividerDeliEdit;
    this.dividerLine = dividerLine;
    this.dividerVline = dividerVline;
    this.dividerVline1 = dividerVline1;
    this.dividerVline2 = dividerVline2;
    this.dividerVline3 = dividerVline3;
    this.dividerVline4 = dividerVline4;
    this.doNotSubstituteView = doNotSubstituteView;
    this.flCartItemOverlay = flCartItemOverlay;
    this.groupCartOptionWithEllipse = groupCartOptionWithEllipse;
    this.groupCartOptionWithoutEllipse = groupCartOptionWithoutEllipse;
    this.groupDeliEdit = groupDeliEdit;
    this.groupSubstitution = groupSubstitution;
    this.groupSubstitutionNew = groupSubstitutionNew;
    this.guideline = guideline;
    this.ingredientsLl = ingredientsLl;
    this.ivCartProductImage = ivCartProductImage;
    this.ivCartProductImageSnsIcon = ivCartProductImageSnsIcon;
    this.ivRemoveCartItemCard = ivRemoveCartItemCard;
    this.offer = offer;
    this.optionsAccordion = optionsAccordion;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.setSubstituteView = setSubstituteView;
    this.slideToRefresh = slideToRefresh;
    this.snsBarrier = snsBarrier;
    this.stepperOverlay = stepperOverlay;
    this.stepperQuantity = stepperQuantity;
    this.subListLayoutBarrier = subListLayoutBarrier;
    this.tvAddNotes = tvAddNotes;
    this.tvAddNotes1 = tvAddNotes1;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvCartDeliEdit = tvCartDeliEdit;
    this.tvCartDescription = tvCartDescription;
    this.tvCartIngredientsDescription = tvCartIngredientsDescription;
    this.tvCartMtoEdit = tvCartMtoEdit;
    this.tvCartTitlePrice = tvCartTitlePrice;
    this.tvChooseNewSelections = tvChooseNewSelections;
    this.tvEachPrice = tvEachPrice;
    this.tvMoreItems = tvMoreItems;
    this.tvProp = tvProp;
    this.tvRemove = tvRemove;
    this.tvSaveToList = tvSaveToList;
    this.tvStrikePrice = tvStrikePrice;
    this.tvSubstitution = tvSubstitution;
    this.tvSubstitutionNew = tvSubstitutionNew;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass, which writes the matching
   * protected field. Each paired getter only reads that field and has no other effect.
   */
  public abstract void setCartOptionWithoutEllipses(Boolean cartOptionWithoutEllipses);

  @Nullable
  public Boolean getCartOptionWithoutEllipses() {
    return mCartOptionWithoutEllipses;
  }

  public abstract void setEditSubVisibility(Boolean editSubVisibility);

  @Nullable
  public Boolean getEditSubVisibility() {
    return mEditSubVisibility;
  }

  public abstract void setIsCartToListEnabled(Boolean isCartToListEnabled);

  @Nullable
  public Boolean getIsCartToListEnabled() {
    return mIsCartToListEnabled;
  }

  public abstract void setIsSubsV2Enabled(Boolean isSubsV2Enabled);

  @Nullable
  public Boolean getIsSubsV2Enabled() {
    return mIsSubsV2Enabled;
  }

  public abstract void setListener(OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPastChoiceVisibility(Boolean pastChoiceVisibility);

  @Nullable
  public Boolean getPastChoiceVisibility() {
    return mPastChoiceVisibility;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setSubItem(CartItem subItem);

  @Nullable
  public CartItem getSubItem() {
    return mSubItem;
  }

  public abstract void setSubItemPriceQty(String subItemPriceQty);

  @Nullable
  public String getSubItemPriceQty() {
    return mSubItemPriceQty;
  }

  public abstract void setSubItemVisibility(Boolean subItemVisibility);

  @Nullable
  public Boolean getSubItemVisibility() {
    return mSubItemVisibility;
  }

  public abstract void setSubsBtnText(String subsBtnText);

  @Nullable
  public String getSubsBtnText() {
    return mSubsBtnText;
  }

  public abstract void setViewModel(MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.viewholder_scp_cart_item with the default component. As with LayoutInflater,
   * root supplies the layout params; pass attachToRoot false when the container adds the view
   * itself, as a RecyclerView does with item views.
   */
  @NonNull
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
   */
  @NonNull
  @Deprecated
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderScpCartItemBinding>inflateInternal(inflater, R.layout.viewholder_scp_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not turned into layout params, so
    // the caller must supply params when it adds the view.
    return ViewDataBinding.<ViewholderScpCartItemBinding>inflateInternal(inflater, R.layout.viewholder_scp_cart_item, null, false, component);
  }

  /**
   * For a view that is already inflated: it must be the root of a viewholder_scp_cart_item
   * hierarchy.
   */
  public static ViewholderScpCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderScpCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id, and the cast relies on
    // that binding being of this type.
    return (ViewholderScpCartItemBinding)bind(component, view, R.layout.viewholder_scp_cart_item);
  }
}
