/*
 * Gives typed access to every view in the cart item layout and holds the data values that layout
 * binds to. The static inflate and bind methods produce an instance for
 * R.layout.viewholder_cart_item. The constructor stores each view reference once in a final field,
 * so callers read views directly instead of looking them up by id. Values such as the product, the
 * position, the click listener and several visibility flags live in protected @Bindable fields.
 * Their setters are abstract, so a concrete subclass decides how each value is stored and which
 * views refresh, while the getters here only read the fields back.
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
 * Instances come only from the static inflate and bind methods, which cast the binding
 * ViewDataBinding returns for this layout to this abstract type.
 */
@SuppressWarnings("unchecked")
public abstract class ViewholderCartItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCartViewItem;

  @NonNull
  public final ConstraintLayout clMoveToListInStore;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  @NonNull
  public final ConstraintLayout clSubsNotesLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDeliEdit;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLineInStore;

  @NonNull
  public final View dividerOne;

  /**
   * Typed as its own binding class rather than a plain view, so its inner members are reached
   * through this object instead of through fields of this class.
   */
  @NonNull
  public final LayoutCartDoNotSubstituteBinding doNotSubstituteView;

  @NonNull
  public final FrameLayout flCartItemOverlay;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so showing
   * or hiding this group, or any of the group fields below, toggles several views together.
   */
  @NonNull
  public final Group groupDeliEdit;

  @NonNull
  public final Group groupEllipsis;

  @NonNull
  public final Group groupRemove;

  @NonNull
  public final Group groupSubstitution;

  @NonNull
  public final Group groupSubstitutionNew;

  @NonNull
  public final Group groupTvRemove;

  @NonNull
  public final LinearLayoutCompat ingredientsLl;

  @NonNull
  public final AppCompatImageView ivCartProductImage;

  @NonNull
  public final AppCompatImageView ivCartProductImageSnsIcon;

  @NonNull
  public final AppCompatImageView ivRemoveCartItemCard;

  /**
   * A ConstraintLayout Barrier sits at the farthest edge of the views it references, so views
   * constrained to it stay clear of whichever of them is widest or tallest at run time.
   */
  @NonNull
  public final Barrier moveToListViewBarrier;

  @NonNull
  public final UMACouponScpView offerScp;

  /**
   * Hosts Jetpack Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView optionsAccordion;

  @NonNull
  public final AppCompatTextView quantity;

  /**
   * Like doNotSubstituteView, this field and setSubstituteView below hold binding objects rather
   * than views.
   */
  @NonNull
  public final LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView;

  @NonNull
  public final LayoutSetEditSubstitutionBinding setSubstituteView;

  @NonNull
  public final UMASlideToRevealLayout slideToRefresh;

  @NonNull
  public final Barrier snsBarrier;

  @NonNull
  public final StepperViewV2 stepper;

  @NonNull
  public final View stepperOverlay;

  @NonNull
  public final AppCompatTextView tvAddNotes;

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
  public final AppCompatTextView tvCartPricePerQuantity;

  @NonNull
  public final AppCompatTextView tvCartTitlePrice;

  @NonNull
  public final ConstraintLayout tvMoreItems;

  @NonNull
  public final AppCompatTextView tvMoveToListInStore;

  @NonNull
  public final AppCompatTextView tvProp;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvSubstitution;

  @NonNull
  public final AppCompatTextView tvSubstitutionNew;

  /**
   * Boxed Boolean rather than boolean, so this flag and the other Boolean variables below can be
   * null, which is what they hold until something assigns them.
   */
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
   * Primitive int, so unlike the other variables it reads 0, not null, before any value is
   * assigned.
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

  /**
   * Takes every view already found in the inflated layout and keeps it. Each field is final, so a
   * binding's view references never change after construction, and a different view tree needs a
   * different binding.
   */
  protected ViewholderCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCartViewItem, ConstraintLayout clMoveToListInStore,
      ConstraintLayout clPriceLayout, ConstraintLayout clSubsNotesLayout, View divider,
      View dividerDeliEdit, View dividerLine, View dividerLine2, View dividerLineInStore,
      View dividerOne, LayoutCartDoNotSubstituteBinding doNotSubstituteView,
      FrameLayout flCartItemOverlay, Group groupDeliEdit, Group groupEllipsis, Group groupRemove,
      Group groupSubstitution, Group groupSubstitutionNew, Group groupTvRemove,
      LinearLayoutCompat ingredientsLl, AppCompatImageView ivCartProductImage,
      AppCompatImageView ivCartProductImageSnsIcon, AppCompatImageView ivRemoveCartItemCard,
      Barrier moveToListViewBarrier, UMACouponScpView offerScp, ComposeView optionsAccordion,
      AppCompatTextView quantity, LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView,
      LayoutSetEditSubstitutionBinding setSubstituteView, UMASlideToRevealLayout slideToRefresh,
      Barrier snsBarrier, StepperViewV2 stepper, View stepperOverlay, AppCompatTextView tvAddNotes,
      AppCompatTextView tvAgeRestricted, AppCompatTextView tvApproxTitle,
      AppCompatTextView tvCartDeliEdit, MiddleMultilineTextView tvCartDescription,
      AppCompatTextView tvCartIngredientsDescription, AppCompatTextView tvCartMtoEdit,
      AppCompatTextView tvCartPricePerQuantity, AppCompatTextView tvCartTitlePrice,
      ConstraintLayout tvMoreItems, AppCompatTextView tvMoveToListInStore, AppCompatTextView tvProp,
      AppCompatTextView tvRemove, AppCompatTextView tvStrikePrice, AppCompatTextView tvSubstitution,
      AppCompatTextView tvSubstitutionNew) {
    // Must run first, as Java requires; it hands the binding component, the root view and the
    // count of locally observed fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartViewItem = clCartViewItem;
    this.clMoveToListInStore = clMoveToListInStore;
    this.clPriceLayout = clPriceLayout;
    this.clSubsNotesLayout = clSubsNotesLayout;
    this.divider = divider;
    this.dividerDeliEdit = dividerDeliEdit;
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.dividerLineInStore = dividerLineInStore;
    this.dividerOne = dividerOne;
    this.doNotSubstituteView = doNotSubstituteView;
    this.flCartItemOverlay = flCartItemOverlay;
    this.groupDeliEdit = groupDeliEdit;
    this.groupEllipsis = groupEllipsis;
    this.groupRemove = groupRemove;
    this.groupSubstitution = groupSubstitution;
    this.groupSubstitutionNew = groupSubstitutionNew;
    this.groupTvRemove = groupTvRemove;
    this.ingredientsLl = ingredientsLl;
    this.ivCartProductImage = ivCartProductImage;
    this.ivCartProductImageSnsIcon = ivCartProductImageSnsIcon;
    this.ivRemoveCartItemCard = ivRemoveCartItemCard;
    this.moveToListViewBarrier = moveToListViewBarrier;
    this.offerScp = offerScp;
    this.optionsAccordion = optionsAccordion;
    this.quantity = quantity;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.setSubstituteView = setSubstituteView;
    this.slideToRefresh = slideToRefresh;
    this.snsBarrier = snsBarrier;
    this.stepper = stepper;
    this.stepperOverlay = stepperOverlay;
    this.tvAddNotes = tvAddNotes;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvCartDeliEdit = tvCartDeliEdit;
    this.tvCartDescription = tvCartDescription;
    this.tvCartIngredientsDescription = tvCartIngredientsDescription;
    this.tvCartMtoEdit = tvCartMtoEdit;
    this.tvCartPricePerQuantity = tvCartPricePerQuantity;
    this.tvCartTitlePrice = tvCartTitlePrice;
    this.tvMoreItems = tvMoreItems;
    this.tvMoveToListInStore = tvMoveToListInStore;
    this.tvProp = tvProp;
    this.tvRemove = tvRemove;
    this.tvStrikePrice = tvStrikePrice;
    this.tvSubstitution = tvSubstitution;
    this.tvSubstitutionNew = tvSubstitutionNew;
  }

  /**
   * Uses the default binding component from DataBindingUtil and otherwise behaves like the
   * four-argument form below. For example, inflate(inflater, parent, false) uses parent only for
   * layout parameters and returns the view unattached, leaving the caller to add it.
   */
  @NonNull
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.viewholder_cart_item through ViewDataBinding.inflateInternal and casts the
   * result. A caller-supplied component replaces the default one for this binding.
   */
  @NonNull
  @Deprecated
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderCartItemBinding)ViewDataBinding.<ViewholderCartItemBinding>inflateInternal(inflater, R.layout.viewholder_cart_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false in the form below, so the view comes back detached
   * and the caller decides where it goes.
   */
  @NonNull
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderCartItemBinding)ViewDataBinding.<ViewholderCartItemBinding>inflateInternal(inflater, R.layout.viewholder_cart_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component. The view must
   * be the root of R.layout.viewholder_cart_item for the cast in the form below to hold.
   */
  public static ViewholderCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for view against R.layout.viewholder_cart_item and casts it to this type.
   */
  @Deprecated
  public static ViewholderCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCartItemBinding)bind(component, view, R.layout.viewholder_cart_item);
  }

  /**
   * Each setter in this class is abstract. The matching getter only returns the protected field,
   * so it reflects the field's current value, which is null until something assigns it.
   */
  public abstract void setEditSubVisibility(@Nullable Boolean editSubVisibility);

  @Nullable
  public Boolean getEditSubVisibility() {
    return mEditSubVisibility;
  }

  public abstract void setIsCartToListEnabled(@Nullable Boolean isCartToListEnabled);

  @Nullable
  public Boolean getIsCartToListEnabled() {
    return mIsCartToListEnabled;
  }

  public abstract void setIsSubsV2Enabled(@Nullable Boolean isSubsV2Enabled);

  @Nullable
  public Boolean getIsSubsV2Enabled() {
    return mIsSubsV2Enabled;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPastChoiceVisibility(@Nullable Boolean pastChoiceVisibility);

  @Nullable
  public Boolean getPastChoiceVisibility() {
    return mPastChoiceVisibility;
  }

  /**
   * Because position is an int, getPosition returns 0 when no position has been assigned, the same
   * value as a real position of 0.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setSubItem(@Nullable CartItem subItem);

  @Nullable
  public CartItem getSubItem() {
    return mSubItem;
  }

  public abstract void setSubItemPriceQty(@Nullable String subItemPriceQty);

  @Nullable
  public String getSubItemPriceQty() {
    return mSubItemPriceQty;
  }

  public abstract void setSubItemVisibility(@Nullable Boolean subItemVisibility);

  @Nullable
  public Boolean getSubItemVisibility() {
    return mSubItemVisibility;
  }

  public abstract void setSubsBtnText(@Nullable String subsBtnText);

  @Nullable
  public String getSubsBtnText() {
    return mSubsBtnText;
  }

  /**
   * viewModel and listener are held by plain reference in fields, so this binding keeps them
   * reachable for as long as the binding itself is reachable.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }
}
