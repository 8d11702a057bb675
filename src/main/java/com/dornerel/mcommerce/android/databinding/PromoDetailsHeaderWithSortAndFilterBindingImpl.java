/*
 * Binds a promo-details header layout to a PromoCodeDetailsViewModel and owns the bindings of two
 * included sub-layouts, a filter layout and a search header. It forwards invalidation, pending
 * checks, lifecycle owner and execution to both of them. Setting the view model registers it as
 * observed field 0 and sets dirty bit 0x1; change events on it set 0x1, 0x2, 0x4 or 0x8 by field
 * id, and invalidateAll sets 0x10. executeBindings snapshots the mask and calls each view-model
 * getter only when one of its bits is set, then pushes the results to the matching views. A click
 * on the deal-detail container reaches _internalCallbackOnClick through the generated callback,
 * which asks the view model to toggle the deal details text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class PromoDetailsHeaderWithSortAndFilterBindingImpl extends PromoDetailsHeaderWithSortAndFilterBinding  implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the size passed to mapBindings; slot 6 (sortFilterLayout) hosts two
        // included layouts whose bindings land in slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6,
                new String[] {"pl_filter_layout", "search_layout_header"},
                new int[] {7, 8},
                new int[] {com.dornerel.mcommerce.android.R.layout.pl_filter_layout,
                        com.dornerel.mcommerce.android.R.layout.search_layout_header});
        // Views that have ids but no bound expressions get slots 9 to 13, so mapBindings can still
        // hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.title_text_view, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.promo_image_view, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.deal_description_text_view, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.code_text_view, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.txt_offer_detail, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding filterLayoutBinding;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding searchLayoutHeaderBinding;
    /**
     * Created once in the constructor with source id 1; every click on the deal-detail container
     * comes back through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback16;

    public PromoDetailsHeaderWithSortAndFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array, with index 0 holding
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PromoDetailsHeaderWithSortAndFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setViewModel uses for the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // These views were located during mapBindings; their tags are cleared once the views have
        // been mapped.
        this.arrowImageView.setTag(null);
        this.dealDetailContainer.setTag(null);
        this.dealDetailTextView.setTag(null);
        this.eligibleProductsTextView.setTag(null);
        this.llQualifyingItem.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterLayoutBinding = (com.dornerel.mcommerce.android.databinding.PlFilterLayoutBinding) bindings[7];
        // Registers the included binding as a child of this one, so it is rebound along with this
        // binding.
        setContainedBinding(this.filterLayoutBinding);
        this.searchLayoutHeaderBinding = (com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding) bindings[8];
        setContainedBinding(this.searchLayoutHeaderBinding);
        this.sortFilterLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough here: 0x10 is part of every mask tested in
            // executeBindings (0x13, 0x10, 0x15, 0x19), so this single bit forces every branch to
            // run.
            mDirtyFlags = 0x10L;
        }
        // The children are rebound by executeBindingsOn at the end of executeBindings, so they are
        // invalidated together with this binding.
        filterLayoutBinding.invalidateAll();
        searchLayoutHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if either child binding does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (searchLayoutHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 is the same variable id that setViewModel notifies; any other id leaves the binding
        // untouched and returns false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel ViewModel) {
        // Moves observation to the new model under local field 0, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Child bindings get the same owner so their own observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        filterLayoutBinding.setLifecycleOwner(lifecycleOwner);
        searchLayoutHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the view model) is observed, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, and bit 0x1 sits in all three getter masks.
        // The other ids narrow the work: 576 sets 0x2 (arrow drawable, mask 0x13), 573 sets 0x4
        // (details text, 0x15), and 1599 sets 0x8 (qualifying items, 0x19). Unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 576) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 573) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1599) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is set: hidden text, hidden
        // qualifying row, and drawable 0.
        boolean expandDealsDetailsText = false;
        int expandedDrawable = 0;
        boolean showQualifyingItemsTitle = false;
        com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel = mViewModel;

        // Skips every getter call when none of the five bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    expandDealsDetailsText = viewModel.getExpandDealsDetailsText();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    showQualifyingItemsTitle = viewModel.getShowQualifyingItemsTitle();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    expandedDrawable = viewModel.getExpandedDrawable();
                }
            }
        }
        // Example: after a change event with field id 576, the mask is 0x2, so only this block
        // runs and only the arrow image is reloaded.
        if ((dirtyFlags & 0x13L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.arrowImageView, expandedDrawable);
        }
        // Only invalidateAll sets 0x10, so the click listener and the header announcement are
        // applied on full rebinds, not on property changes.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.dealDetailContainer, mCallback16);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.eligibleProductsTextView, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealDetailTextView, expandDealsDetailsText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.llQualifyingItem, showQualifyingItemsTitle);
        }
        // Child bindings are executed after this layout's own views have been updated.
        executeBindingsOn(filterLayoutBinding);
        executeBindingsOn(searchLayoutHeaderBinding);
    }

    /**
     * sourceId is not checked because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel = mViewModel;

        // A click that arrives before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.expandCollapseDealsDetailText();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
