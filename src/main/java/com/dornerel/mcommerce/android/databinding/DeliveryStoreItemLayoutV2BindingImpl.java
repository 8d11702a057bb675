/*
 * Binds one delivery-store row: a store object, an expanded flag, an unavailable flag, a position
 * and a click listener become the row's texts, background, arrow icon, visibility and click
 * handling. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the instance lock and updates only the views whose inputs
 * changed. A click on the address container is routed through mCallback294 to
 * _internalCallbackOnClick, which reads the store, position and listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class DeliveryStoreItemLayoutV2BindingImpl extends DeliveryStoreItemLayoutV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds all five views by their layout tags and no view
     * is looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Click callback with source id 1, created once in the constructor and attached to the address
     * container only when the all-invalidated bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback294;

    /**
     * Passes 5 to mapBindings because the views fill slots 0 to 4, with slot 0 as the root
     * ConstraintLayout.
     */
    public DeliveryStoreItemLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeliveryStoreItemLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array indices must match the tags in the layout: 3 accordion text, 1 banner
        // logo, 0 container, 2 message body, 4 unavailable layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, so they are not matched again
        // later.
        this.accordionText.setTag(null);
        this.bannerLogoDelivery.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.messageBodyDelivery.setTag(null);
        this.unAvailableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback294 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with only the 0x20 bit, which still
        // makes the first pass run every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier per-variable bits are dropped; 0x20 is part
                // of every mask used in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell this layout has no such
        // variable; the casts throw if a value of the wrong type comes with a known id.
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
     * The stored bit 0x1 is tested through the 0x21 mask, so a new store refreshes the accordion
     * text, background, message body and logo description.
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
     * Bit 0x2 selects only the accordion arrow drawable in executeBindings.
     */
    public void setIsItemExpanded(@Nullable Boolean IsItemExpanded) {
        this.mIsItemExpanded = IsItemExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(806);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x4, so a new position changes no view and only
     * affects what the next click reports.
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
     * No block in executeBindings tests bit 0x8 either; the listener is read when a click happens,
     * not at bind time.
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
     * Bit 0x10 controls the visibility of both the accordion text and the unavailable layout.
     */
    public void setIsItemUnAvailable(@Nullable Boolean IsItemUnAvailable) {
        this.mIsItemUnAvailable = IsItemUnAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(807);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes them in one locked step, so a setter called during
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeUnAvailableItemText = null;
        boolean isItemUnAvailableBoolean = false;
        android.graphics.drawable.Drawable storeItemBackground = null;
        java.lang.String store_banner_android_getBannerLogoDeliveryAndroidStringSafeway = null;
        com.dornerel.mcommerce.android.model.DugObject Store = mStore;
        java.lang.String storeBanner = null;
        java.lang.String storeMessageBody = null;
        java.lang.Boolean isItemUnAvailable = mIsItemUnAvailable;
        java.lang.Boolean isItemExpanded1 = mIsItemExpanded;
        java.lang.Integer position = mPosition;
        android.graphics.drawable.Drawable accordionTextExpandedAccordionTextCollapsedDrawable = null;

        if ((dirtyFlags & 0x21L) != 0) {



                // With a null store, every store-derived value stays null, so the texts and
                // background are cleared and the logo description falls back to the string
                // resource.
                if (Store != null) {
                    // read store.unAvailableItemText
                    storeUnAvailableItemText = Store.getUnAvailableItemText();
                    // read store.banner
                    storeBanner = Store.getBanner();
                    // read store.itemBackground()
                    storeItemBackground = Store.itemBackground();
                    // read store.messageBody
                    storeMessageBody = Store.getMessageBody();
                }
                // read store.banner != null
                boolean addressViewCanDeliverItemsStoreBannerNull = (storeBanner) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                // These extra local bits record which branch was taken; only the banner check
                // itself decides the description below.
                if(addressViewCanDeliverItemsStoreBannerNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read store.banner != null ? store.banner : @string/safeway
                store_banner_android_getBannerLogoDeliveryAndroidStringSafeway = addressViewCanDeliverItemsStoreBannerNull ? storeBanner : bannerLogoDelivery.getResources().getString(R.string.safeway);
        }
        // safeUnbox turns a null flag into false, so an expanded flag never set shows the down
        // arrow; for example, true gives the up arrow and null or false gives the down arrow.
        if ((dirtyFlags & 0x22L) != 0) {



                // read safeUnbox(isItemExpanded)
                boolean isItemExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isItemExpanded1);
            if((dirtyFlags & 0x22L) != 0) {
                if(isItemExpandedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if(isItemExpandedBoolean) {
                    accordionTextExpandedAccordionTextCollapsedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_up_arrow);
                } else {
                    accordionTextExpandedAccordionTextCollapsedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_down_arrow);
                }
        }
        // A null unavailable flag unboxes to false as well, and that one value drives both
        // visibility calls below.
        if ((dirtyFlags & 0x30L) != 0) {



                // read safeUnbox(isItemUnAvailable)
                isItemUnAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isItemUnAvailable);
        }

        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.accordionText, accordionTextExpandedAccordionTextCollapsedDrawable);
        }
        // The store-derived values are applied together, so the store-derived parts of the row
        // always come from the same store.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accordionText, storeUnAvailableItemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dugAddressContainer, storeItemBackground);
            this.messageBodyDelivery.setText(storeMessageBody);
            // Content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bannerLogoDelivery.setContentDescription(store_banner_android_getBannerLogoDeliveryAndroidStringSafeway);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.accordionText, isItemUnAvailableBoolean);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.unAvailableLayout, isItemUnAvailableBoolean);
        }
        // Runs only on the first pass or after invalidateAll, because mCallback294 never changes
        // and reads its data at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.dugAddressContainer, this.mCallback294);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // store
        com.dornerel.mcommerce.android.model.DugObject Store = mStore;
        // position
        int position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = (mItemClickListener) != (null);
        // itemClickListener
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener::onItemClicked
        if (itemClickListenerJavaLangObjectNull) {
            // A null listener makes the click do nothing; a null store is still passed along with
            // the current position.
            itemClickListener.onItemClicked(Store, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
