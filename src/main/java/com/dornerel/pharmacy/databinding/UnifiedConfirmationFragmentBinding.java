/*
 * Exposes every view of the unified_confirmation_fragment layout as a typed final field and
 * declares five bindable variables that a concrete subclass applies to those views. The static
 * inflate overloads build a new view tree from that layout, while the bind overloads attach to a
 * view tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil's default binding component to its deprecated twin, so both paths end in the
 * same library call with the same fixed layout id. Callers pass the fragment, view model and flags
 * through the abstract setters, and the getters only return the current values of the protected
 * fields. Two fields hold nested bindings for included item layouts rather than plain views.
 */
package com.dornerel.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.UnifiedConfirmationFragment;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel;

/**
 * Abstract because the setters and the logic that writes variables into views are left to a
 * subclass. The view fields are public and final, so a fragment can reach any view directly once
 * the binding exists, but it can never swap one for another.
 */
public abstract class UnifiedConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView acknowledgmentMessage;

  @NonNull
  public final View appointmentConfirmationLineDivider;

  @NonNull
  public final View appointmentConfirmationLineDivider2;

  @NonNull
  public final View appointmentConfirmationLineDivider3;

  @NonNull
  public final AppCompatTextView appointmentScheduleTextView;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so views constrained to it move as those views grow, shrink or change visibility.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView consentLabelTextView;

  @NonNull
  public final ConstraintLayout consentParent;

  @NonNull
  public final ScrollView consentScrollView;

  @NonNull
  public final AppCompatTextView consentValueEditText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final ConstraintLayout documentation;

  @NonNull
  public final ConstraintLayout documentationText;

  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final AppCompatTextView editTextView;

  @NonNull
  public final AppCompatTextView editVaccineTextView;

  @NonNull
  public final AppCompatTextView emailConfirmationTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final ImageView errorRelationshipIcon;

  @NonNull
  public final TextView errorTextView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * the visibility of a member view directly can be overridden when the group's visibility is
   * applied again.
   */
  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivInfoIcon1;

  /**
   * This is a binding for an included layout, not a View; its views are reached through that
   * binding's own fields and its root view through getRoot().
   */
  @NonNull
  public final UnifiedConfirmationLocationItemBinding locationLayout;

  @NonNull
  public final ViewPager2 marketingCarousel;

  @NonNull
  public final TextView marketingOffer;

  @NonNull
  public final TabLayout marketingTabIndicator;

  /**
   * Typed as the insurance item binding despite its name, so its title, content description,
   * completion status and view model are set through that binding's setters rather than through
   * this class.
   */
  @NonNull
  public final UnifiedConfirmationInsuranceItemBinding medicalQuestionnaire;

  @NonNull
  public final AppCompatTextView mobileTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AppCompatTextView outOfPocketUnified;

  @NonNull
  public final AppCompatTextView pleaseNoteDetailsUnified;

  @NonNull
  public final AppCompatTextView pleaseNoteHeaderUnified;

  @NonNull
  public final TextView relationshipPicker;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout shopperInfo;

  @NonNull
  public final UnifiedEditText signatureValueEditText;

  @NonNull
  public final ImageView stepCompleteImageView;

  @NonNull
  public final AppCompatTextView testResultsExplanationItemsUnified;

  @NonNull
  public final AppCompatTextView testResultsHeaderUnified;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView vaccineLabelTextView;

  @NonNull
  public final AppCompatTextView vaccineValueTextView;

  @NonNull
  public final AppCompatTextView whatToBringDirectionsHeaderUnified;

  @NonNull
  public final AppCompatTextView whatToBringDirectionsUnified;

  @Bindable
  protected Drawable mBannerShown;

  /**
   * A boxed Boolean, so it can hold null as well as true and false, and any code that reads it has
   * to handle all three.
   */
  @Bindable
  protected Boolean mDestroy;

  @Bindable
  protected UnifiedConfirmationFragment mFragment;

  @Bindable
  protected Boolean mIsCueCovidTest;

  @Bindable
  protected UnifiedConfirmationViewModel mViewModel;

  /**
   * The constructor only stores views that the subclass has already located. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for later updateRegistration calls,
   * and every parameter must arrive in exactly this order because each one is assigned straight to
   * the field of the same name.
   */
  protected UnifiedConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView acknowledgmentMessage,
      View appointmentConfirmationLineDivider, View appointmentConfirmationLineDivider2,
      View appointmentConfirmationLineDivider3, AppCompatTextView appointmentScheduleTextView,
      Barrier barrier4, LinearLayout buttonLayout, CheckBox checkbox,
      AppCompatTextView consentLabelTextView, ConstraintLayout consentParent,
      ScrollView consentScrollView, AppCompatTextView consentValueEditText, Button continueButton,
      View dividerLine1, View dividerLine2, ConstraintLayout documentation,
      ConstraintLayout documentationText, ImageView dropDowImage, AppCompatTextView editTextView,
      AppCompatTextView editVaccineTextView, AppCompatTextView emailConfirmationTextView,
      AppCompatTextView emailTextView, ImageView errorRelationshipIcon, TextView errorTextView,
      Group group3, Group group4, ImageView ivInfoIcon, ImageView ivInfoIcon1,
      UnifiedConfirmationLocationItemBinding locationLayout, ViewPager2 marketingCarousel,
      TextView marketingOffer, TabLayout marketingTabIndicator,
      UnifiedConfirmationInsuranceItemBinding medicalQuestionnaire,
      AppCompatTextView mobileTextView, TextView nameTextView,
      AppCompatTextView outOfPocketUnified, AppCompatTextView pleaseNoteDetailsUnified,
      AppCompatTextView pleaseNoteHeaderUnified, TextView relationshipPicker,
      NestedScrollView scrollView, ConstraintLayout shopperInfo,
      UnifiedEditText signatureValueEditText, ImageView stepCompleteImageView,
      AppCompatTextView testResultsExplanationItemsUnified,
      AppCompatTextView testResultsHeaderUnified, AppCompatTextView titleTextView,
      AppCompatTextView vaccineLabelTextView, AppCompatTextView vaccineValueTextView,
      AppCompatTextView whatToBringDirectionsHeaderUnified,
      AppCompatTextView whatToBringDirectionsUnified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgmentMessage = acknowledgmentMessage;
    this.appointmentConfirmationLineDivider = appointmentConfirmationLineDivider;
    this.appointmentConfirmationLineDivider2 = appointmentConfirmationLineDivider2;
    this.appointmentConfirmationLineDivider3 = appointmentConfirmationLineDivider3;
    this.appointmentScheduleTextView = appointmentScheduleTextView;
    this.barrier4 = barrier4;
    this.buttonLayout = buttonLayout;
    this.checkbox = checkbox;
    this.consentLabelTextView = consentLabelTextView;
    this.consentParent = consentParent;
    this.consentScrollView = consentScrollView;
    this.consentValueEditText = consentValueEditText;
    this.continueButton = continueButton;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.documentation = documentation;
    this.documentationText = documentationText;
    this.dropDowImage = dropDowImage;
    this.editTextView = editTextView;
    this.editVaccineTextView = editVaccineTextView;
    this.emailConfirmationTextView = emailConfirmationTextView;
    this.emailTextView = emailTextView;
    this.errorRelationshipIcon = errorRelationshipIcon;
    this.errorTextView = errorTextView;
    this.group3 = group3;
    this.group4 = group4;
    this.ivInfoIcon = ivInfoIcon;
    this.ivInfoIcon1 = ivInfoIcon1;
    this.locationLayout = locationLayout;
    this.marketingCarousel = marketingCarousel;
    this.marketingOffer = marketingOffer;
    this.marketingTabIndicator = marketingTabIndicator;
    this.medicalQuestionnaire = medicalQuestionnaire;
    this.mobileTextView = mobileTextView;
    this.nameTextView = nameTextView;
    this.outOfPocketUnified = outOfPocketUnified;
    this.pleaseNoteDetailsUnified = pleaseNoteDetailsUnified;
    this.pleaseNoteHeaderUnified = pleaseNoteHeaderUnified;
    this.relationshipPicker = relationshipPicker;
    this.scrollView = scrollView;
    this.shopperInfo = shopperInfo;
    this.signatureValueEditText = signatureValueEditText;
    this.stepCompleteImageView = stepCompleteImageView;
    this.testResultsExplanationItemsUnified = testResultsExplanationItemsUnified;
    this.testResultsHeaderUnified = testResultsHeaderUnified;
    this.titleTextView = titleTextView;
    this.vaccineLabelTextView = vaccineLabelTextView;
    this.vaccineValueTextView = vaccineValueTextView;
    this.whatToBringDirectionsHeaderUnified = whatToBringDirectionsHeaderUnified;
    this.whatToBringDirectionsUnified = whatToBringDirectionsUnified;
  }

  /**
   * Inflates the layout and creates its binding in one step. With attachToRoot false, root only
   * supplies layout parameters and the returned root view is not added to it, so the caller must
   * add it.
   */
  @NonNull
  public static UnifiedConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always uses the unified_confirmation_fragment layout id, so this overload can only produce a
    // binding for that one layout whatever component is passed.
    return ViewDataBinding.<UnifiedConfirmationFragmentBinding>inflateInternal(inflater, R.layout.unified_confirmation_fragment, root, attachToRoot, component);
  }

  /**
   * Same as calling the overload below with the default component, which inflates with a null
   * parent and attachToRoot false.
   */
  @NonNull
  public static UnifiedConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedConfirmationFragmentBinding>inflateInternal(inflater, R.layout.unified_confirmation_fragment, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from unified_confirmation_fragment,
   * because the layout id used for binding is fixed.
   */
  public static UnifiedConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedConfirmationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (UnifiedConfirmationFragmentBinding)bind(component, view, R.layout.unified_confirmation_fragment);
  }

  /**
   * Returns only what is stored in the field; no view is read, so edits made directly to the views
   * are not reflected here.
   */
  @Nullable
  public Drawable getBannerShown() {
    return mBannerShown;
  }

  @Nullable
  public Boolean getDestroy() {
    return mDestroy;
  }

  @Nullable
  public UnifiedConfirmationFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public Boolean getIsCueCovidTest() {
    return mIsCueCovidTest;
  }

  @Nullable
  public UnifiedConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter is implemented by a subclass. In the insurance item subclass that follows, a
   * setter stores the value, marks it dirty and requests a rebind, so its views change only when
   * the bindings next execute, not during the call.
   */
  public abstract void setBannerShown(@Nullable Drawable bannerShown);

  public abstract void setDestroy(@Nullable Boolean destroy);

  public abstract void setFragment(@Nullable UnifiedConfirmationFragment fragment);

  public abstract void setIsCueCovidTest(@Nullable Boolean isCueCovidTest);

  public abstract void setViewModel(@Nullable UnifiedConfirmationViewModel viewModel);
}
