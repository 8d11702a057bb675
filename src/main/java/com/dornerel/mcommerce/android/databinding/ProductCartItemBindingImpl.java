/*
 * Binds one shopping-cart row to a ProductModel, its list position and a MainActivityViewModel,
 * using the Android data binding library, and nests a bogo_product_redesign binding inside it.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits and updates only the views that depend on the changed
 * inputs. Changes to the view model and to the nested binding come in through onFieldChange and
 * set bits the same way. Taps on three views are routed through numbered click callbacks into
 * _internalCallbackOnClick, which calls the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelForView;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * The Listener interface lets the three OnClickListener objects created in the constructor report
 * back with their numeric source id, which _internalCallbackOnClick switches on.
 */
public class ProductCartItemBindingImpl extends ProductCartItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Index 1 of the bindings array, the item's parent layout, includes bogo_product_redesign; its
     * binding is placed at index 18 and handed to the superclass as bogoLayout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up only by id and have no bound expressions, mapped to bindings-array
     * slots 19 to 31; mapBindings fills those slots so the constructor can cast them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[] {"bogo_product_redesign"}, new int[] {18}, new int[] {R.layout.bogo_product_redesign});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_item_underlay, 19);
        sViewsWithIds.put(R.id.remove_cart_item, 20);
        sViewsWithIds.put(R.id.cart_item_overlay, 21);
        sViewsWithIds.put(R.id.backgroundView, 22);
        sViewsWithIds.put(R.id.tvNotesTitle, 23);
        sViewsWithIds.put(R.id.labelForNote, 24);
        sViewsWithIds.put(R.id.tv_character_count, 25);
        sViewsWithIds.put(R.id.tvSubstitutionsTitle, 26);
        sViewsWithIds.put(R.id.rb_same_brand, 27);
        sViewsWithIds.put(R.id.rb_same_size, 28);
        sViewsWithIds.put(R.id.rb_no_sub, 29);
        sViewsWithIds.put(R.id.buttonSave, 30);
        sViewsWithIds.put(R.id.barrier3, 31);
    }
    /**
     * Each of the three listener fields is created once in the constructor and is attached to its
     * view only during a full rebind (dirty bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback429;
    @Nullable
    private final android.view.View.OnClickListener mCallback428;
    @Nullable
    private final android.view.View.OnClickListener mCallback430;

    public ProductCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 32-slot array (indices 0 to 31) and uses
        // sIncludes and sViewsWithIds to place each view; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProductCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observed local fields, matching the two cases in
        // onFieldChange: id 0 for bogoLayout and id 1 for the view model.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[30]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[10]
            , (com.dornerel.mcommerce.android.customviews.CartCouponView) bindings[9]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RadioGroup) bindings[15]
            , (com.dornerel.coreui.customviews.StepperView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the included binding as a child so that its changes arrive in onFieldChange
        // with local id 0.
        setContainedBinding(this.bogoLayout);
        // Tags were used to locate views during mapBindings; clearing them leaves the views with
        // no tag once the binding owns them.
        this.buttonCancel.setTag(null);
        this.cartItemLayout.setTag(null);
        this.description.setTag(null);
        this.dividerLine.setTag(null);
        this.etNote.setTag(null);
        this.group.setTag(null);
        this.image.setTag(null);
        this.itemParentLayout.setTag(null);
        this.noSubstitutionCheckbox.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.rgSubstitution.setTag(null);
        this.stepper.setTag(null);
        this.tvPreferences.setTag(null);
        this.tvRemove.setTag(null);
        this.tvViewNoItemRedesign.setTag(null);
        this.tvViewSimilarRedesign.setTag(null);
        this.warningTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback429 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback428 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback430 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Sets dirty bit 0x40 so the first executeBindings runs every branch, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask that executeBindings tests (0x44, 0x58, 0x66), so
                // a full invalidation recomputes everything. It replaces any earlier bits rather
                // than OR-ing them in.
                mDirtyFlags = 0x40L;
        }
        // The nested binding is invalidated as well, because its own state is not covered by this
        // binding's flags.
        bogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if either this binding or the included bogoLayout binding has dirty
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare. For example, setVariable(1201, 5) calls setPosition(5) and returns true, while
        // an unknown id changes nothing.
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (186 == variableId) {
            // The Integer is auto-unboxed into the int setter, so a null value here throws
            // NullPointerException.
            setCartItemFirstPosition((java.lang.Integer) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Product changes set bit 0x4, which falls under masks 0x44 and 0x66, so almost every view
        // in the row is recomputed.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setCartItemFirstPosition(int CartItemFirstPosition) {
        // Bits 0x8 and 0x10 from the two position setters are covered only by mask 0x58, so
        // changing either one redoes just the image's top-margin calculation.
        this.mCartItemFirstPosition = CartItemFirstPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // updateRegistration(1, ...) stops observing any previous view model and observes the new
        // one, so its property changes reach onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x66 only, so a new view model recomputes only the
            // substitution checkbox and preferences visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included layout's lifecycle-aware bindings tied to the
        // same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        bogoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding; any other
        // slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeBogoLayout((com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBogoLayout(com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding BogoLayout, int fieldId) {
        // Only field id 0 from the nested binding marks this binding dirty (bit 0x1); other field
        // ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as setViewModel. Field id 754 sets bit 0x20, which is also
        // inside mask 0x66, so either change reruns the substitution-visibility logic.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 754) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel product = mProduct;
        int cartItemFirstPosition = mCartItemFirstPosition;
        int position = mPosition;
        MainActivityViewModel viewModel = mViewModel;
        double productPrice = 0;
        String productPriceUnit = null;
        List<OfferObject> productOffers = null;
        String productSubstitutionValue = null;
        String productImageUrl = null;
        String productDescription = null;
        String productWeightString = null;
        boolean productShowApprox = false;
        String productComment = null;
        Boolean productShowProp65Text = null;
        String productPromoDescription = null;
        int productMaxQty = 0;
        int productQty = 0;
        String productWeightDescription = null;
        Double productOriginalPrice = null;
        boolean productNoSubstitutionChecked = false;
        boolean productPreferenceViewExpanded = false;
        boolean productBogoAvailable = false;
        int unavailabilityMessageVisibilityForCart = 0;
        String unavailabilityMessageForCart = null;
        boolean productShowDivider = false;
        boolean productPriceNotZero = false;
        boolean productPriceIsZero = false;
        boolean productPriceGreaterThanZero = false;
        String contentDescItemRemove = null;
        boolean productWeightStringNull = false;
        boolean productCommentNull = false;
        boolean productWeightDescriptionNull = false;
        boolean productPreferenceViewCollapsed = false;
        Drawable warningDrawable = null;
        boolean productHasOffers = false;
        boolean toShowSubstitutionAndPrefs = false;
        float productCartItemFirstPositionMarginTop = 0f;

        // Mask 0x66 is any change to the product, the view model, the view model's field 754, or a
        // full invalidation. The inner 0x44 block reads the product only when the product itself
        // changed or everything is being rebound.
        if ((dirtyFlags & 0x66L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                ProductModelForView productModelForView = null;
                Boolean productShowProp65Icon = null;
                // With a null product every field keeps its default (0, false or null), and the
                // helpers below still receive the null product.
                if (product != null) {
                    productModelForView = product.getProductModelForView();
                    productPrice = product.getPrice();
                    productPriceUnit = product.getPriceUnit();
                    productOffers = product.getOffers();
                    productSubstitutionValue = product.getSubstitutionValue();
                    productShowProp65Icon = product.getShowProp65Icon();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productWeightString = product.getWeightString();
                    productShowApprox = product.getShowApprox();
                    productComment = product.getComment();
                    productShowProp65Text = product.getShowProp65Text();
                    productPromoDescription = product.getPromoDescription();
                    productMaxQty = product.getMaxQty();
                    productQty = product.getQty();
                    productWeightDescription = product.getWeightDescription();
                    productOriginalPrice = product.getOriginalPrice();
                    productNoSubstitutionChecked = product.getNoSubstitutionChecked();
                    productPreferenceViewExpanded = product.getPreferenceViewExpanded();
                    productBogoAvailable = product.getBogoAvailable();
                }
                unavailabilityMessageVisibilityForCart = ProductModelKt.getUnavailabilityMessageVisibilityForCart(product);
                unavailabilityMessageForCart = ProductModelKt.getUnavailabilityMessageForCart(product);
                // Without a ProductModelForView the divider flag falls back to false.
                productShowDivider = productModelForView != null ? productModelForView.getShowDivider() : false;
                productPriceNotZero = productPrice != 0;
                productPriceIsZero = productPrice == 0;
                productPriceGreaterThanZero = productPrice > 0;
                // safeUnbox maps a null Boolean to false, so a missing flag means no prop 65 icon.
                boolean showProp65Icon = ViewDataBinding.safeUnbox(productShowProp65Icon);
                // Builds the remove button's accessibility text from a format string, the
                // localized "remove" word and the product description. The description can be null
                // at this point.
                contentDescItemRemove = String.format(tvRemove.getResources().getString(R.string.contentDescItemRemove),
                        tvRemove.getResources().getString(R.string.remove), productDescription);
                productWeightStringNull = productWeightString == null;
                productCommentNull = productComment == null;
                productWeightDescriptionNull = productWeightDescription == null;
                productPreferenceViewCollapsed = !productPreferenceViewExpanded;

                // These branches set extra bits in the local dirtyFlags copy to record which case
                // was chosen. Later steps read some of them: 0x200000/0x400000 for expanded or
                // collapsed, 0x2000/0x4000 for offers, and 0x800/0x1000 for the substitution
                // decision.
                if((dirtyFlags & 0x44L) != 0) {
                    if(showProp65Icon) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(productWeightStringNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(productCommentNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(productWeightDescriptionNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(productPreferenceViewCollapsed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // A null offers list is not treated as empty, so productHasOffers is true when
                // offers is null as well as when it is non-empty.
                boolean productOffersEmpty = productOffers != null ? productOffers.isEmpty() : false;
                warningDrawable = showProp65Icon
                        ? AppCompatResources.getDrawable(warningTv.getContext(), R.drawable.prop_65_warning) : null;
                productHasOffers = !productOffersEmpty;
                if((dirtyFlags & 0x44L) != 0) {
                    if(productHasOffers) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Evaluated for any 0x66 change, not only product changes, because the result is
            // combined with the view model's edit mode further down.
            toShowSubstitutionAndPrefs = ProductModelKt.isToShowSubstitutionAndPrefs(product);
            if((dirtyFlags & 0x66L) != 0) {
                if(toShowSubstitutionAndPrefs) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Only the position inputs or a full rebind reach here. Example: position 0 and
        // cartItemFirstPosition 0 select margin_8; position 2 with first position 0 selects
        // margin_24.
        if ((dirtyFlags & 0x58L) != 0) {
                // the first cart item gets a smaller top margin
                boolean productCartItemFirstPositionProductPosition = (position) == (cartItemFirstPosition);
                if((dirtyFlags & 0x58L) != 0) {
                    if(productCartItemFirstPositionProductPosition) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            if(productCartItemFirstPositionProductPosition) {
                productCartItemFirstPositionMarginTop = image.getResources().getDimension(R.dimen.margin_8);
            }
            else {
                productCartItemFirstPositionMarginTop = image.getResources().getDimension(R.dimen.margin_24);
            }
        }

        String weightText = null;
        String commentText = null;
        String weightDescriptionText = null;
        if ((dirtyFlags & 0x44L) != 0) {
            // Null weight, comment or weight-description strings become empty text, so the views
            // show nothing rather than keeping stale text.
            weightText = productWeightStringNull ? "" : productWeightString;
            commentText = productCommentNull ? "" : productComment;
            weightDescriptionText = productWeightDescriptionNull ? "" : productWeightDescription;
        }

        boolean productDescriptionNull = false;
        // Bits 0x200000/0x400000 are set whenever the product block ran, so this re-reads the
        // description for the preferences accessibility text.
        if ((dirtyFlags & 0x600000L) != 0) {
            if (product != null) {
                productDescription = product.getDescription();
            }
            productDescriptionNull = productDescription == null;
            if((dirtyFlags & 0x600000L) != 0) {
                if(productDescriptionNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // Bit 0x4000 means the product counts as having offers. The offer view is shown only when
        // that bit is set and the price is above zero; for example, offers present at price 0 keep
        // it hidden.
        boolean offerPriceGreaterThanZero = (dirtyFlags & 0x4000L) != 0 && productPrice > 0;
        // When the product helper says not to show substitutions (bit 0x800), the view model's
        // edit mode decides instead, and false is used if there is no view model. A true result
        // from the helper always wins.
        boolean showSubstitutionAndPrefs = ((dirtyFlags & 0x800L) != 0 && viewModel != null) ? viewModel.isInEditMode() : false;
        if ((dirtyFlags & 0x66L) != 0) {
            if (toShowSubstitutionAndPrefs) {
                showSubstitutionAndPrefs = true;
            }
        }
        else {
            showSubstitutionAndPrefs = false;
        }
        boolean showOffer = (dirtyFlags & 0x44L) != 0 ? (productHasOffers ? offerPriceGreaterThanZero : false) : false;

        String contentDescItemPrefsCollapsed = null;
        String contentDescItemPrefsExpand = null;
        if ((dirtyFlags & 0x600000L) != 0) {
            String descriptionForPrefs = productDescriptionNull ? "".replace("-", "hyphen") : productDescription;
            // Only the format string for the current state is built: bit 0x400000 selects the
            // collapsed-item text and bit 0x200000 the expanded-item text, each filled with the
            // description.
            contentDescItemPrefsCollapsed = (dirtyFlags & 0x400000L) != 0
                    ? String.format(tvPreferences.getResources().getString(R.string.contentDescItemPrefCollapsedItem), descriptionForPrefs) : null;
            contentDescItemPrefsExpand = (dirtyFlags & 0x200000L) != 0
                    ? String.format(tvPreferences.getResources().getString(R.string.contentDescItemPrefExpandedItem), descriptionForPrefs) : null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The result is carried in one variable: when collapsed it takes the collapsed text,
            // otherwise it keeps the expanded text, and tvPreferences receives whichever applies.
            if(productPreferenceViewCollapsed) {
                contentDescItemPrefsExpand = contentDescItemPrefsCollapsed;
            }
        }
        else {
            contentDescItemPrefsExpand = null;
        }

        // Every product-derived view is written here only when the product changed or on a full
        // rebind, so position or view-model changes leave these views untouched.
        if ((dirtyFlags & 0x44L) != 0) {
            this.bogoLayout.setIsVisible(productBogoAvailable);
            this.bogoLayout.setPromoDescription(productPromoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.dividerLine, productShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, commentText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, productPreferenceViewExpanded);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.image, productImageUrl);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noSubstitutionCheckbox, productNoSubstitutionChecked);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.offer, showOffer);
            com.dornerel.mcommerce.android.customviews.CartCouponViewKt.bindOffers(this.offer, productOffers);
            // The price view, the stepper and the similar-items text each take their visibility
            // from a different test on the same price: greater than zero, not zero, and equal to
            // zero.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.price, productPriceGreaterThanZero);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, productShowApprox);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, productPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, productPriceUnit);
            this.price.setWeight(weightText);
            this.price.setWeightDescription(weightDescriptionText);
            com.dornerel.mcommerce.android.model.ProductModelKt.setPreferenceInCart(this.rgSubstitution, productSubstitutionValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.stepper, productPriceNotZero);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepper, productDescription);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepper, productMaxQty);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepper, productQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewNoItemRedesign, unavailabilityMessageForCart);
            this.tvViewNoItemRedesign.setVisibility(unavailabilityMessageVisibilityForCart);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvViewSimilarRedesign, productPriceIsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.warningTv, warningDrawable);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.warningTv, productShowProp65Text);
            // setContentDescription is available from API level 4, and the three accessibility
            // descriptions are set only behind that check.
            if (getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(productDescription);
                this.tvPreferences.setContentDescription(contentDescItemPrefsExpand);
                this.tvRemove.setContentDescription(contentDescItemRemove);
            }
        }
        // One-time setup that runs only on a full invalidation (bit 0x40). It attaches the three
        // click listeners through InstrumentationCallbacks.setOnClickListenerCalled and sets the
        // underline, ripple and button-announcement settings. Ordinary setter calls never repeat
        // this.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.buttonCancel, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback428);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            com.dornerel.mcommerce.android.customviews.CartCouponViewKt.bindDetailsTextView(this.offer, false);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvPreferences, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemove, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvViewSimilarRedesign, mCallback429);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvViewSimilarRedesign, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.warningTv, mCallback430);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.warningTv, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.warningTv, true);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The margin computed from the position comparison is applied only when a position
            // input changed or on a full rebind.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.image, productCartItemFirstPositionMarginTop);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // The checkbox and preferences label share one visibility, recomputed when the
            // product, the view model or its field 754 changes.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noSubstitutionCheckbox, showSubstitutionAndPrefs);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPreferences, showSubstitutionAndPrefs);
        }
        // Flushes the nested bogoLayout binding after its inputs (visibility and promo
        // description) have been set above.
        executeBindingsOn(bogoLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        int position = mPosition;
        boolean viewModelJavaLangObjectNull = false;

        // The source id comes from the constructor's listeners: 1 opens product details for the
        // row, 2 opens similar items, and 3 opens product details with an extra true argument.
        // Each case does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProductDetails(product, position);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSimilarItems(product);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProductDetails(product, position, true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
