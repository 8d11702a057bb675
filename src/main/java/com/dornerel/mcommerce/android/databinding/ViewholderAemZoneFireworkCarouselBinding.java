/*
 * Defines the binding type for the firework-carousel view holder layout. It exposes a container
 * frame, a header row, a section-header Compose view and a title text view as final fields. It
 * also holds two bindable variables, a click listener and the zone model, whose setters a concrete
 * subclass must supply. Instances come only from the inflate and bind factories, which resolve the
 * layout resource and delegate to ViewDataBinding. The getters return the last stored values
 * unchanged, which may be null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFireworkCarouselBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so any content placed in it stacks inside a single container.
   */
  @NonNull
  public final FrameLayout fireworkCarousel;

  /**
   * A RelativeLayout that groups header children such as the title view.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvFireworkCarouselTitle;

  /**
   * Only a reference is kept; whether it is attached to any view is left to the subclass.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Read by the subclass when bindings run; null until first set.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy; each is
   * stored unchanged.
   */
  protected ViewholderAemZoneFireworkCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fireworkCarousel, RelativeLayout headerView,
      ComposeView sectionHeaderComposeView, AppCompatTextView tvFireworkCarouselTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fireworkCarousel = fireworkCarousel;
    this.headerView = headerView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvFireworkCarouselTitle = tvFireworkCarouselTitle;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are up to the subclass.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract, like setListener; getModel below only returns the stored field.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel Model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ViewholderAemZoneFireworkCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewholderAemZoneFireworkCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_carousel, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneFireworkCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the same layout resource that inflate uses, or the cast to this
    // type does not hold.
    return (ViewholderAemZoneFireworkCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_firework_carousel);
  }
}
