/*
 * Binds the phone/email step screen of the elevated-user flow to two view models and three
 * included child layouts. setVariable and the two setters store a view model, register for its
 * changes and set a dirty bit, and onFieldChange sets bits when a watched object reports a
 * whole-object change. executeBindings later takes a snapshot of the bits and pushes only the
 * affected values into the progress view, the child bindings and the close button. The child
 * bindings share this binding's lifecycle owner, invalidation and pending state, and run their own
 * bindings after the parent's values are applied. After construction, reads and writes of
 * mDirtyFlags happen under the binding's own monitor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentElevatedUserPhoneEmailBindingImpl extends FragmentElevatedUserPhoneEmailBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The root view (index 0) hosts the footer layout in bindings slot 6, and the inner
		// ConstraintLayout (index 1) hosts the header and phone/email layouts in slots 4 and 5; 9
		// is the total number of mapped slots.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0, new String[]{"elevated_user_footer_layout"}, new int[]{6}, new int[]{R.layout.elevated_user_footer_layout});
        sIncludes.setIncludes(1, new String[]{"fragment_elevated_user_header", "elevated_user_phone_email_layout"}, new int[]{4, 5}, new int[]{R.layout.fragment_elevated_user_header, R.layout.elevated_user_phone_email_layout});
        // Views that have an id but no binding expression get the slots after the tagged ones:
        // scrollView in 7 and footerShadow in 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.footerShadow, 8);
    }
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
	/**
	 * Click listener built once in the constructor with source id 1; it forwards clicks to
	 * _internalCallbackOnClick.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback484;

	// trackers
	private long mDirtyFlags = -1L;

	/**
	 * mapBindings walks root and fills a 9-slot array using sIncludes and sViewsWithIds, and the
	 * private constructor then unpacks that array.
	 */
	public FragmentElevatedUserPhoneEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private FragmentElevatedUserPhoneEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange; each
		// cast picks a view or child binding out of its slot in the mapped array.
		super(bindingComponent, root, 7
			, (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[4]
			, (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
			, (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[6]
			, (com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding) bindings[5]
			, (android.view.View) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ScrollView) bindings[7]
			);
        // setContainedBinding ties each included binding to this one so that its rebinding follows
        // the parent.
        setContainedBinding(this.elevatedHeader);
        // Clearing the tags that mapping relied on frees the views for other uses, while
        // setRootTag marks root so the binding can be found from it.
        this.elevatedPhoneEmailProgress.setTag(null);
        setContainedBinding(this.elevatedUserFooterLayout);
        setContainedBinding(this.elevatedUserPhoneEmailLayout);
        this.ivClose.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback484 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with every value marked stale, so the first executeBindings applies all of them,
        // including the close-button listener.
        invalidateAll();
    }


	/**
	 * Marks this binding fully stale and cascades to the three children before it schedules a
	 * rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bits of mDirtyFlags: 0x1 phone/email view model, 0x2 footer UI LiveData, 0x4
			// phone/email child binding, 0x8 container view model, 0x10 footer child binding, 0x20
			// progress-bar field, 0x40 header child binding, 0x80 full invalidation. Assigning 128
			// leaves only the full-invalidation bit, which every mask in executeBindings includes.
			mDirtyFlags = 128L;
		}
        elevatedHeader.invalidateAll();
        elevatedUserPhoneEmailLayout.invalidateAll();
        elevatedUserFooterLayout.invalidateAll();
        super.requestRebind();
    }
	/**
	 * Reports pending work if this binding has dirty bits or if any child still does; the lock is
	 * released before the children are asked.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (elevatedHeader.hasPendingBindings()) {
			return true;
		}
		if (elevatedUserPhoneEmailLayout.hasPendingBindings()) {
			return true;
		}
		if (elevatedUserFooterLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Routes a variable by its id to the matching setter and returns false for any other id, so a
	 * caller can tell the variable does not belong to this layout; a value of the wrong type fails
	 * the cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (497 == variableId) {
			setElevatedUserPhoneEmailViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) variable);
		}
		else if (495 == variableId) {
			setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Registers the object as local field 0, which replaces any earlier registration, then stores
	 * it, marks bit 0x1, notifies observers under the same id that setVariable accepts and
	 * schedules a rebind.
	 */
	public void setElevatedUserPhoneEmailViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ElevatedUserPhoneEmailViewModel) {
		updateRegistration(0, ElevatedUserPhoneEmailViewModel);
		this.mElevatedUserPhoneEmailViewModel = ElevatedUserPhoneEmailViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(497);
		super.requestRebind();
	}
	/**
	 * Same sequence as the phone/email setter, using local field 3, bit 0x8 and id 495.
	 */
	public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
		updateRegistration(3, ElevatedUserContainerViewModel);
		this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(495);
		super.requestRebind();
	}

	/**
	 * Passing the owner down lets the children observe their LiveData with the same lifecycle.
	 */
	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		elevatedHeader.setLifecycleOwner(lifecycleOwner);
		elevatedUserPhoneEmailLayout.setLifecycleOwner(lifecycleOwner);
		elevatedUserFooterLayout.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Called when a registered object reports a change; localFieldId is the slot it was registered
	 * under, and the return value says whether a rebind is needed.
	 */
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeElevatedUserPhoneEmailViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) object, fieldId);
			case 1 :
				return onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
			case 2 :
				return onChangeElevatedUserPhoneEmailLayout((com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding) object, fieldId);
			case 3 :
				return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
			case 4 :
				return onChangeElevatedUserFooterLayout((com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) object, fieldId);
			case 5 :
				return onChangeElevatedUserPhoneEmailViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
			case 6 :
				return onChangeElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a whole-object change (BR._all) marks the bit, and a change to a single property
	 * returns false and triggers nothing; each handler below follows the same rule with its own
	 * bit.
	 */
	private boolean onChangeElevatedUserPhoneEmailViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ElevatedUserPhoneEmailViewModel, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> ElevatedUserFooterUIModel, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeElevatedUserPhoneEmailLayout(com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding ElevatedUserPhoneEmailLayout, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeElevatedUserFooterLayout(com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding ElevatedUserFooterLayout, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x20 covers the progress-bar field, which executeBindings registers as local field 5.
	 */
	private boolean onChangeElevatedUserPhoneEmailViewModelIsProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> IsProgressBarShown, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding ElevatedHeader, int fieldId) {
		if (fieldId == com.dornerel.mcommerce.android.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Applies only the values whose dirty bits are set. Example: after
	 * setElevatedUserContainerViewModel the snapshot is 0x8, which matches masks 0x8a and 0x88, so
	 * the footer LiveData is read again and the container view model goes to the header and the
	 * footer; the 0xa1, 0x81 and 0x80 branches are skipped.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags in one locked step means a change that arrives during
		// binding sets fresh bits and causes another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean elevatedUserPhoneEmailViewModelIsProgressBarShownGet = null;
		com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel elevatedUserPhoneEmailViewModel = mElevatedUserPhoneEmailViewModel;
		com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
		com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel elevatedUserContainerViewModelElevatedUserFooterUIModelGetValue = null;
		androidx.databinding.ObservableField<java.lang.Boolean> elevatedUserPhoneEmailViewModelIsProgressBarShown = null;
		androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> elevatedUserContainerViewModelElevatedUserFooterUIModel = null;

		// Mask 0xa1 covers the phone/email view model, its progress field and full invalidation; a
		// null view model or field leaves the value null.
		if ((dirtyFlags & 0xa1L) != 0) {


			if (elevatedUserPhoneEmailViewModel != null) {
				// read elevatedUserPhoneEmailViewModel.isProgressBarShown
				elevatedUserPhoneEmailViewModelIsProgressBarShown = elevatedUserPhoneEmailViewModel.isProgressBarShown();
			}
			// Registering the current field, even when it is null, drops the watch on any field
			// taken from an earlier view model.
			updateRegistration(5, elevatedUserPhoneEmailViewModelIsProgressBarShown);


			if (elevatedUserPhoneEmailViewModelIsProgressBarShown != null) {
				// read elevatedUserPhoneEmailViewModel.isProgressBarShown.get()
				elevatedUserPhoneEmailViewModelIsProgressBarShownGet = elevatedUserPhoneEmailViewModelIsProgressBarShown.get();
			}
		}
		// Mask 0x8a covers the container view model, its footer LiveData and full invalidation.
		if ((dirtyFlags & 0x8aL) != 0) {



				if (elevatedUserContainerViewModel != null) {
					// read elevatedUserContainerViewModel.getElevatedUserFooterUIModel()
					elevatedUserContainerViewModelElevatedUserFooterUIModel = elevatedUserContainerViewModel.getElevatedUserFooterUIModel();
				}
				// A LiveData registration only delivers updates while a lifecycle owner is set.
				updateLiveDataRegistration(1, elevatedUserContainerViewModelElevatedUserFooterUIModel);


				if (elevatedUserContainerViewModelElevatedUserFooterUIModel != null) {
					// read elevatedUserContainerViewModel.getElevatedUserFooterUIModel().getValue()
					elevatedUserContainerViewModelElevatedUserFooterUIModelGetValue = elevatedUserContainerViewModelElevatedUserFooterUIModel.getValue();
				}
		}
		// The container view model goes to two children, the header and the footer.
		if ((dirtyFlags & 0x88L) != 0) {

				this.elevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
				this.elevatedUserFooterLayout.setViewModel(elevatedUserContainerViewModel);
		}
		if ((dirtyFlags & 0xa1L) != 0) {

				// The Boolean is null here when there is no view model or field, and the adapter
				// decides what null means.
				com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.elevatedPhoneEmailProgress, elevatedUserPhoneEmailViewModelIsProgressBarShownGet);
		}
		if ((dirtyFlags & 0x8aL) != 0) {

				this.elevatedUserFooterLayout.setUiModel(elevatedUserContainerViewModelElevatedUserFooterUIModelGetValue);
		}
		if ((dirtyFlags & 0x81L) != 0) {

				this.elevatedUserPhoneEmailLayout.setViewModel(elevatedUserPhoneEmailViewModel);
		}
		// Bit 0x80 is set only by invalidateAll, so the debounced close listener is attached on a
		// full invalidation and not on every change.
		if ((dirtyFlags & 0x80L) != 0) {

				com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, mCallback484);
		}
		// The children run their pending bindings after they receive new variables above, so they
		// show the updated values in the same pass.
		executeBindingsOn(elevatedHeader);
		executeBindingsOn(elevatedUserPhoneEmailLayout);
		executeBindingsOn(elevatedUserFooterLayout);
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// containerViewModel
		com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel containerViewModel = mElevatedUserContainerViewModel;
		// containerViewModel != null
		boolean containerViewModelJavaLangObjectNull = false;



		// The field is read once into a local so that the null check and the call use the same
		// reference even if another thread reassigns the field; sourceId is not checked, and the
		// one listener built in the constructor uses id 1.
		containerViewModelJavaLangObjectNull = (containerViewModel) != (null);
		if (containerViewModelJavaLangObjectNull) {




			containerViewModel.onBackPressed();
		}
	}
}
