/*
 * Declares the view fields and two bindable variables for one merge-account row: a member layout
 * holding a checkbox, a radio button and six text views, plus a click listener and a
 * MergeAccountInfoModel that supplies their content. Both setters are abstract, so the subclass
 * decides whether setting a variable refreshes the views; the getters return the last stored
 * reference. Static inflate and bind factories resolve the merge_account_info_view layout and fall
 * back to the default binding component. Views are fixed at construction, while the two variables
 * may change many times over the row's life.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel;
import com.dornerel.mcommerce.android.R;

public abstract class MergeAccountInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox cbMemberButton;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final AppCompatRadioButton mergeAccountRadioBtn;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFreshpass;

  @NonNull
  public final AppCompatTextView tvLastActive;

  @NonNull
  public final AppCompatTextView tvLoggedInUser;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRecommended;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MergeAccountInfoModel mUiModel;

  protected MergeAccountInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatCheckBox cbMemberButton, ConstraintLayout memberLayout,
      AppCompatRadioButton mergeAccountRadioBtn, AppCompatTextView tvEmail,
      AppCompatTextView tvFreshpass, AppCompatTextView tvLastActive,
      AppCompatTextView tvLoggedInUser, AppCompatTextView tvPhone, AppCompatTextView tvRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cbMemberButton = cbMemberButton;
    this.memberLayout = memberLayout;
    this.mergeAccountRadioBtn = mergeAccountRadioBtn;
    this.tvEmail = tvEmail;
    this.tvFreshpass = tvFreshpass;
    this.tvLastActive = tvLastActive;
    this.tvLoggedInUser = tvLoggedInUser;
    this.tvPhone = tvPhone;
    this.tvRecommended = tvRecommended;
  }

  /**
   * Can also be reached through setVariable in the subclass, which casts and forwards here.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * In the subclass this is the call that marks bindings dirty and schedules a rebind, so updating
   * the row means passing a model here.
   */
  public abstract void setUiModel(@Nullable MergeAccountInfoModel uiModel);

  @Nullable
  public MergeAccountInfoModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; rows returned to a RecyclerView adapter
    // must use false.
    return ViewDataBinding.<MergeAccountInfoViewBinding>inflateInternal(inflater, R.layout.merge_account_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<MergeAccountInfoViewBinding>inflateInternal(inflater, R.layout.merge_account_info_view, null, false, component);
  }

  public static MergeAccountInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from merge_account_info_view; the cast assumes the binding found for
    // that layout is this type.
    return (MergeAccountInfoViewBinding)bind(component, view, R.layout.merge_account_info_view);
  }
}
