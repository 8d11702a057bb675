/*
 * Binds the landing layout. It maps the inflated view tree into a bindings array, pushes the view
 * model's top and bottom banners into the two included offer bindings, hands the tile listener to
 * a RecyclerView adapter function, and turns taps on the offer cards into view model calls.
 * Setters and change notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and updates only the views whose bits are
 * set. Invalidation, pending-binding checks and lifecycle owner changes are forwarded to both
 * included bindings.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class PharmacyLandingFragmentBindingImpl extends PharmacyLandingFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the ConstraintLayout, hosts two included layouts whose bindings land in slots 3 and
    // 4 of the 8-slot array. Views found by id take slots 5 to 7, which leaves 0 to 2 for the
    // bound views located by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"pharmacy_home_offer_top", "pharmacy_home_offer_bottom"},
        new int[] {3, 4},
        new int[] {R.layout.pharmacy_home_offer_top,
            R.layout.pharmacy_home_offer_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_options, 5);
    sViewsWithIds.put(R.id.pharmacy_services_title, 6);
    sViewsWithIds.put(R.id.pharmacy_services_body, 7);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  // listeners
  private final View.OnClickListener mCallback32;
  private final View.OnClickListener mCallback33;

  public PharmacyLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's tree and fills an 8-element array from sIncludes and
    // sViewsWithIds, so the slot numbers cast in the next constructor must agree with those
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PharmacyLandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local fields: 0 for offerTop, 1 for offerBottom and 2 for the view model,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBinding) bindings[4]
        , (com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBinding) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    // Links the included bindings to this one, so a rebind either of them requests is routed
    // through this binding.
    setContainedBinding(this.offerBottom);
    setContainedBinding(this.offerTop);
    setRootTag(root);
    // listeners
    mCallback32 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
    mCallback33 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
    // The field initializer's all-ones value has already run at this point and is replaced here
    // with 0x10, so the first executeBindings sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bits in mDirtyFlags: 0x1 offerTop, 0x2 offerBottom, 0x4 view model, 0x8 listener,
            // 0x10 everything. Setting 0x10 alone is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x10L;
    }
    offerTop.invalidateAll();
    offerBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked too, so an offer card with pending work makes this binding
    // report pending work.
    if (offerTop.hasPendingBindings()) {
      return true;
    }
    if (offerBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than listener or viewModel, which tells the caller the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((com.dornerel.pharmacy.model.PharmacyLandingTileClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dornerel.pharmacy.model.PharmacyLandingTileClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel ViewModel) {
    // Moves observation on local field 2 from the previous view model to this one, so its
    // notifications reach onChangeViewModel. Passing null stops observing.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    offerTop.setLifecycleOwner(lifecycleOwner);
    offerBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOfferTop((com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBinding) object, fieldId);
      case 1 :
        return onChangeOfferBottom((com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOfferTop(com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBinding OfferTop, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit. No mask in executeBindings tests 0x1, so
    // the bit's effect is to keep hasPendingBindings true until the next executeBindings clears
    // it.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOfferBottom(com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBinding OfferBottom, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel ViewModel, int fieldId) {
    // Notifications for a single property return false here. Only a BR._all change from the view
    // model marks the banners for rebinding.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during binding sets fresh bits
      // for another pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read once into locals, so every branch below works on the same snapshot.
    com.dornerel.pharmacy.model.PharmacyLandingTileClickListener listener = mListener;
    com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel viewModel = mViewModel;
    com.dornerel.pharmacy.model.LandingBanner viewModelBottomBanner = null;
    com.dornerel.pharmacy.model.LandingBanner viewModelTopBanner = null;

    // 0x14 means view model changed or full invalidation. With a null view model, both banners
    // stay null and are pushed as null below.
    if ((dirtyFlags & 0x14L) != 0) {

        if (viewModel != null) {
          // read viewModel.bottomBanner
          viewModelBottomBanner = viewModel.getBottomBanner();
        }
        if (viewModel != null) {
          // read viewModel.topBanner
          viewModelTopBanner = viewModel.getTopBanner();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {

      // 0x18 means listener changed or full invalidation. For example, after setListener alone the
      // flags are 0x8, so only this adapter call runs, because 0x8 & 0x14 and 0x8 & 0x10 are both
      // zero.
      com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setPharmacyLandingPageTiles(this.mboundView2, listener);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Click handlers are attached only on full invalidation. The callbacks read mViewModel at
      // tap time, so changing the view model needs no reattachment.
      InstrumentationCallbacks.setOnClickListenerCalled(this.offerBottom.getRoot(), mCallback33);
      InstrumentationCallbacks.setOnClickListenerCalled(this.offerTop.getRoot(), mCallback32);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.offerBottom.setLandingBanner(viewModelBottomBanner);
      this.offerTop.setLandingBanner(viewModelTopBanner);
    }
    // Flushes the included bindings now, so the banner values set above reach their views in this
    // same pass.
    executeBindingsOn(offerTop);
    executeBindingsOn(offerBottom);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // sourceId comes from the callback objects built in the constructor: 1 for the top card and 2
    // for the bottom card.
    switch(sourceId) {
      case 1: {
        com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // A tap on the top card reports TRANSFER_OFFER. Nothing happens if no view model is set
          // at tap time.
          viewModel.onOfferTapped(com.dornerel.pharmacy.model.PharmacyLandingPageOffers.TRANSFER_OFFER);
        }
        break;
      }
      case 2: {
        com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // A tap on the bottom card reports VACCINE_OFFER, behind the same null check.
          viewModel.onOfferTapped(com.dornerel.pharmacy.model.PharmacyLandingPageOffers.VACCINE_OFFER);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
