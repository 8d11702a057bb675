/*
 * Gives typed access to the four views of the halo_nav_v2_standard_item layout: the root
 * container, the icon, the text and the "new" label. It also holds five bindable variables: the
 * item model, its position, the list size, a bottom-sheet flag and an item click listener. A
 * subclass implements the setters; the getters return the stored fields, which may be null. The
 * static inflate and bind methods all resolve to the same layout resource, using the library's
 * default component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class HaloNavV2StandardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHaloV2StandardRoot;

  @NonNull
  public final AppCompatImageView haloNavIcon;

  @NonNull
  public final AppCompatTextView haloNavText;

  @NonNull
  public final AppCompatTextView newLabel;

  /**
   * Boxed, so it may be null; the binding reads null as false.
   */
  @Bindable
  protected Boolean mIsBottomSheetMode;

  @Bindable
  protected OnClick mItemClickListener;

  /**
   * Like position, a null value is read as 0 when the binding computes the content description.
   */
  @Bindable
  protected Integer mListSize;

  @Bindable
  protected HaloItemUiModel mModel;

  @Bindable
  protected Integer mPosition;

  /**
   * Expects the four views already found in the inflated hierarchy, in root, icon, text, label
   * order; they are stored once in the final fields.
   */
  protected HaloNavV2StandardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHaloV2StandardRoot, AppCompatImageView haloNavIcon,
      AppCompatTextView haloNavText, AppCompatTextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHaloV2StandardRoot = clHaloV2StandardRoot;
    this.haloNavIcon = haloNavIcon;
    this.haloNavText = haloNavText;
    this.newLabel = newLabel;
  }

  public abstract void setIsBottomSheetMode(@Nullable Boolean isBottomSheetMode);

  @Nullable
  public Boolean getIsBottomSheetMode() {
    return mIsBottomSheetMode;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setListSize(@Nullable Integer listSize);

  @Nullable
  public Integer getListSize() {
    return mListSize;
  }

  public abstract void setModel(@Nullable HaloItemUiModel model);

  @Nullable
  public HaloItemUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot true the new item is added to root; otherwise root only supplies layout
   * parameters, as list adapters usually need.
   */
  @NonNull
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaloNavV2StandardItemBinding>inflateInternal(inflater, R.layout.halo_nav_v2_standard_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HaloNavV2StandardItemBinding>inflateInternal(inflater, R.layout.halo_nav_v2_standard_item, null, false, component);
  }

  /**
   * Meant for a view inflated from halo_nav_v2_standard_item; the result is cast to this type.
   */
  public static HaloNavV2StandardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaloNavV2StandardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaloNavV2StandardItemBinding)bind(component, view, R.layout.halo_nav_v2_standard_item);
  }
}
