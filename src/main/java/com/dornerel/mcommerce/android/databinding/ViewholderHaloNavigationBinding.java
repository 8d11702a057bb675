/*
 * Exposes the views of the halo navigation layout as typed fields and declares its four bindable
 * inputs: a home fragment, a list of halo items, a see-more item and a click listener. Callers get
 * an instance through inflate or bind, then pass data in through the abstract setters, which the
 * concrete subclass turns into a rebind. The getters only return what was last stored. The three
 * utility-row buttons and the five nested standard-item bindings are assigned once in the
 * constructor and never change afterwards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.mcommerce.android.R;

import java.util.List;

public abstract class ViewholderHaloNavigationBinding extends ViewDataBinding {
  /**
   * The utility-row buttons are final and set once by the constructor, so callers may keep
   * references to them for as long as the binding lives.
   */
  @NonNull
  public final AppCompatButton btnUrOne;

  @NonNull
  public final AppCompatButton btnUrThree;

  @NonNull
  public final AppCompatButton btnUrTwo;

  @NonNull
  public final ConstraintLayout clUtilityRow;

  /**
   * Nested standard-item bindings, each over its own included layout; the implementation feeds
   * them model, size, position and listener values during its binding pass.
   */
  @NonNull
  public final HaloNavV2StandardItemBinding haloStandardFour;

  @NonNull
  public final HaloNavV2StandardItemBinding haloStandardMore;

  @NonNull
  public final HaloNavV2StandardItemBinding haloStandardOne;

  @NonNull
  public final HaloNavV2StandardItemBinding haloStandardThree;

  @NonNull
  public final HaloNavV2StandardItemBinding haloStandardTwo;

  /**
   * The bindable fields are written only through the setters; a getter returns the last stored
   * value, which may not be on screen until the pending rebind runs.
   */
  @Bindable
  protected HomeFragment mFragment;

  @Bindable
  protected List<HaloItemUiModel> mDataList;

  @Bindable
  protected HaloItemUiModel mSeeMoreModel;

  @Bindable
  protected OnClick mItemClickListener;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the
   * implementation passes five, one per nested standard-item binding.
   */
  protected ViewholderHaloNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUrOne, AppCompatButton btnUrThree, AppCompatButton btnUrTwo,
      ConstraintLayout clUtilityRow, HaloNavV2StandardItemBinding haloStandardFour,
      HaloNavV2StandardItemBinding haloStandardMore, HaloNavV2StandardItemBinding haloStandardOne,
      HaloNavV2StandardItemBinding haloStandardThree, HaloNavV2StandardItemBinding haloStandardTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUrOne = btnUrOne;
    this.btnUrThree = btnUrThree;
    this.btnUrTwo = btnUrTwo;
    this.clUtilityRow = clUtilityRow;
    this.haloStandardFour = haloStandardFour;
    this.haloStandardMore = haloStandardMore;
    this.haloStandardOne = haloStandardOne;
    this.haloStandardThree = haloStandardThree;
    this.haloStandardTwo = haloStandardTwo;
  }

  /**
   * The setters are abstract so the concrete subclass can mark its own dirty bit and request a
   * rebind as well as store the value.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setDataList(@Nullable List<HaloItemUiModel> dataList);

  @Nullable
  public List<HaloItemUiModel> getDataList() {
    return mDataList;
  }

  public abstract void setSeeMoreModel(@Nullable HaloItemUiModel seeMoreModel);

  @Nullable
  public HaloItemUiModel getSeeMoreModel() {
    return mSeeMoreModel;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Inflates the halo layout with the default binding component; with attachToRoot false, root
   * only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderHaloNavigationBinding>inflateInternal(inflater, R.layout.viewholder_halo_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderHaloNavigationBinding>inflateInternal(inflater, R.layout.viewholder_halo_navigation, null, false, component);
  }

  /**
   * Wraps a view already inflated from the halo layout instead of inflating a new one.
   */
  @NonNull
  public static ViewholderHaloNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHaloNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderHaloNavigationBinding)bind(component, view, R.layout.viewholder_halo_navigation);
  }
}
