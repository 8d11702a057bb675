/*
 * Implements the fragment_elevated_user binding. The constructor maps the inflated tree into an
 * 11-slot array, passes the views and the two included bindings to the base class, creates two
 * click callbacks and requests a first full pass. Setters and observable changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings then swaps the flags out under the lock,
 * applies only the branches whose bits are set, and finally runs the nested header and clip-offer
 * bindings. Clicks arrive in _internalCallbackOnClick keyed by each callback's source id, and they
 * read the current fragment or view model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;

public class FragmentElevatedUserBindingImpl extends FragmentElevatedUserBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  /**
   * Records which array slots hold included layouts; it is built once per class and shared by
   * every instance.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The 11 matches the slot count passed to mapBindings. Indices 0 to 3 are tagged views, 4 and
    // 5 are included bindings, and 6 to 10 are views found only by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    // Both includes sit inside the view at slot 1. The header layout fills slot 4 and the
    // clip-offers layout fills slot 5, in the same order as the name and layout arrays.
    sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header", "elevated_clip_offers_layout"},
            new int[] {4, 5},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header,
                com.dornerel.mcommerce.android.R.layout.elevated_clip_offers_layout});
    // Views that carry no binding expression but are still exposed as fields are found by resource
    // id and stored at the given slots. For example, elevatedClipContainer lands at 6 and is the
    // first view passed to the base constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.elevatedClipContainer, 6);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.elevatedClipOfferText, 7);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.elevatedClipOfferImage, 8);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.elevatedClippedOfferText, 9);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.elevatedClipOfferAnim, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback579;
  @Nullable
  private final android.view.View.OnClickListener mCallback580;
  // dirty flags, all set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks root once and fills the array that the private constructor unpacks.
   */
  public FragmentElevatedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentElevatedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange. Each cast
    // takes the slot that mapBindings filled, so elevatedClipOfferBtn comes from 2 and
    // welcomeOfferClose from 3.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.dornerel.mcommerce.android.databinding.ElevatedClipOffersLayoutBinding) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // Attaches the included binding to this one as its container, so it is executed from this
    // binding's executeBindings.
    setContainedBinding(this.elevatedClipOffer);
    // The tags served only as markers for mapBindings; clearing them leaves these views with no
    // data-binding tag.
    this.elevatedClipOfferBtn.setTag(null);
    setContainedBinding(this.elevatedHeader);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.welcomeOfferClose.setTag(null);
    // Stores this binding on the root so that a later bind call on the same view returns it
    // instead of building another.
    setRootTag(root);
    // listeners
    mCallback579 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Source id 2 sends clicks to case 2 of _internalCallbackOnClick; the callback created just
    // above uses id 1.
    mCallback580 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    // This must come after the callbacks exist, because the first pass hands them to the button
    // and the close image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single full-refresh bit. Since 0x80 is part
        // of every mask tested in executeBindings, the first pass runs every branch.
        mDirtyFlags = 0x80L;
    }
    // The included bindings are invalidated too, so their views refresh in the same pass.
    elevatedHeader.invalidateAll();
    elevatedClipOffer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while this binding or either included binding still holds dirty bits.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (elevatedHeader.hasPendingBindings()) {
        return true;
    }
    if (elevatedClipOffer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The untyped value is cast to the setter's parameter type, so a value of the wrong type for a
    // known id throws ClassCastException instead of returning false.
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (495 == variableId) {
      setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) variable);
    }
    else if (371 == variableId) {
      setDealmodel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
    }
    else if (494 == variableId) {
      setElevatedOfferFragment((com.gg.uma.feature.elevateduserflow.ui.ElevatedUserFrag) variable);
    }
    else {
      // An unknown id returns false and leaves every field untouched, so a caller can probe
      // whether this layout declares a variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mListener = Listener;
  }
  @Override
  public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
    // Moves the observation in slot 0 to the new model, so its later notifications arrive in
    // onFieldChange case 0.
    updateRegistration(0, ElevatedUserContainerViewModel);
    this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
    synchronized(this) {
      // Bit 0x1 feeds the 0x81 branch that pushes the model into the header; notifying 495 then
      // lets observers of this binding see the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(495);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel) {
    // Only stores the value: no bit is raised and no rebind is requested, so views change only
    // when something else triggers a pass.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setDealmodel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Dealmodel) {
    this.mDealmodel = Dealmodel;
    synchronized(this) {
      // Bit 0x20 is part of the 0xa0 mask, so the next pass hands the deal model to the
      // clip-offers binding.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(371);
    super.requestRebind();
  }
  @Override
  public void setElevatedOfferFragment(@Nullable com.gg.uma.feature.elevateduserflow.ui.ElevatedUserFrag ElevatedOfferFragment) {
    this.mElevatedOfferFragment = ElevatedOfferFragment;
    synchronized(this) {
      // No branch in executeBindings tests 0x40. The fragment is read directly when button 1 is
      // clicked, so a new value takes effect on the next click.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(494);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down to both included bindings, so any lifecycle-aware observation inside
    // them follows the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    elevatedHeader.setLifecycleOwner(lifecycleOwner);
    elevatedClipOffer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches a change from observed slot localFieldId. A true result tells the caller that a
    // rebind is needed; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
      case 1 :
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) object, fieldId);
      case 2 :
        return onChangeElevatedClipOffer((com.dornerel.mcommerce.android.databinding.ElevatedClipOffersLayoutBinding) object, fieldId);
      case 3 :
        return onChangeElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
    // Only whole-object notifications (BR._all) mark the slot dirty; a change to a single property
    // id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeElevatedClipOffer(com.dornerel.mcommerce.android.databinding.ElevatedClipOffersLayoutBinding ElevatedClipOffer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding ElevatedHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
    com.gg.uma.feature.deals.uimodel.DealUiModel dealmodel = mDealmodel;
    com.gg.uma.feature.elevateduserflow.ui.ElevatedUserFrag elevatedOfferFragment = mElevatedOfferFragment;
    // 0xa0 is 0x80 | 0x20, so this runs on a full refresh or after setDealmodel. For example,
    // flags of 0x21 match here and in the 0x81 branch, but not in the 0x80 branch.
    if ((dirtyFlags & 0xa0L) != 0) {

      elevatedClipOffer.setDealmodel(dealmodel);
    }
    // Runs only on a full refresh, because the click handlers and the announcement flag never
    // change after construction.
    if ((dirtyFlags & 0x80L) != 0) {

      com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.elevatedClipOfferBtn, mCallback579);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.elevatedClipOfferBtn, true);
      com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.welcomeOfferClose, mCallback580);
    }
    // 0x81 is 0x80 | 0x1: on a full refresh, or when the container view model is set or changes,
    // the model is passed on to the header.
    if ((dirtyFlags & 0x81L) != 0) {

      this.elevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
    }
    // The nested bindings run last, after the values above have been handed to them, so they
    // render the current models in the same pass.
    executeBindingsOn(elevatedHeader);
    executeBindingsOn(elevatedClipOffer);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // elevatedUserFrag
    com.gg.uma.feature.elevateduserflow.ui.ElevatedUserFrag elevatedUserFrag = mElevatedOfferFragment;
    // elevatedUserContainerViewModel
    com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;

    // sourceId is the id given when each callback was created: 1 for the clip-offer button and 2
    // for the close image.
    switch(sourceId) {
      case 1: {
        // elevatedUserFrag != null
        boolean elevatedUserFragJavaLangObjectNull = false;
        // elevatedUserFrag != null
        boolean elevatedUserFragJavaLangObjectNull1 = false;



        // If no fragment is set, the click is dropped rather than failing.
        elevatedUserFragJavaLangObjectNull = (elevatedUserFrag) != (null);
        elevatedUserFragJavaLangObjectNull1 = elevatedUserFragJavaLangObjectNull;
        if (elevatedUserFragJavaLangObjectNull1) {



          elevatedUserFrag.clipOffer();
        }
        break;
      }
      case 2: {
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull1 = false;



        // The same guard applies to the view model: without one, a click on the close image does
        // nothing.
        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        elevatedUserContainerViewModelJavaLangObjectNull1 = elevatedUserContainerViewModelJavaLangObjectNull;
        if (elevatedUserContainerViewModelJavaLangObjectNull1) {


          // elevatedUserContainerViewModel.onBackPressed()
          elevatedUserContainerViewModel.onBackPressed();
        }
        break;
      }
    }
  }
}
