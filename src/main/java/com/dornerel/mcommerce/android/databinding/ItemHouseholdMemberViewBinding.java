/*
 * Declares the binding for the household member list item layout. It exposes the layout's nine
 * views as fields, plus five bindable variables: a ui model, a boxed list position, a click
 * listener and two strings. Getters return the stored fields, and the setters are abstract, so a
 * subclass decides how each value reaches the views. The static inflate and bind methods all
 * target R.layout.item_household_member_view, and overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.model.HouseholdMemberUiModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ItemHouseholdMemberViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootHouseholdMember;

  /**
   * The item layout is typed as UMASlideToRevealLayout, while the underlay and overlay are a plain
   * ConstraintLayout and FrameLayout.
   */
  @NonNull
  public final UMASlideToRevealLayout householdItemLayout;

  @NonNull
  public final ConstraintLayout householdItemUnderlay;

  @NonNull
  public final FrameLayout householdMemberOverlay;

  @NonNull
  public final AppCompatRadioButton rbHhMember;

  @NonNull
  public final AppCompatImageView removeHouseholdMember;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The bindable fields start as null, and each getter returns null until the matching setter has
   * been called.
   */
  @Bindable
  protected HouseholdMemberUiModel mUiModel;

  /**
   * The list position is a boxed Integer and can be null, unlike a primitive int.
   */
  @Bindable
  protected Integer mListPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * Both string variables are held as they are passed in; nothing in this class inspects their
   * values.
   */
  @Bindable
  protected String mClickItem;

  @Bindable
  protected String mDisableClickAction;

  /**
   * Stores each view argument in the field of the same name, in the order the subclass passes
   * them. The local field count goes to the base class.
   */
  protected ItemHouseholdMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootHouseholdMember, UMASlideToRevealLayout householdItemLayout,
      ConstraintLayout householdItemUnderlay, FrameLayout householdMemberOverlay,
      AppCompatRadioButton rbHhMember, AppCompatImageView removeHouseholdMember,
      AppCompatTextView tvItemName, AppCompatTextView tvStatus, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootHouseholdMember = clRootHouseholdMember;
    this.householdItemLayout = householdItemLayout;
    this.householdItemUnderlay = householdItemUnderlay;
    this.householdMemberOverlay = householdMemberOverlay;
    this.rbHhMember = rbHhMember;
    this.removeHouseholdMember = removeHouseholdMember;
    this.tvItemName = tvItemName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  public abstract void setUiModel(@Nullable HouseholdMemberUiModel uiModel);

  @Nullable
  public HouseholdMemberUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListPosition(@Nullable Integer listPosition);

  @Nullable
  public Integer getListPosition() {
    return mListPosition;
  }

  /**
   * Being abstract, setting the listener marks a rebind only if the subclass does so.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setClickItem(@Nullable String clickItem);

  @Nullable
  public String getClickItem() {
    return mClickItem;
  }

  public abstract void setDisableClickAction(@Nullable String disableClickAction);

  @Nullable
  public String getDisableClickAction() {
    return mDisableClickAction;
  }

  @NonNull
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is used only by this deprecated overload.
    return ViewDataBinding.<ItemHouseholdMemberViewBinding>inflateInternal(inflater, R.layout.item_household_member_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHouseholdMemberViewBinding>inflateInternal(inflater, R.layout.item_household_member_view, null, false, component);
  }

  @NonNull
  public static ItemHouseholdMemberViewBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseholdMemberViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ItemHouseholdMemberViewBinding)bind(component, view, R.layout.item_household_member_view);
  }
}
