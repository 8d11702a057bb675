/*
 * Declares the binding for the walled garden header layout: public final handles to its image,
 * text, divider, guideline and container views, plus bindable Boolean flags and String titles
 * meant to drive them. The constructor only stores the views that a subclass passes in. Each
 * setter is abstract, so the subclass decides how a value reaches the views, while each getter
 * just returns the stored field. Static inflate and bind methods create the binding for the header
 * layout or attach it to an existing view.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiWalledGardenHeaderBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so callers may keep these
   * references for the binding's whole life.
   */
  @NonNull
  public final View bgViewSearchCart;

  @NonNull
  public final ConstraintLayout clWgMtoShippingContainer;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgWgBanner;

  @NonNull
  public final AppCompatImageView imgWgLogo;

  /**
   * Guidelines are ConstraintLayout anchors with no content of their own; moving one moves every
   * view constrained to it.
   */
  @NonNull
  public final Guideline mtoShippingGuideline1;

  @NonNull
  public final Guideline mtoShippingGuideline2;

  @NonNull
  public final ConstraintLayout parentWg;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvMtoShippingCloseMsg;

  @NonNull
  public final AppCompatTextView tvMtoShippingCloseTitle;

  @NonNull
  public final AppCompatTextView tvMtoShippingTitle1;

  @NonNull
  public final AppCompatTextView tvMtoShippingTitle2;

  @NonNull
  public final AppCompatTextView tvMtoShippingTitle3;

  @NonNull
  public final AppCompatTextView tvShippingDateLabel;

  @NonNull
  public final AppCompatTextView tvShippingDesc;

  @NonNull
  public final AppCompatTextView tvShippingTiming;

  @NonNull
  public final AppCompatTextView tvShippingTitle;

  @NonNull
  public final AppCompatTextView tvWgDesc;

  @NonNull
  public final AppCompatTextView tvWgSubtitle;

  @NonNull
  public final AppCompatTextView tvWgTitle;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * A RelativeLayout, unlike the two ConstraintLayout containers above, so its children position
   * themselves with relative-layout rules.
   */
  @NonNull
  public final RelativeLayout wgShippingContainer;

  /**
   * The flags are boxed Booleans, so each stays null until its setter runs, and a reader must
   * handle null separately from false before unboxing.
   */
  @Bindable
  protected Boolean mIsDepartmentDetailsAvailable;

  @Bindable
  protected Boolean mIsMtoShippingOpen;

  @Bindable
  protected Boolean mIsShowBackNavigationIcon;

  @Bindable
  protected Boolean mIsShowLogoImg;

  @Bindable
  protected Boolean mIsShowMtoShippingContainer;

  @Bindable
  protected Boolean mIsShowWgDescription;

  @Bindable
  protected Boolean mIsShowWgShippingContainer;

  /**
   * The text values likewise start null and stay null until their setters are called.
   */
  @Bindable
  protected String mMtoShippingCloseMsg;

  @Bindable
  protected String mMtoShippingCloseTitle;

  @Bindable
  protected String mOrderOnAppTitles;

  @Bindable
  protected String mPayInStoreTitles;

  @Bindable
  protected String mPickUpAtDeliTitles;

  /**
   * Parameter order must match the order in which the subclass passes its views; many neighbouring
   * parameters share the AppCompatTextView or View type, so swapping two of them would still
   * compile.
   */
  protected CoreUiWalledGardenHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgViewSearchCart, ConstraintLayout clWgMtoShippingContainer,
      AppCompatImageView imgCart, AppCompatImageView imgClose, AppCompatImageView imgSearch,
      AppCompatImageView imgWgBanner, AppCompatImageView imgWgLogo, Guideline mtoShippingGuideline1,
      Guideline mtoShippingGuideline2, ConstraintLayout parentWg, AppCompatTextView tvCartCount,
      AppCompatTextView tvMtoShippingCloseMsg, AppCompatTextView tvMtoShippingCloseTitle,
      AppCompatTextView tvMtoShippingTitle1, AppCompatTextView tvMtoShippingTitle2,
      AppCompatTextView tvMtoShippingTitle3, AppCompatTextView tvShippingDateLabel,
      AppCompatTextView tvShippingDesc, AppCompatTextView tvShippingTiming,
      AppCompatTextView tvShippingTitle, AppCompatTextView tvWgDesc, AppCompatTextView tvWgSubtitle,
      AppCompatTextView tvWgTitle, View verticalDivider, View viewDivider1, View viewDivider2,
      RelativeLayout wgShippingContainer) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewSearchCart = bgViewSearchCart;
    this.clWgMtoShippingContainer = clWgMtoShippingContainer;
    this.imgCart = imgCart;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.imgWgBanner = imgWgBanner;
    this.imgWgLogo = imgWgLogo;
    this.mtoShippingGuideline1 = mtoShippingGuideline1;
    this.mtoShippingGuideline2 = mtoShippingGuideline2;
    this.parentWg = parentWg;
    this.tvCartCount = tvCartCount;
    this.tvMtoShippingCloseMsg = tvMtoShippingCloseMsg;
    this.tvMtoShippingCloseTitle = tvMtoShippingCloseTitle;
    this.tvMtoShippingTitle1 = tvMtoShippingTitle1;
    this.tvMtoShippingTitle2 = tvMtoShippingTitle2;
    this.tvMtoShippingTitle3 = tvMtoShippingTitle3;
    this.tvShippingDateLabel = tvShippingDateLabel;
    this.tvShippingDesc = tvShippingDesc;
    this.tvShippingTiming = tvShippingTiming;
    this.tvShippingTitle = tvShippingTitle;
    this.tvWgDesc = tvWgDesc;
    this.tvWgSubtitle = tvWgSubtitle;
    this.tvWgTitle = tvWgTitle;
    this.verticalDivider = verticalDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.wgShippingContainer = wgShippingContainer;
  }

  /**
   * Setters are abstract so that the subclass can record its own pending work and request a
   * rebind; the getters below trigger nothing.
   */
  public abstract void setIsDepartmentDetailsAvailable(@Nullable Boolean isDepartmentDetailsAvailable);

  @Nullable
  public Boolean getIsDepartmentDetailsAvailable() {
    // Returns the last value stored, possibly null, which may not yet be on screen if a rebind is
    // still pending.
    return mIsDepartmentDetailsAvailable;
  }

  public abstract void setIsMtoShippingOpen(@Nullable Boolean isMtoShippingOpen);

  @Nullable
  public Boolean getIsMtoShippingOpen() {
    return mIsMtoShippingOpen;
  }

  public abstract void setIsShowBackNavigationIcon(@Nullable Boolean isShowBackNavigationIcon);

  @Nullable
  public Boolean getIsShowBackNavigationIcon() {
    return mIsShowBackNavigationIcon;
  }

  public abstract void setIsShowLogoImg(@Nullable Boolean isShowLogoImg);

  @Nullable
  public Boolean getIsShowLogoImg() {
    return mIsShowLogoImg;
  }

  public abstract void setIsShowMtoShippingContainer(@Nullable Boolean isShowMtoShippingContainer);

  @Nullable
  public Boolean getIsShowMtoShippingContainer() {
    return mIsShowMtoShippingContainer;
  }

  public abstract void setIsShowWgDescription(@Nullable Boolean isShowWgDescription);

  @Nullable
  public Boolean getIsShowWgDescription() {
    return mIsShowWgDescription;
  }

  public abstract void setIsShowWgShippingContainer(@Nullable Boolean isShowWgShippingContainer);

  @Nullable
  public Boolean getIsShowWgShippingContainer() {
    return mIsShowWgShippingContainer;
  }

  /**
   * The String setters accept null, and what a null value shows depends on the subclass.
   */
  public abstract void setMtoShippingCloseMsg(@Nullable String mtoShippingCloseMsg);

  @Nullable
  public String getMtoShippingCloseMsg() {
    return mMtoShippingCloseMsg;
  }

  public abstract void setMtoShippingCloseTitle(@Nullable String mtoShippingCloseTitle);

  @Nullable
  public String getMtoShippingCloseTitle() {
    return mMtoShippingCloseTitle;
  }

  public abstract void setOrderOnAppTitles(@Nullable String orderOnAppTitles);

  @Nullable
  public String getOrderOnAppTitles() {
    return mOrderOnAppTitles;
  }

  public abstract void setPayInStoreTitles(@Nullable String payInStoreTitles);

  @Nullable
  public String getPayInStoreTitles() {
    return mPayInStoreTitles;
  }

  public abstract void setPickUpAtDeliTitles(@Nullable String pickUpAtDeliTitles);

  @Nullable
  public String getPickUpAtDeliTitles() {
    return mPickUpAtDeliTitles;
  }

  @NonNull
  public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout; when attachToRoot is false, the parent only
    // supplies layout params.
    return ViewDataBinding.<CoreUiWalledGardenHeaderBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_header, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a root that has no layout params from a container.
    return ViewDataBinding.<CoreUiWalledGardenHeaderBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_header, null, false, component);
  }

  public static CoreUiWalledGardenHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWalledGardenHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is the header layout.
    return (CoreUiWalledGardenHeaderBinding)bind(component, view, R.layout.core_ui_walled_garden_header);
  }
}
