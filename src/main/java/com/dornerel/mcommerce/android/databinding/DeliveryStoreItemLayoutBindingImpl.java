/*
 * Binds one delivery-store row to a store object, its list position, a banner image resource and
 * an item click listener. Setters record a dirty bit and request a rebind. executeBindings takes
 * the mask and, when the store changes, derives four things: the radio button's checked state, the
 * progress bar's visibility, the logo's content description, and a message chosen by comparing the
 * current banner's name with the store's banner. While doing so it adds internal bits from 0x20 to
 * 0x100 to its local mask. These bits choose which message template is built. A row click calls
 * _internalCallbackOnClick, which passes the store and position to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DeliveryStoreItemLayoutBindingImpl extends DeliveryStoreItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline, the accordion text and the divider carry no expressions but still need
        // fields, so they are mapped to indexes 6 to 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.accordion_text, 7);
        sViewsWithIds.put(R.id.stroeItemDivider, 8);
    }
    // flags 0x1L store, 0x2L position, 0x4L bannerImage, 0x8L itemClickListener, 0x10L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback368;

    public DeliveryStoreItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 matches binding indexes 0 to 8: tagged views at 0 to 5 plus the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1704, 1201, 97 and 851 select store, position, banner image and listener. Position
        // and banner image arrive boxed, so a null Integer throws NullPointerException when
        // unboxed.
        if (1704 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setBannerImage((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1704);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setBannerImage(int BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask together under the lock keeps setter changes made
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        int position = mPosition;
        int bannerImage = mBannerImage;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        int currentBannerName = 0;
        boolean storeSelected = false;
        java.lang.String storeBanner = null;
        java.lang.String stringCurrentBannerName = null;
        boolean storeShowUnavailableItemsLoadProgressView = false;
        boolean storeBannerJavaLangObjectNull = false;
        boolean stringCurrentBannerNameEqualsStoreBanner = false;
        com.dornerel.coreui.util.Banners storeBanners = null;
        java.lang.String stringStoreBannersDisplayName = null;
        java.lang.String messageBodyDeliveryAndroidStringDeliveryBodySameBanner = null;
        java.lang.String messageBodyDeliveryAndroidStringDeliveryBodyDifferentBanner = null;
        java.lang.String bannerLogoDeliveryContentDescription = null;
        java.lang.String messageBodyDeliveryText = null;

        // 0x11 is the store bit 0x1 or the full-rebind bit 0x10. A position-only change (0x2)
        // refreshes no view, because position is read only when a click happens.
        if ((dirtyFlags & 0x11L) != 0) {

                // read Banners.getCurrentBanner().getBannerName()
                currentBannerName = com.dornerel.coreui.util.Banners.getCurrentBanner().getBannerName();

                if (store != null) {
                    // read store.showUnavailableItemsLoadProgressView()
                    storeShowUnavailableItemsLoadProgressView = store.showUnavailableItemsLoadProgressView();
                    // read store.banner
                    storeBanner = store.getBanner();
                    // read store.isSelected()
                    storeSelected = store.isSelected();
                }


                // read BannerUtils.getString(Banners.getCurrentBanner().getBannerName())
                stringCurrentBannerName = com.dornerel.mcommerce.android.util.BannerUtils.getString(currentBannerName);
                // read store.banner != null
                storeBannerJavaLangObjectNull = (storeBanner) != (null);
            // These bits go only into the local copy and record whether the store has a banner.
            if (storeBannerJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

                // If the current banner name resolves to null, the equality stays false and the
                // different-banner message is used. A null store banner also compares false.
                if (stringCurrentBannerName != null) {
                    // read BannerUtils.getString(Banners.getCurrentBanner().getBannerName()).equals(store.banner)
                    stringCurrentBannerNameEqualsStoreBanner = stringCurrentBannerName.equals(storeBanner);
                }
            // Exactly one of 0x40 (same banner) or 0x20 (different banner) is set, so the next
            // block formats only the message that will be shown.
            if (stringCurrentBannerNameEqualsStoreBanner) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Only the block above sets 0x20 or 0x40, so this runs only after a store or full-rebind
        // change.
        if ((dirtyFlags & 0x60L) != 0) {

                // read Banners.findByBannerName(getRoot().getContext(), store.banner)
                storeBanners = com.dornerel.coreui.util.Banners.findByBannerName(getRoot().getContext(), storeBanner);
                // read BannerUtils.getString(Banners.findByBannerName(getRoot().getContext(), store.banner).getDisplayName())
                stringStoreBannersDisplayName = com.dornerel.mcommerce.android.util.BannerUtils.getString(storeBanners != null ? storeBanners.getDisplayName() : 0);
            // For example, if the current banner string and store.banner are equal, 0x40 is set
            // and only the same-banner template is formatted with the store's display name.
            if ((dirtyFlags & 0x40L) != 0) {
                // read messageBodyDelivery.getResources().getString(R.string.delivery_body_same_banner, BannerUtils.getString(Banners.findByBannerName(getRoot().getContext(), store.banner).getDisplayName()))
                messageBodyDeliveryAndroidStringDeliveryBodySameBanner = messageBodyDelivery.getResources().getString(R.string.delivery_body_same_banner, stringStoreBannersDisplayName);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read messageBodyDelivery.getResources().getString(R.string.delivery_body_different_banner, BannerUtils.getString(Banners.findByBannerName(getRoot().getContext(), store.banner).getDisplayName()))
                messageBodyDeliveryAndroidStringDeliveryBodyDifferentBanner = messageBodyDelivery.getResources().getString(R.string.delivery_body_different_banner, stringStoreBannersDisplayName);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // read store.banner != null ? store.banner : @string/safeway
                bannerLogoDeliveryContentDescription = storeBannerJavaLangObjectNull ? storeBanner : bannerLogoDelivery.getResources().getString(R.string.safeway);
                // same banner message when the store belongs to the current banner, otherwise the different banner message
                messageBodyDeliveryText = stringCurrentBannerNameEqualsStoreBanner ? messageBodyDeliveryAndroidStringDeliveryBodySameBanner : messageBodyDeliveryAndroidStringDeliveryBodyDifferentBanner;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.bannerLogoDelivery.setContentDescription(bannerLogoDeliveryContentDescription);
            }
            // storeSelected stays false for a null store, so the radio button is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelectDelivery, storeSelected);
            this.messageBodyDelivery.setText(messageBodyDeliveryText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.progressBar, storeShowUnavailableItemsLoadProgressView);
        }
        // 0x14 is the banner-image bit 0x4 or a full rebind; the int is passed to the loadImage
        // adapter unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.bannerLogoDelivery, bannerImage);
        }
        // The row's click listener is attached only on a full rebind. The callback reads
        // mItemClickListener when the click happens, so a listener change (0x8) updates no view.
        if ((dirtyFlags & 0x10L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.storeItemLayout, mCallback368);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // store
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        // position
        int position = mPosition;
        // itemClickListener != null
        boolean javaLangObjectNullItemClickListener = false;
        // itemClickListener
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;



        // A click with no listener does nothing; the store may be null and the position is the
        // value held at click time.
        javaLangObjectNullItemClickListener = (itemClickListener) != (null);
        if (javaLangObjectNullItemClickListener) {




            itemClickListener.onItemClicked(store, position);
        }
    }

    private DeliveryStoreItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0 is the container, 1 to 5 are the views bound by expressions, and 6 to 8 come
        // from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The layout tags used to locate the views with expressions are cleared once they are
        // mapped.
        this.bannerLogoDelivery.setTag(null);
        this.btnSelectDelivery.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.messageBodyDelivery.setTag(null);
        this.progressBar.setTag(null);
        this.storeItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback368 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which alone satisfies every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

}
