/*
 * Gives typed access to the views of the invite-household-member layout, namely the send button,
 * the name container, the three text inputs and the info message, and holds two bindable inputs: a
 * UI model and the household bottom-sheet view model. Setting these inputs is left to a subclass;
 * this class stores the view references and returns the stored inputs. The static inflate and bind
 * methods give the ways to create an instance, either by inflating this layout or by attaching to
 * a view that already exists. The overloads that take no component pass on the default component
 * from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutInviteHouseholdMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHouseholdBottomSheetSendInvite;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final UMAExtEditText etHouseholdEmailOrPhone;

  @NonNull
  public final UMAExtEditText etHouseholdFirstName;

  @NonNull
  public final UMAExtEditText etHouseholdLastName;

  @NonNull
  public final AppCompatTextView tvAddHouseholdMemberInfoMessage;

  /**
   * Stays null until a subclass stores a value through setUiModel; getUiModel returns whatever was
   * stored last.
   */
  @Bindable
  protected InviteHouseholdMemberUiModel mUiModel;

  @Bindable
  protected HouseholdMembersBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount is passed on to the base class as the number of observed fields the subclass
   * may register; the view arguments are stored as they are.
   */
  protected LayoutInviteHouseholdMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnHouseholdBottomSheetSendInvite,
      ConstraintLayout clName, UMAExtEditText etHouseholdEmailOrPhone,
      UMAExtEditText etHouseholdFirstName, UMAExtEditText etHouseholdLastName,
      AppCompatTextView tvAddHouseholdMemberInfoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHouseholdBottomSheetSendInvite = btnHouseholdBottomSheetSendInvite;
    this.clName = clName;
    this.etHouseholdEmailOrPhone = etHouseholdEmailOrPhone;
    this.etHouseholdFirstName = etHouseholdFirstName;
    this.etHouseholdLastName = etHouseholdLastName;
    this.tvAddHouseholdMemberInfoMessage = tvAddHouseholdMemberInfoMessage;
  }

  /**
   * An implementation has to store the value in mUiModel and request a rebind, because getUiModel
   * reads that field directly.
   */
  public abstract void setUiModel(@Nullable InviteHouseholdMemberUiModel uiModel);

  @Nullable
  public InviteHouseholdMemberUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Like setUiModel, this must store the value in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable HouseholdMembersBottomSheetViewModel viewModel);

  @Nullable
  public HouseholdMembersBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the output matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default
   * DataBindingComponent.
   * @see DataBindingUtil#getDefaultComponent()
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, which is attached only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<LayoutInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_invite_household_member, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached and the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use {@link #inflate(LayoutInflater)} for default DataBindingComponent.
   * @see DataBindingUtil#getDefaultComponent()
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the layout parameters of the top-level view
    // in the layout are not resolved against any parent.
    return ViewDataBinding.<LayoutInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_invite_household_member, null, false, component);
  }

  public static LayoutInviteHouseholdMemberBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use {@link #bind(View)} for default DataBindingComponent.
   * @see DataBindingUtil#getDefaultComponent()
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutInviteHouseholdMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view so the base method can check the view against this
    // layout before the result is cast to this type.
    return (LayoutInviteHouseholdMemberBinding)bind(component, view, R.layout.layout_invite_household_member);
  }
}
