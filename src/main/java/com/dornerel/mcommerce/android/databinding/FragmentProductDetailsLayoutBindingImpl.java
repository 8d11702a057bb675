/*
 * Binds the product details screen's views to a ProductDetailsFragment, a MainActivityViewModel
 * and a ProductDetailsViewModel, and passes the same three objects on to three included layouts:
 * two header variants and a schedule-and-save section. Setters and change callbacks only OR bits
 * into the shared mDirtyFlags word under the object lock and request a rebind. executeBindings
 * later takes and clears that word, reads only the values whose bits are set, and pushes them to
 * the views. Bit 0x200000 means rebind everything and is part of every mask, so invalidateAll,
 * called at the end of construction, drives a full first pass. A click on the return-product row
 * comes back through _internalCallbackOnClick to the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.gg.uma.api.util.Utils;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the callback listener so the single click callback created in the constructor, source
 * id 1, is delivered to _internalCallbackOnClick. mDirtyFlags starts at -1, but the constructor's
 * invalidateAll replaces it with 0x200000 before any binding runs.
 */
public class FragmentProductDetailsLayoutBindingImpl extends FragmentProductDetailsLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: for each container slot, the layout names, the binding slots
     * their bindings occupy and their layout resources.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found only by id; none of these views gets
     * a value bound in this class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to clReturnProduct only on a full rebind,
     * because the object never changes.
     */
    private final View.OnClickListener mReturnProductClickCallback;
    static {
        // 45 slots, indices 0 to 44, matching the count passed to mapBindings and the highest slot
        // read in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Container slot 8 holds both header variants, whose bindings land in slots 24 and 25;
        // both receive the same three variables in executeBindings.
        sIncludes.setIncludes(8, new String[]{"product_detail_header", "product_detail_header_redesign"}, new int[]{24, 25}, new int[]{com.dornerel.mcommerce.android.R.layout.product_detail_header, com.dornerel.mcommerce.android.R.layout.product_detail_header_redesign});
        // Container slot 9 holds the schedule-and-save layout, whose binding lands in slot 26.
        sIncludes.setIncludes(9, new String[]{"layout_schedule_and_save"}, new int[]{26}, new int[]{com.dornerel.mcommerce.android.R.layout.layout_schedule_and_save});
        // Slots 27 to 44 are plain id lookups; for example rootScrollLayout lands in slot 28,
        // which the constructor casts to NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 27);
        sViewsWithIds.put(R.id.rootScrollLayout, 28);
        sViewsWithIds.put(R.id.cv_ultra_skinny_banner_google, 29);
        sViewsWithIds.put(R.id.image_constraint_layout, 30);
        sViewsWithIds.put(R.id.guaranteed_fresh_icon, 31);
        sViewsWithIds.put(R.id.txt_return_product, 32);
        sViewsWithIds.put(R.id.txt_return_product_link, 33);
        sViewsWithIds.put(R.id.textNextScheduledOrderDateRelLayout, 34);
        sViewsWithIds.put(R.id.bottom_barrier, 35);
        sViewsWithIds.put(R.id.newOfferConstraintlayout, 36);
        sViewsWithIds.put(R.id.offerOnThis_section_header_compose_view, 37);
        sViewsWithIds.put(R.id.offerListRv, 38);
        sViewsWithIds.put(R.id.seperator_offers_product_details, 39);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 40);
        sViewsWithIds.put(R.id.offerlist_bottom_barrier, 41);
        sViewsWithIds.put(R.id.viewSeparatorCtaOffer, 42);
        sViewsWithIds.put(R.id.bottom_add_cta_top_barrier, 43);
        sViewsWithIds.put(R.id.stickyCTA, 44);
    }

    public FragmentProductDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and returns a 45-element array indexed by slot,
        // which the private constructor then casts into the typed fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, that onFieldChange dispatches
        // on. Each bindings element is cast to the type expected at its position, so the slot
        // numbers here must stay in step with the slot table and the layout.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[37]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding) bindings[24]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding) bindings[26]
            , (android.view.View) bindings[39]
            , (androidx.compose.ui.platform.ComposeView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[42]
            );
        // Clears the tag on each bound view after mapping. Included layouts are registered with
        // setContainedBinding instead.
        this.carouselView.setTag(null);
        this.clReturnProduct.setTag(null);
        this.guaranteedFreshLayout.setTag(null);
        this.guaranteedFreshTextView.setTag(null);
        this.imageProduct.setTag(null);
        this.imageProductCopy.setTag(null);
        this.imgMkpBannerImage.setTag(null);
        this.listTooltipView.setTag(null);
        this.mainLayout.setTag(null);
        this.mkpBannerLayout.setTag(null);
        this.mkpSoldAndShippedByText.setTag(null);
        this.multipleImgView.setTag(null);
        this.offerView.setTag(null);
        this.productDetailHeaderConstraintLayout.setTag(null);
        // Marks the included header binding as contained in this one.
        setContainedBinding(this.productDetailHeaderLayout);
        setContainedBinding(this.productDetailHeaderRedesign);
        this.productDetailsIngredientList.setTag(null);
        this.productImageGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.saveAndScheduleButton.setTag(null);
        this.scheduleAndSaveCtaConstraintLayout.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        this.textNextScheduledOrderDate.setTag(null);
        this.textNextScheduledOrderDatePds.setTag(null);
        this.txtMkpBannerSubTitle.setTag(null);
        this.txtMkpBannerTitle.setTag(null);
        this.viewSaperatorCarousel.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mReturnProductClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass applies every value, including the click
        // listener, which is wired only under bit 0x200000.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x200000. Every mask in executeBindings includes that bit, so
     * the next pass reads and applies all values. The three included bindings are invalidated too,
     * and requestRebind schedules the pass rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any individual bits set earlier; they add
                // nothing once the full-rebind bit is on.
                mDirtyFlags = 0x200000L;
        }
        productDetailHeaderLayout.invalidateAll();
        productDetailHeaderRedesign.invalidateAll();
        scheduleAndSaveCtsView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the three included bindings has changes not yet
     * applied. The flag check holds the lock because every writer of mDirtyFlags holds the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productDetailHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (productDetailHeaderRedesign.hasPendingBindings()) {
            return true;
        }
        if (scheduleAndSaveCtsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 677 is the fragment, 926 the main view model, 1888 the product
     * view model. Any other id returns false without touching state, so a caller can tell that
     * this layout has no such variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which gates the save-and-schedule label and the hand-off of the fragment to
     * the included bindings. The fragment is not registered for observation, so only another call
     * to this setter rebinds for it.
     */
    @Override
    public void setFragment(com.dornerel.mcommerce.android.ui.ProductDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 677 changed, then schedules a rebind.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Registers the main view model as observed local field 2, so its later whole-object changes
     * come back through onFieldChange and set the same bit 0x4 as this setter.
     */
    @Override
    public void setMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Registers the product view model as observed local field 4. Bit 0x10 is in every mask that
     * reads the view model, so replacing it refreshes every view it feeds, while single property
     * changes dirty narrower bits in onChangeViewModel.
     */
    @Override
    public void setViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel) {
        updateRegistration(4, Viewmodel);
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Forwards the same lifecycle owner to the three included bindings as well.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productDetailHeaderLayout.setLifecycleOwner(lifecycleOwner);
        productDetailHeaderRedesign.setLifecycleOwner(lifecycleOwner);
        scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field 0 to 4 to the handler for that object. Returning
     * true means a dirty bit was set and a rebind is wanted; unknown local ids and unknown
     * property ids return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetailHeaderRedesign((com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding) object, fieldId);
            case 1 :
                return onChangeProductDetailHeaderLayout((com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeScheduleAndSave((com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole included binding, counts; it sets bit 0x1.
     */
    private boolean onChangeProductDetailHeaderRedesign(com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding ProductDetailHeaderRedesign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the redesign header, using bit 0x2.
     */
    private boolean onChangeProductDetailHeaderLayout(com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding ProductDetailHeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the main view model sets bit 0x4, the same bit setMainViewModel
     * sets, so the label, the SNS date visibilities and the included bindings are refreshed.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the schedule-and-save binding, using bit 0x8.
     */
    private boolean onChangeScheduleAndSave(com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding ScheduleAndSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property id of the product view model to its own dirty bit, so a single
     * property change rebinds only the views that depend on it. For example, field 891 sets 0x40;
     * apart from the outer 0x3fffd0 gate, only mask 0x200050 tests that bit, so only the
     * rootLayout visibility is read again and reapplied. Field 0 sets 0x10, the same bit as
     * replacing the whole view model.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1241) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1146) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 992) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1145) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1915) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1433) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1331) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 967) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1913) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1890) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1235) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. It then computes into
     * locals only the values whose mask matches, applies them to views, and finally runs the
     * included bindings. Bits above 0x200000 are ORed into the local copy only, to record which
     * branch of a condition was taken so that a later step can read a value lazily; they never
     * reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock means a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every step of this pass sees the same objects
        // even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        // Each local keeps its initial value when its source object is null or its mask does not
        // match: null for text, false for booleans, 0 for int visibilities, which equals
        // View.VISIBLE, and 0 for padding.
        java.lang.String contentDescriptionForReturns1 = null;
        java.lang.String freshnessGuaranteedLabel = null;
        java.lang.String bannerImage1 = null;
        boolean saveSnsIntegration = false;
        int saveSnsGroupView = 0;
        int saveDeliveryDateNew = 0;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel = mViewModel;
        boolean pdpRedesignMultipleImagesVisibility = false;
        boolean productImageGroupVisibility = false;
        boolean marketPlaceEnableAndIsFromMarketPlace = false;
        java.util.List<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel> multipleImageList = null;
        java.lang.String sellerDescription = null;
        java.lang.String soldAndShippedByDescription = null;
        java.lang.String bannerTitle = null;
        java.lang.String mkpBannerSubTitle = null;
        boolean layoutVisibility = false;
        boolean viewSeparateCarouselVisibility = false;
        java.lang.String guaranteedFreshDescription = null;
        java.lang.String saveAndScheduleLabel = null;
        boolean fromMarketplace = false;
        boolean fromMarketplaceForReturns = false;
        int mkpBannerVisibility = 0;
        boolean pdpRedesignDotIndicatorVisibility = false;
        boolean productDetailsIngredientListVisibility = false;
        boolean carouselViewVisibility = false;
        boolean wineWalledGardenProgram = false;
        boolean wellNessTagsVisibility = false;
        java.lang.String productImageUrl = null;
        com.dornerel.mcommerce.android.model.ProductModel model = null;
        boolean isReturnVisible = false;
        boolean isMkpShippingReturnUpdateEnabled = false;
        boolean requiresReturn = false;
        int returnProductVisibility = 0;
        int listTooltipVisibility = 0;
        float scheduleAndSavePaddingBottom = 0.0f;
        // Runs on a full rebind or when the fragment or the main view model changed, since the
        // label depends on both. With no fragment, model stays null and is still passed to
        // saveAndScheduleBtnLabel; with no main view model, the label stays null.
        if ((dirtyFlags & 0x200024L) != 0) {

                if (fragment != null) {
                    // read fragment?.getProductModelFromObject()
                    model = fragment.getProductModelFromObject();
                }

                if (mainViewModel != null) {
                    // read mainViewModel?.saveAndScheduleBtnLabel(model, true)
                    saveAndScheduleLabel = mainViewModel.saveAndScheduleBtnLabel(model, true);
                }
        }
        // Reads the SNS integration flag and derives two opposite visibilities. Enabled gives
        // textNextScheduledOrderDate GONE and textNextScheduledOrderDatePds VISIBLE; disabled
        // gives the reverse, so exactly one of the two date views shows.
        if ((dirtyFlags & 0x200004L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel?.isSnsPDSIntegrationEnabled
                    saveSnsIntegration = mainViewModel.isSnsPDSIntegrationEnabled();
                }
            if((dirtyFlags & 0x200004L) != 0) {
                if(saveSnsIntegration) {
                        dirtyFlags |= 0x802000000L;
                }
                else {
                        dirtyFlags |= 0x401000000L;
                }
            }
                // read mainViewModel?.isSnsPDSIntegrationEnabled() ? View.GONE : View.VISIBLE
                saveSnsGroupView = ((saveSnsIntegration) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mainViewModel?.isSnsPDSIntegrationEnabled() ? View.VISIBLE : View.GONE
                saveDeliveryDateNew = ((saveSnsIntegration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image list has its own bit 0x200 and sits outside the outer view-model block, but
        // its mask still includes 0x10, so a new view model refreshes it.
        if ((dirtyFlags & 0x200210L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMultipleImageList()
                    multipleImageList = viewModel.getMultipleImageList();
                }
        }
        // Outer gate: bit 0x10, any property bit from 0x40 through 0x100000, or the full-rebind
        // bit. Bit 0x20 is excluded, so a fragment change alone skips every read below.
        if ((dirtyFlags & 0x3fffd0L) != 0) {

            // Only a whole view-model change or a full rebind refreshes these three values and the
            // guaranteed-fresh description built from the label; none of them has its own property
            // bit.
            if ((dirtyFlags & 0x200010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentDescriptionForReturns()
                        contentDescriptionForReturns1 = viewModel.getContentDescriptionForReturns();
                        // read viewModel.isMarketPlaceEnableAndIsFromMarketPlace()
                        marketPlaceEnableAndIsFromMarketPlace = viewModel.isMarketPlaceEnableAndIsFromMarketPlace();
                        // read viewModel.getFreshnessGuaranteedLabel()
                        freshnessGuaranteedLabel = viewModel.getFreshnessGuaranteedLabel();
                    }
                // read guaranteedFreshLayout.getResources().getString(R.string.guaranteed_fresh_layout_description, viewModel.getFreshnessGuaranteedLabel())
                guaranteedFreshDescription = guaranteedFreshLayout.getResources().getString(R.string.guaranteed_fresh_layout_description, freshnessGuaranteedLabel);
            }
            // Each block below pairs 0x200010 with one property bit. For example, 0x300010 adds
            // 0x100000, set by field 1235, so the ingredient-list value is read again on a whole
            // change or when that property alone changes.
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProductDetailsIngredientList()
                        productDetailsIngredientListVisibility = viewModel.getProductDetailsIngredientList();
                    }
            }
            if ((dirtyFlags & 0x240010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCarouselViewVisibility()
                        carouselViewVisibility = viewModel.getCarouselViewVisibility();
                    }
            }
            if ((dirtyFlags & 0x208010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBannerTitle()
                        bannerTitle = viewModel.getBannerTitle();
                    }
            }
            if ((dirtyFlags & 0x200410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPdpRedesignDotIndicatorVisibility()
                        pdpRedesignDotIndicatorVisibility = viewModel.getPdpRedesignDotIndicatorVisibility();
                    }
            }
            if ((dirtyFlags & 0x210010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMkpPdpBannerSubTitle()
                        mkpBannerSubTitle = viewModel.getMkpPdpBannerSubTitle();
                    }
            }
            if ((dirtyFlags & 0x280010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewSeparateCarouselVisibility()
                        viewSeparateCarouselVisibility = viewModel.getViewSeparateCarouselVisibility();
                    }
            }
            if ((dirtyFlags & 0x200050L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLayoutVisibility()
                        layoutVisibility = viewModel.getLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x204010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBannerImage()
                        bannerImage1 = viewModel.getBannerImage();
                    }
            }
            if ((dirtyFlags & 0x200110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPdpRedesignMultipleImagesVisibility()
                        pdpRedesignMultipleImagesVisibility = viewModel.getPdpRedesignMultipleImagesVisibility();
                    }
                // the single product image is shown only when the multiple image view is not
                productImageGroupVisibility = !pdpRedesignMultipleImagesVisibility;
            }
            if ((dirtyFlags & 0x200090L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProductImageUrl()
                        productImageUrl = viewModel.getProductImageUrl();
                    }
            }
            // Bits 0x800000 and 0x400000 record the result. 0x400000, set only for a
            // non-marketplace product, later enables the wine program read, so that flag is never
            // read for marketplace products.
            if ((dirtyFlags & 0x200810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFromMarketplace()
                        fromMarketplace = viewModel.isFromMarketplace();
                    }
                if((dirtyFlags & 0x200810L) != 0) {
                    if(fromMarketplace) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x200010L) != 0) {
                    if(fromMarketplace) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // the marketplace banner is hidden for products not from the marketplace
                mkpBannerVisibility = (((dirtyFlags & 0x200010L) != 0 && !fromMarketplace) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Reads isFromMarketplace a second time into a separate local, so the return row has
            // its own value under mask 0x202010. Bit 0x200000000, set only when the value is true,
            // is what later allows getRequiresReturn to be read.
            if ((dirtyFlags & 0x202010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFromMarketplace()
                        fromMarketplaceForReturns = viewModel.isFromMarketplace();
                    }
                if((dirtyFlags & 0x202010L) != 0) {
                    if(fromMarketplaceForReturns) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // offerView gets the inverse of the wellness-tag visibility: tags visible true gives
            // offerView false.
            if ((dirtyFlags & 0x220010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWellNessTagsVisibility()
                        wellNessTagsVisibility = viewModel.getWellNessTagsVisibility();
                    }
                // read !viewModel.getWellNessTagsVisibility()
                wellNessTagsVisibility = !wellNessTagsVisibility;
            }
            // The seller name is formatted into a string resource for the sold-and-shipped content
            // description; the resource is looked up even when the view model is null, with a null
            // name.
            if ((dirtyFlags & 0x201010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSellerName()
                    sellerDescription = viewModel.getSellerName();
                }

                // read mkpSoldAndShippedByText.getResources().getString(R.string.marketplace_pdp_sold_and_shipped_link, viewModel.getSellerName())
                soldAndShippedByDescription = mkpSoldAndShippedByText.getResources().getString(R.string.marketplace_pdp_sold_and_shipped_link, sellerDescription);
            }
        }
        // Reached only when the return-row mask matched and the product is from the marketplace.
        if ((dirtyFlags & 0x200000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRequiresReturn()
                    requiresReturn = viewModel.getRequiresReturn();
                }
        }
        // Reached only when the marketplace mask 0x200810 matched and isFromMarketplace was false.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWineWalledGardenProgram()
                    wineWalledGardenProgram = viewModel.getWineWalledGardenProgram();
                }
        }

        // Marketplace products skip the wine read above and are set to true here. For example, a
        // marketplace item gets listTooltipView GONE and a padding_24 bottom padding on the
        // schedule-and-save section; a non-marketplace item outside the wine program gets VISIBLE
        // and dimen_0_dp.
        if ((dirtyFlags & 0x200810L) != 0) {
            // marketplace products are treated like the wine walled garden program
            if (fromMarketplace) {
                wineWalledGardenProgram = true;
            }
            if((dirtyFlags & 0x200810L) != 0) {
                if(wineWalledGardenProgram) {
                        dirtyFlags |= 0x2008000000L;
                }
                else {
                        dirtyFlags |= 0x1004000000L;
                }
            }
            listTooltipVisibility = ((wineWalledGardenProgram) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if (wineWalledGardenProgram) {
                // read R.dimen.padding_24
                scheduleAndSavePaddingBottom = scheduleAndSaveCtaConstraintLayout.getResources().getDimension(R.dimen.padding_24);
            }
            else {
                // read R.dimen.dimen_0_dp
                scheduleAndSavePaddingBottom = scheduleAndSaveCtaConstraintLayout.getResources().getDimension(R.dimen.dimen_0_dp);
            }
        }

        // Derives the return-row visibility in steps, each narrowing the last. Trace: a
        // marketplace product requiring a return, with isHaggenBanner false and the feature flag
        // on, keeps returnProductVisibility at 0, View.VISIBLE. If any of these fails,
        // isMkpShippingReturnUpdateEnabled stays false and the row becomes GONE.
        if ((dirtyFlags & 0x202010L) != 0) {
            // returns apply only to marketplace products
            if (!fromMarketplaceForReturns) {
                requiresReturn = false;
            }
            if((dirtyFlags & 0x202010L) != 0) {
                if(requiresReturn) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

            // read viewModel.getRequiresReturn().and(!Utils.isHaggenBanner())
            isReturnVisible = ((requiresReturn) && (!Utils.isHaggenBanner()));

            if((dirtyFlags & 0x202010L) != 0) {
                if(isReturnVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            // The feature flag is consulted only for a row that would otherwise show.
            if (isReturnVisible) {
                // read UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()
                isMkpShippingReturnUpdateEnabled = UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled();
            }
            if((dirtyFlags & 0x202010L) != 0) {
                if(isMkpShippingReturnUpdateEnabled) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if (!isMkpShippingReturnUpdateEnabled) {
                returnProductVisibility = android.view.View.GONE;
            }
        }

        // Application phase: each block reuses the mask of the step that computed its value, so a
        // view is written only when its input may have changed.
        if ((dirtyFlags & 0x200024L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveAndScheduleButton, saveAndScheduleLabel);
        }
        if ((dirtyFlags & 0x240010L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.carouselView, carouselViewVisibility);
        }
        // Content descriptions are set only on SDK level 4 and above, where
        // View.setContentDescription exists. The three included bindings receive the view model
        // here and bind it when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x200010L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.clReturnProduct.setContentDescription(contentDescriptionForReturns1);
                this.guaranteedFreshLayout.setContentDescription(guaranteedFreshDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guaranteedFreshTextView, freshnessGuaranteedLabel);
            // The banner visibility computed earlier is applied only under this mask, so it is
            // written only on a whole view-model change or a full rebind.
            this.mkpBannerLayout.setVisibility(mkpBannerVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mkpSoldAndShippedByText, marketPlaceEnableAndIsFromMarketPlace);
            this.productDetailHeaderLayout.setViewModel(viewModel);
            this.productDetailHeaderRedesign.setViewModel(viewModel);
            this.scheduleAndSaveCtsView.setViewModel(viewModel);
        }
        // Tooltip visibility and bottom padding both come from the wine-program result and are
        // written together.
        if ((dirtyFlags & 0x200810L) != 0) {

            this.listTooltipView.setVisibility(listTooltipVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.scheduleAndSaveCtaConstraintLayout, scheduleAndSavePaddingBottom);
        }
        // Only the full-rebind bit wires the click listener, so it is attached on the first pass
        // and after invalidateAll, not on every property change.
        if ((dirtyFlags & 0x200000L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clReturnProduct, mReturnProductClickCallback);
        }
        // Writes the result of the return chain above; a value of 0 means VISIBLE.
        if ((dirtyFlags & 0x202010L) != 0) {

            this.clReturnProduct.setVisibility(returnProductVisibility);
        }
        // Both product image views get the same URL.
        if ((dirtyFlags & 0x200090L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.imageProduct, productImageUrl);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.imageProductCopy, productImageUrl);
        }
        if ((dirtyFlags & 0x204010L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgMkpBannerImage, bannerImage1);
        }
        if ((dirtyFlags & 0x201010L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mkpSoldAndShippedByText.setContentDescription(soldAndShippedByDescription);
            }
        }
        // Three separate masks feed multipleImgView, one each for the image list, the dot
        // indicator and the overall visibility, so each can update without the others.
        if ((dirtyFlags & 0x200210L) != 0) {

            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setMultipleImageList(this.multipleImgView, multipleImageList);
        }
        if ((dirtyFlags & 0x200410L) != 0) {

            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setDotIndicatorVisibility(this.multipleImgView, pdpRedesignDotIndicatorVisibility);
        }
        // Within this block, multipleImgView and productImageGroup always receive opposite
        // visibility values.
        if ((dirtyFlags & 0x200110L) != 0) {

            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setMultipleImageVisibility(this.multipleImgView, pdpRedesignMultipleImagesVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productImageGroup, productImageGroupVisibility);
        }
        if ((dirtyFlags & 0x220010L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offerView, wellNessTagsVisibility);
        }
        // A main view model change updates the included bindings and the two scheduled-order date
        // views together.
        if ((dirtyFlags & 0x200004L) != 0) {

            this.productDetailHeaderLayout.setMainViewModel(mainViewModel);
            this.productDetailHeaderRedesign.setMainViewModel(mainViewModel);
            this.scheduleAndSaveCtsView.setMainViewModel(mainViewModel);
            this.textNextScheduledOrderDate.setVisibility(saveSnsGroupView);
            this.textNextScheduledOrderDatePds.setVisibility(saveDeliveryDateNew);
        }
        // The fragment is handed to the three included bindings; in this layout it otherwise feeds
        // only the label and the click callback.
        if ((dirtyFlags & 0x200020L) != 0) {

            this.productDetailHeaderLayout.setFragment(fragment);
            this.productDetailHeaderRedesign.setFragment(fragment);
            this.scheduleAndSaveCtsView.setFragment(fragment);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productDetailsIngredientList, productDetailsIngredientListVisibility);
        }
        if ((dirtyFlags & 0x200050L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rootLayout, layoutVisibility);
        }
        if ((dirtyFlags & 0x210010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMkpBannerSubTitle, mkpBannerSubTitle);
        }
        if ((dirtyFlags & 0x208010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMkpBannerTitle, bannerTitle);
        }
        if ((dirtyFlags & 0x280010L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewSaperatorCarousel, viewSeparateCarouselVisibility);
        }
        // Included bindings run last, after their variables were set above, so they bind with this
        // pass's values.
        executeBindingsOn(productDetailHeaderLayout);
        executeBindingsOn(productDetailHeaderRedesign);
        executeBindingsOn(scheduleAndSaveCtsView);
    }
    /**
     * Receives clicks from the single callback, source id 1 on clReturnProduct; neither sourceId
     * nor the view is checked. The fragment is read once into a local. With no fragment set the
     * click does nothing; otherwise it calls navigateToMkpFaq.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.navigateToMkpFaq();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
