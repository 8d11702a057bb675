/*
 * Declares the typed handle for one landing tile layout. The tile's title, body, icon, navigation
 * icon and container are exposed as final fields, and the divider flag, click listener and tile
 * model are held as bindable variables. The inflate and bind overloads all resolve to
 * R.layout.pharmacy_landing_tile, using DataBindingUtil.getDefaultComponent() when no component is
 * given. Variables are set through abstract setters, so the subclass can mark the matching view
 * updates dirty. The getters return whatever was last stored, including null.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.PharmacyLandingPageLinks;
import com.dornerel.pharmacy.model.PharmacyLandingTileClickListener;

abstract public class PharmacyLandingTileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tileBody;

  @NonNull
  public final ImageView tileIcon;

  @NonNull
  public final ConstraintLayout tileLayout;

  @NonNull
  public final ImageView tileNavIcon;

  @NonNull
  public final TextView vaccinationsTitle;

  /**
   * Boxed so it can be null. The subclass binds null as false.
   */
  @Bindable
  protected Boolean mShowDivider;

  /**
   * The subclass reads this at tap time, not at bind time.
   */
  @Bindable
  protected PharmacyLandingTileClickListener mClickListener;

  /**
   * The title and body resource ids are read from this model at bind time, and the model itself is
   * handed back to the click listener on a tap.
   */
  @Bindable
  protected PharmacyLandingPageLinks mTile;

  /**
   * The view references arrive already cast by the subclass from its bindings array.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected PharmacyLandingTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tileBody, ImageView tileIcon, ConstraintLayout tileLayout, ImageView tileNavIcon,
      TextView vaccinationsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tileBody = tileBody;
    this.tileIcon = tileIcon;
    this.tileLayout = tileLayout;
    this.tileNavIcon = tileNavIcon;
    this.vaccinationsTitle = vaccinationsTitle;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setClickListener(@Nullable PharmacyLandingTileClickListener clickListener);

  @Nullable
  public PharmacyLandingTileClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTile(@Nullable PharmacyLandingPageLinks tile);

  @Nullable
  public PharmacyLandingPageLinks getTile() {
    return mTile;
  }

  @NonNull
  public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyLandingTileBinding>inflateInternal(inflater, R.layout.pharmacy_landing_tile, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller has to add the root to a container itself.
    return ViewDataBinding.<PharmacyLandingTileBinding>inflateInternal(inflater, R.layout.pharmacy_landing_tile, null, false, component);
  }

  public static PharmacyLandingTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyLandingTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pharmacy_landing_tile.
    return (PharmacyLandingTileBinding)bind(component, view, R.layout.pharmacy_landing_tile);
  }
}
