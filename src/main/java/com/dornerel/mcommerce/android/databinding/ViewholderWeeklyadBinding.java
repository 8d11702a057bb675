/*
 * Declares the binding for the weekly-ad row layout R.layout.viewholder_weeklyad. A WeeklyAdUiData
 * model, a row position and a click listener are held as bindable state; subclasses set them
 * through the three abstract setters and the getters read them back. The static factories inflate
 * the layout or attach to an existing view. The overloads without a component supply
 * DataBindingUtil's default one and delegate to the deprecated explicit-component versions.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklyadBinding extends ViewDataBinding {
  /**
   * Not shown in any view; the subclass passes it to the listener only when the row is clicked.
   */
  @Bindable
  protected WeeklyAdUiData mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderWeeklyadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(WeeklyAdUiData model);

  public abstract void setPosition(Integer position);

  public abstract void setListener(OnClick listener);

  public WeeklyAdUiData getModel() {
    return mModel;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public OnClick getListener() {
    return mListener;
  }

  /**
   * Supplies the default component; with attachToRoot true the new view is added to root.
   */
  public static ViewholderWeeklyadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must attach the returned root view itself.
   */
  public static ViewholderWeeklyadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad, null, false, component);
  }

  /**
   * Expects a view inflated from viewholder_weeklyad; the cast below relies on that.
   */
  public static ViewholderWeeklyadBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBinding bind(View view, Object component) {
    return (ViewholderWeeklyadBinding)bind(component, view, R.layout.viewholder_weeklyad);
  }
}
