/*
 * Defines the binding type for the main AEM zone view holder layout. It holds thirteen final
 * references to the layout's parts: twelve views plus one included see-all binding. It also
 * carries seven bindable variables: five Boolean flags, a click listener and the zone model. A
 * concrete subclass implements every setter and decides how each value reaches the views. Callers
 * obtain an instance only through the inflate and bind factories, which resolve the layout
 * resource and delegate to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cvAemZone;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final AppCompatImageView ivCarouselBackground;

  @NonNull
  public final AppCompatImageView ivCarouselBackgroundImage;

  @NonNull
  public final ShapeableImageView ivCarouselHeaderView;

  /**
   * A binding of an included layout rather than a plain view; its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutSeeAllBinding layoutSeeAll;

  /**
   * Declared as a ConstraintLayout, so any child constraints in the layout are resolved against
   * it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout salutationHeader;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final TabLayout tabSegments;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  @NonNull
  public final AppCompatTextView tvSalutationWish;

  @NonNull
  public final AppCompatTextView tvSubtitleCta;

  /**
   * Boxed Boolean rather than boolean, so the value can be null before it is set; the subclass
   * decides how null is read.
   */
  @Bindable
  protected Boolean mHideAemZoneHeaderView;

  @Bindable
  protected Boolean mIsFromMto;

  @Bindable
  protected Boolean mIsShowSeeAllCta;

  @Bindable
  protected Boolean mIsToDisplayCarouselProduct;

  /**
   * Holds only a reference; whether and where it is attached to views is left to the subclass.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected Boolean mNewDSSectionHeaderEnabled;

  /**
   * Each argument is stored as-is in its final field; a subclass must supply all thirteen after
   * mapping the inflated hierarchy.
   */
  protected ViewholderAemZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cvAemZone, ComposeView horizontalProductCardComposeView,
      AppCompatImageView ivCarouselBackground, AppCompatImageView ivCarouselBackgroundImage,
      ShapeableImageView ivCarouselHeaderView, LayoutSeeAllBinding layoutSeeAll,
      ConstraintLayout parentLayout, RelativeLayout salutationHeader,
      ComposeView sectionHeaderComposeView, TabLayout tabSegments,
      AppCompatTextView tvSalutationHeader, AppCompatTextView tvSalutationWish,
      AppCompatTextView tvSubtitleCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAemZone = cvAemZone;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.ivCarouselBackground = ivCarouselBackground;
    this.ivCarouselBackgroundImage = ivCarouselBackgroundImage;
    this.ivCarouselHeaderView = ivCarouselHeaderView;
    this.layoutSeeAll = layoutSeeAll;
    this.parentLayout = parentLayout;
    this.salutationHeader = salutationHeader;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tabSegments = tabSegments;
    this.tvSalutationHeader = tvSalutationHeader;
    this.tvSalutationWish = tvSalutationWish;
    this.tvSubtitleCta = tvSubtitleCta;
  }

  /**
   * Abstract, so storing the value and scheduling any rebind depend entirely on the subclass; the
   * getter below just returns the stored field.
   */
  public abstract void setHideAemZoneHeaderView(@Nullable Boolean HideAemZoneHeaderView);

  @Nullable
  public Boolean getHideAemZoneHeaderView() {
    return mHideAemZoneHeaderView;
  }

  public abstract void setIsFromMto(@Nullable Boolean IsFromMto);

  @Nullable
  public Boolean getIsFromMto() {
    return mIsFromMto;
  }

  public abstract void setIsShowSeeAllCta(@Nullable Boolean IsShowSeeAllCta);

  @Nullable
  public Boolean getIsShowSeeAllCta() {
    return mIsShowSeeAllCta;
  }

  public abstract void setIsToDisplayCarouselProduct(
      @Nullable Boolean IsToDisplayCarouselProduct);

  @Nullable
  public Boolean getIsToDisplayCarouselProduct() {
    return mIsToDisplayCarouselProduct;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The only non-Boolean data variable; getModel returns it unchanged, possibly null.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel Model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable Boolean NewDSSectionHeaderEnabled);

  @Nullable
  public Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  @NonNull
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<ViewholderAemZoneBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout parameters until it is attached.
    return ViewDataBinding.<ViewholderAemZoneBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the same layout resource that inflate uses, or the cast to this
    // type does not hold.
    return (ViewholderAemZoneBinding)bind(component, view, R.layout.viewholder_aem_zone);
  }
}
