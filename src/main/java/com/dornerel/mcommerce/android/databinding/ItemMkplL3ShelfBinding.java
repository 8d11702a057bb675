/*
 * Gives typed access to the item_mkpl_l3_shelf layout, whose only named view is shelfChip. It also
 * holds one bindable AisleUiData, which the subclass renders into that chip. The inflate overloads
 * without a component delegate to the ones that take DataBindingUtil's default component, and
 * those call inflateInternal with this layout. bind does the same for a view that is already
 * inflated. setAisleData is abstract, so the subclass controls when a change is pushed to the
 * views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMkplL3ShelfBinding extends ViewDataBinding {
  @NonNull
  public final UMAChip shelfChip;

  /**
   * Null until set. While it is null, the chip shows no text and the root has no content
   * description.
   */
  @Bindable
  protected AisleUiData mAisleData;

  protected ItemMkplL3ShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAChip shelfChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shelfChip = shelfChip;
  }

  public abstract void setAisleData(@Nullable AisleUiData aisleData);

  @Nullable
  public AisleUiData getAisleData() {
    return mAisleData;
  }

  @NonNull
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no container layout params are applied and the caller attaches the
    // root view itself.
    return ViewDataBinding.<ItemMkplL3ShelfBinding>inflateInternal(inflater, R.layout.item_mkpl_l3_shelf, null, false, component);
  }

  @NonNull
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMkplL3ShelfBinding>inflateInternal(inflater, R.layout.item_mkpl_l3_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMkplL3ShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMkplL3ShelfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMkplL3ShelfBinding)bind(component, view, R.layout.item_mkpl_l3_shelf);
  }
}
