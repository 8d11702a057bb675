/*
 * Declares the abstract binding for a household invitation layout with accept and decline buttons
 * and an expiry-date text view. It has two bindable variables: an OnClick listener and a
 * HouseholdMembersBottomSheetViewModel. Every inflate and bind overload resolves to
 * R.layout.layout_view_invite_household_member, with DataBindingUtil's default component used when
 * none is given. A subclass implements both setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutViewInviteHouseholdMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHouseholdAccept;

  @NonNull
  public final AppCompatButton btnHouseholdDecline;

  @NonNull
  public final AppCompatTextView tvExpDateHouseholdMember;

  /**
   * The subclass's click callbacks read this field at click time, so a replacement takes effect on
   * the next click.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * Supplies the progress flag and the expiry date that the layout shows. It may be null, and the
   * subclass then binds default values.
   */
  @Bindable
  protected HouseholdMembersBottomSheetViewModel mViewModel;

  protected LayoutViewInviteHouseholdMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnHouseholdAccept, AppCompatButton btnHouseholdDecline,
      AppCompatTextView tvExpDateHouseholdMember) {
    // The base class receives the observable-slot count. The three views are stored as public
    // final fields for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHouseholdAccept = btnHouseholdAccept;
    this.btnHouseholdDecline = btnHouseholdDecline;
    this.tvExpDateHouseholdMember = tvExpDateHouseholdMember;
  }

  @NonNull
  public static LayoutViewInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others fill in the default one and
    // then call them.
    return ViewDataBinding.<LayoutViewInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_view_invite_household_member, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached from any container.
    return ViewDataBinding.<LayoutViewInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_view_invite_household_member, null, false, component);
  }

  public static LayoutViewInviteHouseholdMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewInviteHouseholdMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that was already inflated from this layout instead of creating a new one.
    return (LayoutViewInviteHouseholdMemberBinding)bind(component, view, R.layout.layout_view_invite_household_member);
  }

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public HouseholdMembersBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null listener is allowed; the subclass's click handling then does nothing.
   */
  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  public abstract void setViewModel(@Nullable HouseholdMembersBottomSheetViewModel viewModel);
}
