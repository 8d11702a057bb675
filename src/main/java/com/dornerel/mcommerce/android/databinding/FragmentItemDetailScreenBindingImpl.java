/*
 * Binds the item-detail edit screen's views to two variables, an EditItemDetailsViewModel and a
 * MyListItemUiModel, and sends four kinds of click back to the view model. The setters record
 * which variable changed as a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then writes the item name, quantity, aisle and
 * category text into the views. The click listeners are attached once, on the pass after
 * invalidateAll. Each listener passes its numeric source id to _internalCallbackOnClick, which
 * reads the current view model and item when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentItemDetailScreenBindingImpl extends FragmentItemDetailScreenBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views that receive no data in fixed slots 10 to 15 of the bindings array, keyed
     * by view id; slots 0 to 9 hold the views this class writes text to or listens on.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_detail_inner, 10);
        sViewsWithIds.put(R.id.toolbar_item_detail, 11);
        sViewsWithIds.put(R.id.ic_forward, 12);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 13);
        sViewsWithIds.put(R.id.uma_progress_dialog, 14);
        sViewsWithIds.put(R.id.flSnackbarCoordinator, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    @Nullable
    private final android.view.View.OnClickListener mCallback300;
    @Nullable
    private final android.view.View.OnClickListener mCallback299;
    @Nullable
    private final android.view.View.OnClickListener mCallback301;

    /**
     * mapBindings walks root and fills a 16-slot array (indexes 0 to 15) with the layout's views,
     * then the private constructor unpacks that array.
     */
    public FragmentItemDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the view model is observed, at local field
        // id 0 (see setViewModel and onFieldChange). Each array slot is cast to the view type the
        // superclass constructor expects in that position.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            );
        // Clears the tags the layout set on the views in slots 0 to 9; those views are already
        // held in fields from this point.
        this.btRelatedOffers.setTag(null);
        this.btnRemoveFromList.setTag(null);
        this.clCategorySelector.setTag(null);
        this.clItemDetailScreen.setTag(null);
        this.etItemName.setTag(null);
        this.etItemQuantity.setTag(null);
        this.toolBar.setTag(null);
        this.tvAisleFeedback.setTag(null);
        this.tvAisleName.setTag(null);
        this.tvCatgoryName.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // listeners
        mCallback302 = new OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 aisle
        // feedback, 2 category selector, 3 related offers, 4 remove from list, so mCallback302,
        // for example, carries 4 and is later attached to btnRemoveFromList.
        mCallback300 = new OnClickListener(this, 2);
        mCallback299 = new OnClickListener(this, 1);
        mCallback301 = new OnClickListener(this, 3);
        // Requests the first bind, which attaches the listeners and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by 0x4 alone; 0x4 & 0x6 and 0x4 & 0x4 are both nonzero, so one pass
                // runs every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use; any set
        // bit counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 and 862 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id returns false, telling the caller this layout has no such variable, and a value of
        // the wrong type fails at the cast.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel) variable);
        }
        else if (862 == variableId) {
            setItemUiModel((com.gg.uma.feature.mylist.MyListItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel ViewModel) {
        // Registers the view model as observed field 0 so its change notifications reach
        // onFieldChange. Bit 0x1 alone matches neither mask in executeBindings, so a new view
        // model changes no view text and is only read when a click arrives.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    @Override
    public void setItemUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel ItemUiModel) {
        // The item model is not registered for observation, so changes inside it show only after
        // this setter or invalidateAll runs again; bit 0x2 is caught by the 0x6 mask and refreshes
        // all text.
        this.mItemUiModel = ItemUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(862);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; a notification for any other property returns
        // false and queues nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; a setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;
        java.lang.String itemUiModelItemName = null;
        java.lang.String stringValueOfAisleInfoAisleLocation = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUiModelAisleInfoAisleLocationJavaLangObjectNull = null;
        java.lang.String tvCatgoryNameResourcesGetStringCategoryNameListingStringContentDescItemUiModelSectionTitle = null;
        java.lang.String stringValueOfTvAisleNameResourcesGetStringAisleStringValueOfAisleInfoAisleLocation = null;
        java.lang.String itemUiModelQuantityToString = null;
        java.lang.String stringValueOfTvCatgoryNameResourcesGetStringCategoryNameListingStringItemUiModelSectionTitle = null;
        com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel = mItemUiModel;
        com.dornerel.mcommerce.android.model.catalog.AisleInfo itemUiModelAisleInfo = null;
        java.lang.String itemUiModelSectionTitle = null;

        // Bit 0x2 (item changed) or 0x4 (full refresh) recomputes the strings: dirtyFlags 0x2
        // gives 0x2 & 0x6 = 0x2 and enters, while 0x1 gives 0 and skips. With a null itemUiModel
        // every field read stays null, but the format calls below still run with null arguments.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemUiModel != null) {
                    // read itemUiModel.aisleInfo
                    itemUiModelAisleInfo = itemUiModel.getAisleInfo();
                    // read itemUiModel.sectionTitle
                    itemUiModelSectionTitle = itemUiModel.getSectionTitle();
                    // read itemUiModel.quantity
                    itemUiModelQuantityToString = itemUiModel.getQuantity();
                    // read itemUiModel.itemName
                    itemUiModelItemName = itemUiModel.getItemName();
                }


                // Missing aisle info leaves the location null, and its string form below stays
                // null as well.
                if (itemUiModelAisleInfo != null) {
                    // read itemUiModel.aisleInfo.aisleLocation
                    androidxDatabindingViewDataBindingSafeUnboxItemUiModelAisleInfoAisleLocationJavaLangObjectNull = itemUiModelAisleInfo.getAisleLocation();
                }
                // format R.string.category_name_listing_string_content_desc with itemUiModel.sectionTitle
                tvCatgoryNameResourcesGetStringCategoryNameListingStringContentDescItemUiModelSectionTitle = java.lang.String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string_content_desc), itemUiModelSectionTitle);
                // format R.string.category_name_listing_string with itemUiModel.sectionTitle
                stringValueOfTvCatgoryNameResourcesGetStringCategoryNameListingStringItemUiModelSectionTitle = java.lang.String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string), itemUiModelSectionTitle);


                if (androidxDatabindingViewDataBindingSafeUnboxItemUiModelAisleInfoAisleLocationJavaLangObjectNull != null) {
                    // read itemUiModel.aisleInfo.aisleLocation.toString()
                    stringValueOfAisleInfoAisleLocation = androidxDatabindingViewDataBindingSafeUnboxItemUiModelAisleInfoAisleLocationJavaLangObjectNull.toString();
                }

                // read context.getString(R.string.aisle, itemUiModel.aisleInfo.aisleLocation.toString())
                stringValueOfTvAisleNameResourcesGetStringAisleStringValueOfAisleInfoAisleLocation = tvAisleName.getResources().getString(R.string.aisle, stringValueOfAisleInfoAisleLocation);
        }
        // Runs only on a full refresh, so listeners are attached once and are not re-set when a
        // variable changes; they read the variables at click time. The category selector and the
        // aisle feedback use the debounced click adapter, while the two buttons are set through
        // InstrumentationCallbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btRelatedOffers, mCallback301);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRemoveFromList, mCallback302);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clCategorySelector, mCallback300);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvAisleFeedback, mCallback299);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleFeedback, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCatgoryName, true);
        }
        // Uses the same mask as the computation above, so the views receive exactly the strings
        // built there; null values are passed to setText unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemName, itemUiModelItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemQuantity, itemUiModelQuantityToString);
            // The toolbar title is the item name; every other toolbar property is passed as null,
            // apart from the single true flag.
            com.gg.uma.databinding.DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, itemUiModelItemName, null, true, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleName, stringValueOfTvAisleNameResourcesGetStringAisleStringValueOfAisleInfoAisleLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatgoryName, stringValueOfTvCatgoryNameResourcesGetStringCategoryNameListingStringItemUiModelSectionTitle);
            // The content description is set only when getBuildSdkInt() reports 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.tvCatgoryName.setContentDescription(tvCatgoryNameResourcesGetStringCategoryNameListingStringContentDescItemUiModelSectionTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemUiModel
        com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel = mItemUiModel;



        // viewModel and itemUiModel were copied to locals first, so a setter running at the same
        // time cannot swap them partway through a case. A null view model makes any click do
        // nothing, while itemUiModel is passed on even when null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cases 1 and 2 both call onClick with the same 0 argument and differ only in
                    // the event string.
                    viewModel.onClick(itemUiModel, 0, "MYLIST_AISLE_FEEDBACK_ITEM_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(itemUiModel, 0, "MYLIST_CATEGORY_LIST_OPTION_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    // The related-offers and remove buttons call methods that take no arguments;
                    // the item model is not passed to them.
                    viewModel.navigateToRelatedOffers();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.deleteItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemUiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
