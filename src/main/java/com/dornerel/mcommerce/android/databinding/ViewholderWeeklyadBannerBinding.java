/*
 * Declares the binding for the weekly-ad banner row layout. It holds a banner model, a row
 * position and a click listener as bindable state, which subclasses set through the three abstract
 * setters and the getters read back. The static factories either inflate
 * R.layout.viewholder_weeklyad_banner or attach to a view that is already inflated. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one explicitly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklyadBannerBinding extends ViewDataBinding {
  /**
   * Not pushed into any view; the subclass reads it only when a click happens and passes it to the
   * listener as the first argument.
   */
  @Bindable
  protected WeeklyAdUiBannerData mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderWeeklyadBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(WeeklyAdUiBannerData model);

  public abstract void setPosition(Integer position);

  public abstract void setListener(OnClick listener);

  public WeeklyAdUiBannerData getModel() {
    return mModel;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public OnClick getListener() {
    return mListener;
  }

  /**
   * Supplies the default component; attachToRoot decides whether the inflated view is added to
   * root or only sized against it.
   */
  public static ViewholderWeeklyadBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBannerBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  public static ViewholderWeeklyadBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBannerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBannerBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_banner, null, false, component);
  }

  /**
   * For a view already inflated from viewholder_weeklyad_banner; the cast in the overload below
   * assumes the view came from that layout.
   */
  public static ViewholderWeeklyadBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBannerBinding bind(View view, Object component) {
    return (ViewholderWeeklyadBannerBinding)bind(component, view, R.layout.viewholder_weeklyad_banner);
  }
}
