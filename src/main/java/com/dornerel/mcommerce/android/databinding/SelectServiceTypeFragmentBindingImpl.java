/*
 * Binds a service-type selection screen (delivery, pick-up, in-store) to a
 * SelectServiceTypeViewModel and a SelectServiceTypeFragment. Setters and view-model property
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits, reads only the getters whose bits are set, derives check marks, colors,
 * margins and the start-shopping button state, and pushes them to the views. Bits above 0x100000
 * never reach mDirtyFlags; they are set on the local copy to record which way a condition went, so
 * later steps know which extra getters to read. Taps on the cards, the zip field and the start
 * button reach the fragment through _internalCallbackOnClick, and zip text typed by the user flows
 * back through an inverse listener into setPickUpZipCode.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel;

import java.util.List;

public class SelectServiceTypeFragmentBindingImpl extends SelectServiceTypeFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id that have no bound expression get fixed slots 17 to 20 of the
        // 21-entry bindings array; the constructor casts every slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 17);
        sViewsWithIds.put(R.id.banner_logo, 18);
        sViewsWithIds.put(R.id.instore_title, 19);
        sViewsWithIds.put(R.id.layout_save, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback645;
    /**
     * Click listeners, one per source id; the names do not follow id order: mCallback644 is id 1,
     * 645 is id 2, 646 is id 3, 647 is id 4 and 648 is id 5, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback646;
    @Nullable
    private final android.view.View.OnClickListener mCallback647;
    @Nullable
    private final android.view.View.OnClickListener mCallback644;
    @Nullable
    private final android.view.View.OnClickListener mCallback648;
    // Inverse Binding Event Handlers
    private InverseBindingListener zipCodeEditTextvalueAttrChanged = new InverseBindingListener() {
        // Runs when the zip edit text reports a value change, after setValueChanged registers it
        // in the one-time setup block. It reads the current text through the custom adapter and
        // writes it into the view model, which completes the two-way binding. If no view model is
        // set yet, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPickUpZipCode()
            //         is viewModel.setPickUpZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPickUpZipCode(((java.lang.String) (callbackArg_0)));
            }
    }
    };

    /**
     * -1L sets every bit, so the binding counts as pending from the start; the constructor's
     * invalidateAll then replaces it with the single invalidate bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * 21 is the size of the bindings array; slots 0 to 20 match the casts in the private
     * constructor.
     */
    public SelectServiceTypeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SelectServiceTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the view model is the only one, registered
        // as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.deliveryZipcode.setTag(null);
        this.fulfilledBanner.setTag(null);
        this.fulfilledBannerLogo.setTag(null);
        this.howDoWantText.setTag(null);
        this.ivDeliverySelected.setTag(null);
        this.ivInstoreSelected.setTag(null);
        this.ivPickupSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupTitle.setTag(null);
        this.rvDugStores.setTag(null);
        this.startShopping.setTag(null);
        this.tvDeliveryNotAvailable.setTag(null);
        this.tvDugNotAvailable.setTag(null);
        this.typeDeliveryCard.setTag(null);
        this.typeInstoreCard.setTag(null);
        this.typePickupCard.setTag(null);
        this.zipCodeEditText.setTag(null);
        // Ties this binding to the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback645 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback646 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback647 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback644 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback648 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is part of every view-update mask in executeBindings and is the only
                // bit the one-time setup block tests, so a full invalidate refreshes every view
                // and re-attaches the static listeners and icon.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; with no included layouts there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 677 and 1888 are the same ids that setFragment and setViewModel pass to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment Fragment) {
        // The fragment bit 0x2 is left out of the 0x1ffffd mask in executeBindings and out of
        // every view mask, so a new fragment redraws nothing; the click handlers read mFragment
        // only when a tap arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel) {
        // Moves the property-change observer from any previous view model to this one under local
        // field id 0, which onFieldChange maps to onChangeViewModel; passing null just drops the
        // observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask except the one-time setup, so a new view model
            // refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; returning false for anything else means
        // nothing became dirty and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel ViewModel, int fieldId) {
        // Each view-model property id sets its own dirty bit, which executeBindings tests so that
        // it reads only the affected getters. fieldId 0 means the whole object changed and sets
        // the model bit 0x1, found in every view mask. An id not listed here falls through to
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1035) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1172) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    // Id 756 sets two bits at once: 0x200 drives the in-store check mark and 0x400
                    // the zip field visibility, so both refresh from one notification.
                    mDirtyFlags |= 0x600L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1646) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 911) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1491) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1173) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    // Ids 1173 and 755 (0x40000 and 0x80000) appear only in the 0x1c0041 group, so
                    // they recompute only the pick-up-store and start-button logic.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a property change arriving while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; every getter below is null-guarded, so with no
        // view model each value falls back to false, null or 0.
        SelectServiceTypeViewModel viewModel = mViewModel;
        String zipCodeErrorMessage = null;
        float deliveryTitleTopMargin = 0.0F;
        boolean pickUpStoreSelected;
        boolean noPickUpStoreSelected;
        boolean dugNotAvailable;
        int pickupTitleColor;
        boolean pickUpSelected;
        boolean notPickUpSelected;
        int bannerImage;
        int deliveryTitleColor;
        String pickUpZipCode;
        boolean zipCodeError;
        List<Object> storeList;
        String deliveryTitle;
        boolean deliveryNotAvailable;
        boolean deliveryEnabled;
        boolean showZipCodeStatus;
        String accountBanner;
        boolean nextButtonEnabled;
        boolean deliverySelected;
        boolean dugEnabled;
        int nextButtonColor;
        boolean showButton;
        boolean inStoreSelected;
        boolean loadingZipCodes;
        boolean offBannerCustomer;
        // 0x1ffffd covers every stored bit except the fragment bit 0x2; when only that bit is set,
        // all values take the defaults in the else branch and no view mask below matches.
        if ((dirtyFlags & 0x1ffffdL) != 0) {
            if ((dirtyFlags & 0x1c0041L) != 0) {
                if (viewModel != null) {
                    pickUpStoreSelected = viewModel.isPickUpStoreSelected();
                } else {
                    pickUpStoreSelected = false;
                }
                if ((dirtyFlags & 0x1c0041L) != 0) {
                    // These higher bits record a condition's outcome on the local copy only; later
                    // blocks test them to decide which further getters they need. For example,
                    // 0x800000000 (no pick-up store) lets the delivery block record its own
                    // outcome for deliveryReady.
                    if (pickUpStoreSelected) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                noPickUpStoreSelected = !pickUpStoreSelected;
                if ((dirtyFlags & 0x1c0041L) != 0) {
                    if (noPickUpStoreSelected) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                noPickUpStoreSelected = false;
                pickUpStoreSelected = false;
            }
            if ((dirtyFlags & 0x110001L) != 0) {
                if (viewModel != null) {
                    pickUpZipCode = viewModel.getPickUpZipCode();
                } else {
                    pickUpZipCode = null;
                }
                int zipCodeLength;
                if (pickUpZipCode != null) {
                    zipCodeLength = pickUpZipCode.length();
                } else {
                    zipCodeLength = 0;
                }
                // Worked cases: null or "1234" gives length 0 or 4, too short, so the next button
                // is disabled and ash; "12345" enables it in colorPrimary; "123456" is not too
                // short, so it is enabled, but not exactly 5 long, so it stays ash.
                boolean zipCodeTooShort = zipCodeLength < 5;
                boolean zipCodeComplete = zipCodeLength == 5;
                if ((dirtyFlags & 0x110001L) != 0) {
                    if (zipCodeTooShort) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x110001L) != 0) {
                    if (zipCodeComplete) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                nextButtonEnabled = !zipCodeTooShort;
                nextButtonColor = getColorFromResource(zipCodeEditText,
                        zipCodeComplete ? R.color.colorPrimary : R.color.ash);
            } else {
                pickUpZipCode = null;
                nextButtonColor = 0;
                nextButtonEnabled = false;
            }
            if ((dirtyFlags & 0x100081L) != 0) {
                if (viewModel != null) {
                    dugEnabled = viewModel.isDugEnabled();
                } else {
                    dugEnabled = false;
                }
                if ((dirtyFlags & 0x100081L) != 0) {
                    if (dugEnabled) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                dugNotAvailable = !dugEnabled;
                // The pick-up title is uma_primary_2 when pick-up is enabled and
                // colorSecondaryVariant otherwise; the not-available label gets the opposite flag.
                pickupTitleColor = getColorFromResource(pickupTitle,
                        dugEnabled ? R.color.uma_primary_2 : R.color.colorSecondaryVariant);
            } else {
                pickupTitleColor = 0;
                dugNotAvailable = false;
                dugEnabled = false;
            }
            if ((dirtyFlags & 0x100201L) != 0 && viewModel != null) {
                inStoreSelected = viewModel.isInStoreSelected();
            } else {
                inStoreSelected = false;
            }
            // 0x1007c1 covers every use of pickUpSelected; the three inner tests record separate
            // branch bits for the pick-up check mark (0x100181), the zip field visibility
            // (0x100501) and the start button text color (0x100341), because each needs different
            // follow-up reads.
            if ((dirtyFlags & 0x1007c1L) != 0) {
                if (viewModel != null) {
                    pickUpSelected = viewModel.isPickUpSelected();
                } else {
                    pickUpSelected = false;
                }
                if ((dirtyFlags & 0x100181L) != 0) {
                    if (pickUpSelected) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x100501L) != 0) {
                    if (pickUpSelected) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x100341L) != 0) {
                    notPickUpSelected = !pickUpSelected;
                    if ((dirtyFlags & 0x100341L) != 0) {
                        if (notPickUpSelected) {
                            dirtyFlags |= 0x4000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000000L;
                        }
                    }
                } else {
                    notPickUpSelected = false;
                }
            } else {
                pickUpSelected = false;
                notPickUpSelected = false;
            }
            if ((dirtyFlags & 0x101001L) != 0 && viewModel != null) {
                zipCodeError = viewModel.getZipCodeError();
            } else {
                zipCodeError = false;
            }
            // This block must run after the pick-up-store and pick-up blocks: the 0x4000801000000
            // test reads branch bits they just set (no pick-up store, or pick-up not selected)
            // before recording whether delivery is selected for the deliveryReady step.
            if ((dirtyFlags & 0x100041L) != 0) {
                if (viewModel != null) {
                    deliverySelected = viewModel.isDeliverySelected();
                } else {
                    deliverySelected = false;
                }
                if ((dirtyFlags & 0x4000801000000L) != 0) {
                    if (deliverySelected) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                deliverySelected = false;
            }
            if ((dirtyFlags & 0x120001L) != 0 && viewModel != null) {
                storeList = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
            } else {
                storeList = null;
            }
            if ((dirtyFlags & 0x100021L) != 0) {
                if (viewModel != null) {
                    accountBanner = viewModel.getAccountBanner();
                } else {
                    accountBanner = null;
                }
                // The resource id from BannerUtils becomes the banner logo image, and the raw
                // banner string becomes its content description.
                bannerImage = BannerUtils.getBannerImage(accountBanner);
            } else {
                accountBanner = null;
                bannerImage = 0;
            }
            if ((dirtyFlags & 0x100011L) != 0 && viewModel != null) {
                deliveryTitle = viewModel.getDeliveryTitle();
            } else {
                deliveryTitle = null;
            }
            if ((dirtyFlags & 0x100005L) != 0) {
                if (viewModel != null) {
                    deliveryEnabled = viewModel.isDeliveryEnabled();
                } else {
                    deliveryEnabled = false;
                }
                if ((dirtyFlags & 0x100005L) != 0) {
                    if (deliveryEnabled) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                deliveryNotAvailable = !deliveryEnabled;
                // The delivery title color and not-available label follow deliveryEnabled like
                // pick-up: uma_primary_2 when enabled, colorSecondaryVariant otherwise, and the
                // card's clickable state follows the same flag.
                deliveryTitleColor = getColorFromResource(deliveryZipcode,
                        deliveryEnabled ? R.color.uma_primary_2 : R.color.colorSecondaryVariant);
            } else {
                deliveryTitleColor = 0;
                deliveryNotAvailable = false;
                deliveryEnabled = false;
            }
            if ((dirtyFlags & 0x108001L) != 0 && viewModel != null) {
                showButton = viewModel.getShowButton();
            } else {
                showButton = false;
            }
            if ((dirtyFlags & 0x102001L) != 0 && viewModel != null) {
                showZipCodeStatus = viewModel.getShowZipCodeStatus();
            } else {
                showZipCodeStatus = false;
            }
            if ((dirtyFlags & 0x100801L) != 0 && viewModel != null) {
                zipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
            }
            if ((dirtyFlags & 0x100009L) != 0) {
                if (viewModel != null) {
                    offBannerCustomer = viewModel.isOffBannerCustomer();
                } else {
                    offBannerCustomer = false;
                }
                if ((dirtyFlags & 0x100009L) != 0) {
                    if (offBannerCustomer) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // Off-banner customers get margin_16 above the delivery title and the fulfilled
                // banner and logo are given true for visibility; everyone else gets margin_24 and
                // false.
                deliveryTitleTopMargin = deliveryZipcode.getResources()
                        .getDimension(offBannerCustomer ? R.dimen.margin_16 : R.dimen.margin_24);
            } else {
                deliveryTitleTopMargin = 0.0F;
                offBannerCustomer = false;
            }
            if ((dirtyFlags & 0x104001L) != 0 && viewModel != null) {
                loadingZipCodes = viewModel.getLoadingZipCodes();
            } else {
                loadingZipCodes = false;
            }
        } else {
            accountBanner = null;
            deliveryTitle = null;
            storeList = null;
            zipCodeErrorMessage = null;
            pickUpZipCode = null;
            noPickUpStoreSelected = false;
            pickupTitleColor = 0;
            nextButtonColor = 0;
            nextButtonEnabled = false;
            dugNotAvailable = false;
            deliveryTitleColor = 0;
            showButton = false;
            loadingZipCodes = false;
            inStoreSelected = false;
            pickUpSelected = false;
            pickUpStoreSelected = false;
            dugEnabled = false;
            notPickUpSelected = false;
            deliverySelected = false;
            bannerImage = 0;
            offBannerCustomer = false;
            zipCodeError = false;
            deliveryNotAvailable = false;
            deliveryEnabled = false;
            showZipCodeStatus = false;
        }
        boolean inStoreSelectedWithoutPickUp;
        // Second stage: values needed only because of a branch taken above are read here when
        // their own property bit was not dirty. Example: if only id 1172 fired (0x100),
        // pickUpSelected is read, a true value sets 0x400000, and dugEnabled, still at its false
        // default because 0x100081 was not dirty, is fetched here for the pick-up check mark.
        if ((dirtyFlags & 0x4002801400000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                if (viewModel != null) {
                    dugEnabled = viewModel.isDugEnabled();
                }
                if ((dirtyFlags & 0x100081L) != 0) {
                    if (dugEnabled) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
            }
            // Set only when pick-up is not selected, so the in-store flag affects the zip field
            // only in that case.
            if ((dirtyFlags & 0x2000000000L) != 0 && viewModel != null) {
                inStoreSelectedWithoutPickUp = viewModel.isInStoreSelected();
            } else {
                inStoreSelectedWithoutPickUp = false;
            }
            // deliverySelected is re-read when a branch bit demands it but 0x100041 was not dirty,
            // for example when only id 1173 fired.
            if ((dirtyFlags & 0x4000801000000L) != 0) {
                if (viewModel != null) {
                    deliverySelected = viewModel.isDeliverySelected();
                }
                if ((dirtyFlags & 0x4000801000000L) != 0) {
                    if (deliverySelected) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
        } else {
            inStoreSelectedWithoutPickUp = false;
        }
        boolean pickUpCheckVisible;
        if ((dirtyFlags & 0x100181L) != 0) {
            // The pick-up check mark shows only when pick-up is both selected and enabled.
            pickUpCheckVisible = pickUpSelected ? dugEnabled : false;
        } else {
            pickUpCheckVisible = false;
        }
        boolean zipCodeVisible;
        if ((dirtyFlags & 0x100501L) != 0) {
            // The zip field shows when pick-up is selected or, failing that, when in-store is
            // selected.
            zipCodeVisible = pickUpSelected ? true : inStoreSelectedWithoutPickUp;
        } else {
            zipCodeVisible = false;
        }
        // first !isLakePowell(), then narrowed to a usable delivery selection
        boolean deliveryReady;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            deliveryReady = !(viewModel != null ? viewModel.isLakePowell() : false);
        } else {
            deliveryReady = false;
        }
        boolean noDeliveryReady;
        if ((dirtyFlags & 0x4000801000000L) != 0) {
            // After this, deliveryReady equals deliverySelected and not isLakePowell; example:
            // delivery selected with isLakePowell false gives true, any other pair gives false.
            if (!deliverySelected) {
                deliveryReady = false;
            }
            // noDeliveryReady is kept only for the two uses that asked for it: no pick-up store
            // selected (0x1000000) and pick-up not selected (0x4000000000000).
            if ((dirtyFlags & 0x4000001000000L) != 0) {
                noDeliveryReady = !deliveryReady;
            } else {
                noDeliveryReady = false;
            }
        } else {
            noDeliveryReady = false;
            deliveryReady = false;
        }
        boolean nothingSelected;
        // nothingSelected is true when there is neither a pick-up store nor a usable delivery;
        // e.g. no store, delivery selected and isLakePowell true gives true.
        if ((dirtyFlags & 0x1c0041L) != 0) {
            if (noPickUpStoreSelected) {
                nothingSelected = noDeliveryReady;
            } else {
                nothingSelected = false;
            }
            // from here on: a pick-up store or a usable delivery is selected
            if (pickUpStoreSelected) {
                deliveryReady = true;
            }
            if ((dirtyFlags & 0x1c0041L) != 0) {
                if (nothingSelected) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x1c0041L) != 0) {
                if (deliveryReady) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            nothingSelected = false;
            deliveryReady = false;
        }
        // After this, noDeliveryReady means pick-up is not selected and delivery is not usable; it
        // uses the value computed before a selected pick-up store forced deliveryReady to true.
        if ((dirtyFlags & 0x100341L) != 0) {
            if (!notPickUpSelected) {
                noDeliveryReady = false;
            }
            if ((dirtyFlags & 0x100341L) != 0) {
                if (noDeliveryReady) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            noDeliveryReady = false;
        }
        boolean inStoreNotSelected;
        // In-store selection is re-read here because its own bit 0x200 may not have been dirty.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                inStoreSelected = viewModel.isInStoreSelected();
            }
            inStoreNotSelected = !inStoreSelected;
        } else {
            inStoreNotSelected = false;
        }
        boolean inStoreRunStoreSelected;
        boolean inStoreRunNotSelected;
        // The in-store-run store flag is needed only when nothing is selected (0x400000000) or
        // deliveryReady is false (0x20000000); in every other case the button is already enabled.
        if ((dirtyFlags & 0x420000000L) != 0) {
            if (viewModel != null) {
                inStoreRunStoreSelected = viewModel.getInStoreRunStoreSelected();
            } else {
                inStoreRunStoreSelected = false;
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                inStoreRunNotSelected = !inStoreRunStoreSelected;
            } else {
                inStoreRunNotSelected = false;
            }
        } else {
            inStoreRunStoreSelected = false;
            inStoreRunNotSelected = false;
        }
        int startShoppingTextColor;
        if ((dirtyFlags & 0x100341L) != 0) {
            // The start text is charcoal only when pick-up, a usable delivery and in-store are all
            // unselected; otherwise it is app_background_white.
            if (!noDeliveryReady) {
                inStoreNotSelected = false;
            }
            if ((dirtyFlags & 0x100341L) != 0) {
                if (inStoreNotSelected) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            startShoppingTextColor = getColorFromResource(startShopping,
                    inStoreNotSelected ? R.color.charcoal : R.color.app_background_white);
        } else {
            startShoppingTextColor = 0;
        }
        int startShoppingBackgroundColor;
        boolean startShoppingEnabled;
        if ((dirtyFlags & 0x1c0041L) != 0) {
            // Worked case: a selected pick-up store forces deliveryReady true, so the button
            // enables whatever delivery says; with no store and delivery selected but isLakePowell
            // true, it enables only if getInStoreRunStoreSelected is true.
            startShoppingEnabled = deliveryReady ? true : inStoreRunStoreSelected;
            // The background is light_gray_rect_color only when nothing is selected and no
            // in-store-run store is chosen, otherwise colorPrimary; since deliveryReady false
            // already implies nothingSelected, the gray background appears exactly when the button
            // is disabled.
            if (!nothingSelected) {
                inStoreRunNotSelected = false;
            }
            if ((dirtyFlags & 0x1c0041L) != 0) {
                if (inStoreRunNotSelected) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            startShoppingBackgroundColor = getColorFromResource(startShopping,
                    inStoreRunNotSelected ? R.color.light_gray_rect_color : R.color.colorPrimary);
        } else {
            startShoppingBackgroundColor = 0;
            startShoppingEnabled = false;
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            CustomBindingAdapters.setTopMargin(this.deliveryZipcode, deliveryTitleTopMargin);
            CustomBindingAdaptersKt.setVisibility(this.fulfilledBanner, offBannerCustomer);
            CustomBindingAdaptersKt.setVisibility(this.fulfilledBannerLogo, offBannerCustomer);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryZipcode, deliveryTitle);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            this.deliveryZipcode.setTextColor(deliveryTitleColor);
            CustomBindingAdaptersKt.setVisibility(this.tvDeliveryNotAvailable, deliveryNotAvailable);
            // ViewBindingAdapter.setOnClick attaches the listener and sets clickable from
            // deliveryEnabled, so a disabled delivery card does not react to taps.
            ViewBindingAdapter.setOnClick(this.typeDeliveryCard, mCallback644, deliveryEnabled);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.fulfilledBannerLogo.setContentDescription(accountBanner);
            }
            CustomBindingAdapters.setImageViewResource(this.fulfilledBannerLogo, bannerImage);
        }
        // Only the invalidate bit reaches this block, so the announcements, click listeners,
        // search icon and inverse listener are attached once per full invalidate, not on each
        // property change.
        if ((dirtyFlags & 0x100000L) != 0) {
            CustomBindingAdaptersKt.addHeaderAnnounce(this.howDoWantText, true);
            this.startShopping.setOnClickListener(mCallback648);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.typeDeliveryCard, true);
            this.typeInstoreCard.setOnClickListener(mCallback646);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.typeInstoreCard, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.typePickupCard, true);
            CustomFormEditTextBindingAdaptersKt.setOnClick(this.zipCodeEditText, mCallback647);
            this.zipCodeEditText.setNextButtonIcon(AppCompatResources.getDrawable(this.zipCodeEditText.getContext(),
                    R.drawable.ic_search_white));
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ivDeliverySelected, deliverySelected);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ivInstoreSelected, inStoreSelected);
        }
        if ((dirtyFlags & 0x100181L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ivPickupSelected, pickUpCheckVisible);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            this.pickupTitle.setTextColor(pickupTitleColor);
            CustomBindingAdaptersKt.setVisibility(this.tvDugNotAvailable, dugNotAvailable);
            ViewBindingAdapter.setOnClick(this.typePickupCard, mCallback645, dugEnabled);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            // The combined delivery and pick-up store list feeds the store RecyclerView and is
            // refreshed when id 388 (0x20000) fires.
            BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, storeList);
        }
        if ((dirtyFlags & 0x1c0041L) != 0) {
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable so it can
            // serve as the background.
            ViewBindingAdapter.setBackground(this.startShopping, Converters.convertColorToDrawable(startShoppingBackgroundColor));
            this.startShopping.setEnabled(startShoppingEnabled);
        }
        if ((dirtyFlags & 0x100341L) != 0) {
            this.startShopping.setTextColor(startShoppingTextColor);
        }
        if ((dirtyFlags & 0x100501L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.zipCodeEditText, zipCodeVisible);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, zipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, zipCodeError);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipCodeEditText, showZipCodeStatus);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setLoading(this.zipCodeEditText, loadingZipCodes);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowButton(this.zipCodeEditText, showButton);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            this.zipCodeEditText.setNextButtonColor(nextButtonColor);
            CustomBindingAdaptersKt.setNextButtonEnabled(this.zipCodeEditText, nextButtonEnabled);
            // Button color and enabled state come from the same zip length as the value written
            // here, so the three stay consistent.
            CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, pickUpZipCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids match the constructor's listeners; each case copies mFragment into a local
        // and does nothing if no fragment has been set, so taps before setFragment are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Cases 1 to 3 share selectServiceType and pass the tapped card, so the
                    // fragment tells the service types apart by the view it receives.
                    fragment.selectServiceType(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.selectServiceType(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.selectServiceType(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {






                    // Id 4 comes from the zip field's click hook and starts zip validation instead
                    // of a selection.
                    fragment.validateZipCode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Id 5 is the start-shopping button; a disabled Button delivers no clicks, so
                    // this runs only when executeBindings enabled it.
                    fragment.startShopping();
                }
                break;
            }
        }
    }
}
