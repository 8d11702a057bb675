/*
 * Declares the bound views and the three bindable variables for the aisle view holder layout, and
 * leaves each setter abstract for the generated implementation that records changes and rebinds.
 * The static inflate and bind methods all resolve to the viewholder_aisle layout, using the
 * default binding component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.CoreCheckableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleBinding extends ViewDataBinding {
  /**
   * The views are handed in once by the subclass constructor from its mapped views and are final
   * afterwards.
   */
  @NonNull
  public final CardView aisleContainer;

  @NonNull
  public final CoreCheckableImageView ivAisle;

  @NonNull
  public final AppCompatTextView textAisleName;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected AisleUiData mAisleData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; this constructor only
   * stores the three views.
   */
  protected ViewholderAisleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aisleContainer, CoreCheckableImageView ivAisle, AppCompatTextView textAisleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aisleContainer = aisleContainer;
    this.ivAisle = ivAisle;
    this.textAisleName = textAisleName;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setAisleData(@Nullable AisleUiData aisleData);

  @Nullable
  public AisleUiData getAisleData() {
    return mAisleData;
  }

  /**
   * Uses the default component; root supplies layout params and attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAisleBinding>inflateInternal(inflater, R.layout.viewholder_aisle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAisleBinding>inflateInternal(inflater, R.layout.viewholder_aisle, null, false, component);
  }

  /**
   * For a view already inflated from viewholder_aisle; the cast in the two-argument bind assumes
   * the layout matches.
   */
  @NonNull
  public static ViewholderAisleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAisleBinding)bind(component, view, R.layout.viewholder_aisle);
  }
}
