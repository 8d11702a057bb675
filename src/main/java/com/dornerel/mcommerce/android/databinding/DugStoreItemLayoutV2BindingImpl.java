/*
 * Binds a store list item. A DugObject's banner, address, distance, location type,
 * unavailable-item text and background go into the item's views, the expanded state picks the
 * arrow beside accordionText, and the unavailable flag shows or hides two views. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the view groups whose bits are
 * set. Position and itemClickListener drive no view: they are read when the container's click
 * callback fires and are passed to onItemClicked with the store.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DugStoreItemLayoutV2BindingImpl extends DugStoreItemLayoutV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the barrier and the two guidelines in slots 8, 9 and 10 of the bindings array by
        // their view ids; mapBindings fills slots 0 to 7 from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_logo_bottom_barrier, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback333;

    public DugStoreItemLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, which the private constructor casts to the base
        // class's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DugStoreItemLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has no cases.
        // The array order must match the base constructor's parameters; for example, slot 6 is
        // accordionText and slot 7 is unAvailableLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the lookup tags on the views found by tag; the barrier and guidelines, found by
        // id, are left as they are.
        this.accordionText.setTag(null);
        this.address.setTag(null);
        this.bannerLogo.setTag(null);
        this.distance.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.storeInfoButtonLayout.setTag(null);
        this.storeType.setTag(null);
        this.unAvailableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback333 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with the single full-rebind bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full pass, because every block in executeBindings tests a
     * mask that contains 0x20 (0x21, 0x22, 0x30 and 0x20 itself). For example, 0x20 & 0x22 = 0x20,
     * so the arrow is redrawn too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll call until the next executeBindings resets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the typed setter that reports the same id in
     * notifyPropertyChanged. Returns false for an id not handled here and leaves every field
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1704 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (806 == variableId) {
            setIsItemExpanded((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        }
        else if (807 == variableId) {
            setIsItemUnAvailable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls in the 0x21 mask, so a new store refreshes every store-derived text,
     * background, visibility and content description, but not the arrow or the unavailable views.
     */
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1704);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the 0x22 block, which swaps the end drawable of accordionText.
     */
    public void setIsItemExpanded(@Nullable java.lang.Boolean IsItemExpanded) {
        this.mIsItemExpanded = IsItemExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(806);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask that executeBindings tests, so this only marks a binding as pending;
     * the click callback reads mPosition when it fires.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Like position, bit 0x8 matches no view block; the new listener takes effect at the next
     * click without any view update.
     */
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x30 mask, which shows or hides accordionText and unAvailableLayout.
     */
    public void setIsItemUnAvailable(@Nullable java.lang.Boolean IsItemUnAvailable) {
        this.mIsItemUnAvailable = IsItemUnAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(807);
        super.requestRebind();
    }

    /**
     * With zero observable local fields there is nothing to react to, so every change is reported
     * as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies all fields into locals so one pass works from one set of values, computes derived
     * values only for the groups whose bits are set, then applies them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        java.lang.Boolean isItemExpanded = mIsItemExpanded;
        int position = mPosition;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.Boolean isItemUnAvailable = mIsItemUnAvailable;
        boolean storeLocationTypeAvailable = false;
        java.lang.String storeBanner = null;
        java.lang.String storeAddressV2 = null;
        android.graphics.drawable.Drawable appCompatResourcesGetDrawableAccordionTextContextIsItemExpandedIntegerIconUpArrowIntegerIconDownArrow = null;
        java.lang.String storeUnAvailableItemText = null;
        boolean storeBannerJavaLangObjectNull = false;
        java.lang.String storeBannerAddIsItemExpandedString1StringMi = null;
        java.lang.String storeLocationType = null;
        java.lang.String storeBannerAdd = null;
        java.lang.String storeSafewayString = null;
        android.graphics.drawable.Drawable storeItemBackground = null;
        java.lang.String storeDistance = null;
        java.lang.String storeAddressContentDescription = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsItemExpanded = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsItemUnAvailable = false;

        if ((dirtyFlags & 0x21L) != 0) {



                // With a null store every read keeps its default: null strings and background, and
                // false for locationTypeAvailable, so storeType's visibility adapter receives
                // false.
                if (store != null) {
                    // read store.locationTypeAvailable
                    storeLocationTypeAvailable = store.getLocationTypeAvailable();
                    // read store.unAvailableItemText
                    storeUnAvailableItemText = store.getUnAvailableItemText();
                    // read store.locationType
                    storeLocationType = store.getLocationType();
                    // read store.branchAddressV2
                    storeAddressV2 = store.getBranchAddressV2();
                    // read store.banner
                    storeBanner = store.getBanner();
                    // read store.itemBackground
                    storeItemBackground = store.itemBackground();
                    // read store.distance
                    storeDistance = store.getDistance();
                    // read store.addressContentDescription
                    storeAddressContentDescription = store.addressContentDescription();
                }


                // read store.banner != null
                storeBannerJavaLangObjectNull = (storeBanner) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(storeBannerJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read "" + store.distance + " mi"
                storeBannerAddIsItemExpandedString1StringMi = ("" + (storeDistance) + " mi");


                // read "" + store.distance + " miles away"
                storeBannerAdd = ("" + (storeDistance) + " miles away");
        }

        // safeUnbox turns a null isItemExpanded into false, which selects the down arrow.
        if ((dirtyFlags & 0x22L) != 0) {



                // read safeUnbox(isItemExpanded)
                androidXDatabindingViewDataBindingSafeUnboxIsItemExpanded = androidx.databinding.ViewDataBinding.safeUnbox(isItemExpanded);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxIsItemExpanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(isItemExpanded) ? AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_up_arrow) : AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_down_arrow)
                appCompatResourcesGetDrawableAccordionTextContextIsItemExpandedIntegerIconUpArrowIntegerIconDownArrow = ((androidXDatabindingViewDataBindingSafeUnboxIsItemExpanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_up_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_down_arrow)));
        }

        // A null isItemUnAvailable likewise unboxes to false.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(isItemUnAvailable)
            androidXDatabindingViewDataBindingSafeUnboxIsItemUnAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isItemUnAvailable);
        }
        // When store.banner is null, including when the store itself is null, the logo's content
        // description falls back to a string resource read through bannerLogo's resources.
        if ((dirtyFlags & 0x21L) != 0) {

                // read (store.banner != null) ? (store.banner) : (@string/safeway)
                storeSafewayString = ((storeBannerJavaLangObjectNull) ? (storeBanner) : (bannerLogo.getResources().getString(R.string.safeway)));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accordionText, storeUnAvailableItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storeAddressV2);
            // The distance text and its spoken form are built by concatenation. For a distance of
            // "2.5" the view shows "2.5 mi" and reads "2.5 miles away"; a null distance puts the
            // word null into both strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, storeBannerAddIsItemExpandedString1StringMi);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dugAddressContainer, storeItemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeType, storeLocationType);
            // The visibility of storeType follows store.locationTypeAvailable through the custom
            // setVisibility adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.storeType, storeLocationTypeAvailable);

            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.address.setContentDescription(storeAddressContentDescription);
                this.bannerLogo.setContentDescription(storeSafewayString);
                this.distance.setContentDescription(storeBannerAdd);
                this.storeType.setContentDescription(storeLocationType);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // accordionText shows icon_up_arrow at its end while the item is expanded and
            // icon_down_arrow otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.accordionText, appCompatResourcesGetDrawableAccordionTextContextIsItemExpandedIntegerIconUpArrowIntegerIconDownArrow);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same unboxed flag drives both views, so accordionText and unAvailableLayout are
            // updated together.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.accordionText, androidXDatabindingViewDataBindingSafeUnboxIsItemUnAvailable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.unAvailableLayout, androidXDatabindingViewDataBindingSafeUnboxIsItemUnAvailable);
        }
        // No setter sets 0x20, so this block runs only on a full invalidation, and ordinary data
        // changes do not reinstall the click callback or the button announcement.
        if ((dirtyFlags & 0x20L) != 0) {

            // A click on dugAddressContainer reaches _internalCallbackOnClick through
            // mCallback333, which was created with source id 1.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dugAddressContainer, mCallback333);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.storeInfoButtonLayout, true);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // store
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        // position
        int position = mPosition;
        // itemClickListener
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null

        boolean itemClickListenerJavaLangObjectNull = false;


        // Uses the store and position current at click time, not those of the last binding pass;
        // sourceId is not consulted.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            // A null store is passed through unchanged; only a missing listener stops the call.
            itemClickListener.onItemClicked(store, position);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): isItemExpanded
        flag 2 (0x4L): position
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): isItemUnAvailable
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(isItemExpanded) ? icon_up_arrow : icon_down_arrow
        flag 7 (0x80L): safeUnbox(isItemExpanded) ? icon_up_arrow : icon_down_arrow
        flag 8 (0x100L): store.banner != null ? store.banner : @string/safeway
        flag 9 (0x200L): store.banner != null ? store.banner : @string/safeway
    flag mapping end*/
}
