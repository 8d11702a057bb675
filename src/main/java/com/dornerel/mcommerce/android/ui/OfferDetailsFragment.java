/*
 * Shows one offer's details as a header row above a list of eligible products. The header is
 * filled from an OfferObject, from a MyListDealsUiModel, or from an offer fetched by offerId when
 * no OfferObject was supplied. Callers configure the fragment through its setters. onCreateView
 * builds the fragment-scoped OffersDetailsViewModel, and onViewCreated loads product UPCs, starts
 * the detail fetch and reports analytics, so the setter values are read at those points. The
 * header binder copies offer fields into the view model and wires the clip, add-to-list,
 * remove-from-list and view-list buttons to view model calls, while observers on this view model
 * and on the activity-scoped MainActivityViewModel handle clip results, auto-clip requests,
 * navigation codes, bonus-path progress and EventBus cart updates.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.obdaria.listservices.Constants;
import com.obdaria.listservices.repo.MyListRepository;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.common.Resource;
import com.gg.uma.common.ScreenNavigation;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.DealsUtils;
import com.gg.uma.feature.inAppReviews.InAppReviewUtils;
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.MyListTabDealsFragment;
import com.gg.uma.feature.scan.util.ScanUtils;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.util.ClipOfferUtils;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.TempProgressBarModel;
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.OfferRepository;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.TimeUtil;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Names such as offerId, offerTs, productId, productImageUrl, adapter, recyclerView, activity,
 * eligibleItemModel, isOfferDetailsEligibleItems and the eligible-item totals are not declared in
 * this class. They come from the base class hierarchy, and this class only reads and assigns them.
 */
public class OfferDetailsFragment extends BaseOfferGalleryFragment{
    private static final String TAG = "OfferDetailsFragment";
    /**
     * Sent under DataKeys.NAVIGATION in the "offer-detail" track state. It is not used when the
     * weekly-ad-to-cart branch of onViewCreated is taken.
     */
    private String analyticsNavigation;
    /**
     * The offer being shown. It stays null until detailsDelegate.onSuccess stores a fetched offer,
     * unless a caller set it first, and onEvent may replace it with the view model's copy looked
     * up by offerId. retriveOfferDetails sends a network request only while this is null.
     */
    private OfferObject offerObject;
    /**
     * Set through setBaseFragment. onDestroyView calls its onHiddenChanged(false) while it is
     * still added, and when it is a CartFragmentV2 the header blends getOffer() into this
     * fragment's own offer object.
     */
    private BaseFragment frag;
    /**
     * Used when no OfferObject is available. It is mapped to an OfferObject with
     * ClipOfferDataMapper each time aisle info, add-to-list, remove-from-list or the clip-error
     * retry needs one.
     */
    private MyListDealsUiModel myListDealsUiModel;
    private RecyclerView.LayoutManager layoutManager;
    private OffersDetailsViewModel viewModel;
    /**
     * Handed to the view model in onViewCreated. It is added to the analytics map, together with
     * the carousel flag, only when it is non-null.
     */
    private String aemZoneAnalytics;
    private MainActivityViewModel mainActViewModel;
    /**
     * Boxed, so the setter can store null. onViewCreated then skips forwarding it to the view
     * model, but the analytics map still receives the value as it is whenever aemZoneAnalytics is
     * set.
     */
    private Boolean isFromCouponOfAEMDealCarousel = false;
    /**
     * Compared with fixed event names in the clip handlers to choose an in-app review event or an
     * analytics action. Objects.equals is used, so a null value matches none of the names and
     * nothing is recorded.
     */
    private String apptentiveEvent;
    /**
     * When true, tapping View list first asks the activity view model to hide the ISM dialog
     * screen, then launches clipped deals.
     */
    private boolean isFromIsmGamAd= false ;
    /**
     * Direction BOTTOM makes onPrepareOptionsMenu show the dark cross button. With RIGHT, both
     * cross buttons are hidden.
     */
    public OfferDetailsFragment() {
        super();
        transitionDirection = TransitionDirection.BOTTOM;
    }

    public void setApptentiveEvent(String apptentiveEvent) {
        this.apptentiveEvent = apptentiveEvent;
    }

    public void setOfferAnalyticsNavigation(String navigation) {
        this.analyticsNavigation = navigation;
    }

    public void setAemZoneAnalytics(String aemZoneAnalytics) {
        this.aemZoneAnalytics = aemZoneAnalytics;
    }

    public void setOfferObject(OfferObject offerObject) {
        this.offerObject = offerObject;
    }

    public void setOfferBundle(MyListDealsUiModel myListDealsUiModel) {
        this.myListDealsUiModel = myListDealsUiModel;
    }

    public OfferObject getOfferObject() {
        return offerObject;
    }

    public MyListDealsUiModel getOfferBundle() {
        return myListDealsUiModel;
    }
    //cleared once the enter transition has ended
    private boolean callFromTransition = true;

    /**
     * Only onTransitionEnd does any work, so one registration handles a single end event: the
     * first end seen while callFromTransition is true clears the flag and detaches the listener.
     * The sign-in branches of the clip buttons set the flag back to true before adding the
     * listener again, so the next end detaches it again.
     */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            // With the flag already false, a further end callback leaves the listener attached and
            // does nothing.
            if (callFromTransition) {
                callFromTransition = false;
                if(getEnterTransition() != null){
                    ((Transition) getEnterTransition()).removeListener(this);
                }
            }
        }

        @Override
        public void onTransitionCancel(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the auto-clip, selected-product, eligible-item and DFTA state
        // is shared with other screens of the same activity rather than owned by this fragment.
        mainActViewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);
        // getEnterTransition returns Object, and the cast assumes an androidx Transition was set.
        // When no enter transition exists, no listener is attached and callFromTransition stays
        // true.
        if (getEnterTransition() != null){
            ((Transition) getEnterTransition()).addListener(transitionListener);
        }
    }


    /**
     * Chooses where the eligible-product UPCs come from. A CMS BOGO offer passes a list holding
     * only its productUpc, and that list is empty when the UPC is null. Other offers pass their
     * own upcList when it is non-empty. Otherwise, or when no offer is held, the no-argument
     * getUPCsForOffer is used. For example, a non-BOGO offer with upcList ["1","2"] loads those
     * two UPCs.
     */
    private void getOfferDetailsData() {
        // Runs before the UPC loads and before retriveOfferDetails, which calls
        // adapter.notifyDataSetChanged when an offer is already present, so the adapter exists by
        // then.
        initilizeAdapters();
        if (offerObject != null && offerObject.isCMSBogo()) {
            ArrayList<String> upcList = new ArrayList<>();
            if (offerObject.getProductUpc() != null) {
                upcList.add(offerObject.getProductUpc());
            }
            getUPCsForOffer(upcList);
        } else {
            if (offerObject != null) {
                if(!offerObject.getUpcList().isEmpty()) {
                    getUPCsForOffer(offerObject.getUpcList());
                }else {
                    getUPCsForOffer();
                }
            }
            else {
                getUPCsForOffer();
            }
        }

        // The details request depends on offerId alone. retriveOfferDetails itself falls back to a
        // list refresh when offerObject is already set.
        if (!TextUtils.isEmpty(offerId)) {
            retriveOfferDetails(offerId, offerTs);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The view model has to exist before initViews runs, because initViews reads isFenrolorWS
        // and getWeeklyAdOffer to decide the list visibility. Being keyed to this fragment, it
        // survives configuration changes of this fragment instance.
        viewModel = new ViewModelProvider(this, new OffersDetailsViewModel.Factory(
                new OfferRepository(), new MyListRepository(),
                new SelectedStoreRepositoryImpl(getContext(),UMASystemPreference.Companion.getInstance(getContext())))).
                get(OffersDetailsViewModel.class);
        // Only the outer layout is inflated here. The offer header layout j4u_offer_details_new is
        // bound later through the header model's binder.
        View rootView = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        initViews(rootView);
        // Registration stays in place until onDestroy, so the subscription outlives each view.
        // registerEventBus checks isRegistered first, so recreating the view does not register
        // twice.
        registerEventBus();
        // A MyList deal gets its aisle info here. Offers fetched by id get it in
        // detailsDelegate.onSuccess once the fetch returns.
        if (myListDealsUiModel!=null){
            viewModel.fetchAisleInfoV2(new ClipOfferDataMapper().mapToOfferObject(myListDealsUiModel));
        }
        return rootView;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Sort labels for the offer list, read from resources. The activity's selected sort
        // position is reset to the first entry just below.
        options = activity.getResources().getStringArray(R.array.sort_values_offer);
        recyclerView = rootView.findViewById(R.id.eligible_item_recycler_view);
        // With nested scrolling off and no item animator, adapter refreshes from cart events and
        // progress updates redraw rows without move or change animations.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The list is hidden for weekly ad offers, unless the offer is a Fenrolor weekly special.
        if(!viewModel.isFenrolorWS()) {
            recyclerView.setVisibility(viewModel.getWeeklyAdOffer() ? View.GONE :  View.VISIBLE);
        }

        (( MainActivity)getActivity()).setSelectedSortPosition(0);
        // getDimension returns pixels as a float. The value is truncated to an int for the bottom
        // offset decoration.
        float bottomOffsetdp = getResources().getDimension(R.dimen.bottom_offset_dp);
        bottomOffsetDecoration = new BottomOffsetDecoration((int) bottomOffsetdp);


        // LOADING shows the progress dialog, and SUCCESS or ERROR close it. An ERROR also shows
        // the clip retry dialog, but only while the fragment is added and when the error code
        // string differs from the one excluded here.
        viewModel.getApiProgressLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {

                switch (objectResource.getStatus()) {
                    case LOADING:
                        startProgressDialog(getString(R.string.please_wait_title), getActivity());
                        break;
                    case SUCCESS:
                        endProgressDialog();
                        break;
                    case ERROR:
                        endProgressDialog();
                        if (isAdded()&&!objectResource.getErrorCodeString().equals("EMJOC2055E"))
                            displayClipErrorDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        // Every observer here uses the view lifecycle owner, so it is dropped when the view is
        // destroyed and added again when the view is recreated.
        setUpObservers();
    }

    private void setUpObservers() {
        // Only two navigation codes are handled: 3094 calls navigationForFreshPassOffer with false
        // and 3098 calls it with true. Any other code is ignored.
        viewModel.getScreenNavigationLiveDataObserver()
                .observe(getViewLifecycleOwner(), new Observer<ScreenNavigation>() {
                    @Override
                    public void onChanged(ScreenNavigation screenNavigation) {
                        switch (screenNavigation.getScreenNavigationAction()) {
                            case 3094:
                                navigationForFreshPassOffer(activity,false);
                                break;
                            case 3098:
                                navigationForFreshPassOffer(activity,true);
                                break;

                        }
                    }
                });
        // The emitted Boolean is not read, so every emission re-runs the check. With a null
        // offerId nothing happens.
        mainActViewModel.getOfferDetailsAutoClip().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOfferDetailsAutoClip) {
                if(offerId!=null) {
                    OfferObject tempObjectOffer = viewModel.getOfferDetailsById(offerId);
                    // The auto clip runs only from the eligible items view, for a locally stored
                    // offer that is neither Fenrolor WS nor already clipped. The request is sent for
                    // the offer held by this fragment.
                    if (isOfferDetailsEligibleItems&&tempObjectOffer != null && !tempObjectOffer.isFenrolorWS() && !tempObjectOffer.isClipped()) {
                        viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext());
                    }
                }
            }
        });
        // The lambda parameter shadows the field, so the offer placed into the selected product is
        // the updated one emitted by the view model. That product's offer list is replaced by a
        // one-element list, so a product that carried two offers ends up with only this one, and
        // it is then queued for refresh.
        viewModel.getUpdateOfferClipLiveData().observe(getViewLifecycleOwner(), new Observer<OfferObject>() {
            @Override
            public void onChanged(OfferObject offerObject) {
                if(mainActViewModel.getSelectedProductModel()!=null) {
                    ArrayList<OfferObject> offerList = new ArrayList<>();
                    offerList.add(offerObject);
                    mainActViewModel.getSelectedProductModel().setOffers(offerList);
                    mainActViewModel.setRefreshListWithOffers(true);
                    mainActViewModel.updateProductIdsToBeRefreshed(mainActViewModel.getSelectedProductModel(), true);
                }
            }
        });
    }

    /**
     * The positive button retries based on what is held. A clipped offer is only added to the
     * list, an unclipped offer is clipped again, and without an offer the MyList deal is mapped
     * and added. The negative button only dismisses the dialog.
     */
    private void displayClipErrorDialog() {
        DialogInterface.OnClickListener pBtn = (di, i) -> {
            di.dismiss();
            if (offerObject != null) {
                if (offerObject.isClipped()) {
                    viewModel.addOfferToList(getContext(), offerObject, null, false);
                } else {
                    viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext());
                }
            } else if (myListDealsUiModel != null) {
                viewModel.addOfferToList(getContext(), new ClipOfferDataMapper().mapToOfferObject(myListDealsUiModel), null, false);
            }
        };
        DialogInterface.OnClickListener nBtn = (di, i) -> di.dismiss();
        displayError(getString(R.string.service_problem_title),getString(R.string.j4u_offer_details_add_to_list_error),
                pBtn,nBtn, Gravity.CENTER);



    }

    /**
     * Sends a network request only when no offer is held yet, using the store id from user
     * preferences; the reply arrives in detailsDelegate. When an offer is already present, the
     * adapter is simply redrawn. The offerTs argument is not used by either branch.
     */
    private void retriveOfferDetails(String OfferId, String offerTs) {
        if (offerObject == null) {
            startProgressDialog("Please wait...", getActivity());
            String StoreId = new UserPreferences(getContext()).getStoreId();
            new HandleJ4UOffersFactory().getJ4UOfferDetailsImplV2(detailsDelegate, OfferId, StoreId);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onSuccess closes the progress dialog, stores the offer, copies productId into it when one is
     * set, requests aisle info and redraws the list. onError closes the dialog and offers a retry.
     */
    private NWHandlerBaseNetworkModule.Delegate<OfferObject> detailsDelegate = new NWHandlerBaseNetworkModule.Delegate<OfferObject>() {
        @Override
        public void onSuccess(OfferObject data) {
            endProgressDialog();
            offerObject = data;
            // When the server returns null, offerObject becomes null and the productId step is
            // skipped. The aisle-info call and the redraw still run.
            if (data != null && !TextUtils.isEmpty(productId)) {
                offerObject.setProductId(productId);
            }
            viewModel.fetchAisleInfoV2(offerObject);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(final NetworkError error) {
            endProgressDialog();
            // getString needs an attached fragment, so a reply that arrives after the fragment is
            // detached only closes the dialog.
            if (!isAdded()) return;
            DialogInterface.OnClickListener pBtn = (di, i) -> {
                di.dismiss();
                // offerObject is unchanged after a failed fetch, so retriveOfferDetails sends the
                // request again with the current offerId.
                retriveOfferDetails(offerId, offerTs);
            };
            DialogInterface.OnClickListener nBtn = (di, i) -> di.dismiss();

            DialogInterface.OnClickListener neutralBtn = (di, i) -> {
                retriveOfferDetails(offerId, offerTs);
            };

            displayError(getString(R.string.service_problem_title),getString(R.string.j4u_offer_details_error),
                    pBtn,nBtn, Gravity.CENTER);


        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The page name is set again in onHiddenChanged, so it is restored whenever this fragment
        // becomes visible after being hidden.
        setCurrentlyVisiblePageName("offerDetail");
        // Runs after onCreateView, so the view model, the recycler view and the adapter setup are
        // available for the UPC loads and the details fetch.
        getOfferDetailsData();
        viewModel.setAemZoneAnalytics(aemZoneAnalytics);
        if (isFromCouponOfAEMDealCarousel!=null) {
            viewModel.setFromCouponOfAEMDealCarousel(isFromCouponOfAEMDealCarousel);
        }
        // setNewOfferObjectRedesign posts true here after storing the offer, so the button state
        // is recomputed on the main thread after the header has been filled.
        viewModel.getOfferObjectSet().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.setButtonState();
            }
        });
        //Listener for calculating progress/total bar for adding and removing items from Eligible Items in bonus path
        mainActViewModel.getTemporalProgressBarEligibleItemLiveData().observe(getViewLifecycleOwner(), new Observer<TempProgressBarModel>() {
            // An add raises eligibleItemsAdded by one and a remove lowers it by one.
            // setProgressBarValues then recomputes the total from the adapter whenever the adapter
            // holds any product, which replaces that step. For example, with product quantities 1,
            // 0 and 2 the count becomes 3 whatever it was before, and the ±1 survives only while
            // the adapter is empty.
            @Override
            public void onChanged(TempProgressBarModel tempProgressBarModel) {
                if(offerObject != null){
                    if(tempProgressBarModel.getAddEligibleItem()) {
                        eligibleItemsAdded = eligibleItemsAdded + 1;
                        // The snackbar needs all of the following: the bonus-path toast not yet
                        // seen, a non-null status and program type, the offer clipped (status "C"
                        // or clipped in the view model), a program type of "Continuity", and the
                        // challenge not yet achieved. showBonusPathSnackBar stores the seen flag,
                        // so this shows at most once for each stored preference value.
                        if(!new UserPreferences(getContext()).isBonusPathToastViewed() && offerObject.getStatus() != null
                                && offerObject.getOfrPgmTyp() != null && offerObject.getStatus() != null
                                && (offerObject.getStatus().equalsIgnoreCase("C") || viewModel.getOfferClipped())
                                && offerObject.getOfrPgmTyp() != null && offerObject.getOfrPgmTyp().equalsIgnoreCase("Continuity")
                                && !offerObject.isChallengeAchieved()){
                            showBonusPathSnackBar();
                        }
                    }else{
                        eligibleItemsAdded = eligibleItemsAdded - 1;
                    }
                    setProgressBarValues(false);
                    // isFromCart is true here, so setProgressBar leaves the view model's
                    // add/remove flow flag as it is.
                    setProgressBar(true,tempProgressBarModel);
                }
            }
        });
        // An offer with both a flyer type and a date range is reported as the
        // "uma-weekly-ad-to-cart" state. Every other case, including a null offer, is reported as
        // "offer-detail".
        if (offerObject != null && !offerObject.getFlyerTypeForAnalytics().isEmpty() && !offerObject.getDateAnalytics().isEmpty()) {
            HashMap<DataKeys, Object> flyerMap = new HashMap();
            flyerMap.put(DataKeys.WEEKLY_AD_TO_CART_DATE_RANGE,offerObject.getDateAnalytics());
            flyerMap.put(DataKeys.SUB_PAGE2,offerObject.getFlyerTypeForAnalytics());
            flyerMap.put(DataKeys.SUB_PAGE4,"offer-details");
            LoyaltyAnalytics.Companion.loyaltyTrackStateWithMap("uma-weekly-ad-to-cart",flyerMap);
        }else {
            HashMap<DataKeys, Object> map = new HashMap();
            map.put(DataKeys.NAVIGATION, analyticsNavigation);
            if (aemZoneAnalytics != null) {
                map.put(DataKeys.AEM_ZONE_ANALYTICS, aemZoneAnalytics);
                map.put(DataKeys.IS_FROM_COUPON_OF_AEM_DEAL_CAROUSEL,isFromCouponOfAEMDealCarousel);
            }

            // Both NAV sources are static one-shot values that are cleared after use, so a later
            // screen does not report them again. When both are set and the sort A/B test is on,
            // the sort value is put last and replaces the clipped-deals value.
            if (DealsUtils.clippedDealsViewEligibleItemsNav != null) {
                map.put(DataKeys.NAV, DealsUtils.clippedDealsViewEligibleItemsNav);
                DealsUtils.clippedDealsViewEligibleItemsNav = null;
            }
            if (DealsUtils.isDealsSortAbTestEnabled() && DealsUtils.dealsSortSfNavValue != null) {
                map.put(DataKeys.NAV, DealsUtils.dealsSortSfNavValue);
                DealsUtils.dealsSortSfNavValue = null;
            }

            // Scan-originated visits merge the extra track-state entries supplied by ScanUtils
            // into the same map.
            if (ScanUtils.isNavigatingToDealOfferDetails){
               map.putAll(ScanUtils.addTrackStateDataForOfferDetailsScreen());
            }

             if(offerObject != null){
                 // CMS offers are reported with the weekly-ad sub-page pair. Any earlier values
                 // under the same keys, such as ones merged from ScanUtils, are overwritten.
                 if(offerObject.isCMSOffer()){
                     map.put(DataKeys.SUB_PAGE1,"weekly-ad");
                     map.put(DataKeys.SUB_PAGE2,"item-view");
                 }
             }
            LoyaltyAnalytics.Companion.loyaltyTrackStateWithMap("offer-detail", map);
        }
    }

    @Override
    ProductAdapter getProductAdapter() {
        // Built from the activity's view model and product listener. Quantity changes on these
        // rows reach this screen back through cart events and the eligible-item progress observer.
        return new ProductAdapter(activity.getViewModel(),activity.getProductListener(), true);
    }

    @Override
    protected ProductModel getHeaderModel() {
        // Item type 2 marks the header row. Because the row is recyclable, the binder runs on each
        // bind, so setupNewOfferDetails can run several times for one view. For that reason
        // updateUiObserver replaces its earlier observer instead of adding another one.
        ProductModel headerModel = new ProductModel();
        headerModel.setItemType(2);// header item
        headerModel.getProductModelForView().setLayoutRes(R.layout.j4u_offer_details_new);
        headerModel.getProductModelForView().setResize(false);
        headerModel.getProductModelForView().setRecyclable(true);
        headerModel.getProductModelForView().setBinder(binding -> {
            setupNewOfferDetails((J4uOfferDetailsNewBinding) binding);

            return null;
        });

        return headerModel;
    }

    /**
     * Prefers the view model's stored offer for offerId, but only when that offer exists, is
     * clipped and has a proto type. In every other case the held offerObject is returned. For
     * example, a stored offer that is not clipped gives way to offerObject. The first new
     * OfferObject() is always replaced, so the result is null whenever offerObject is null and the
     * stored offer is rejected.
     */
    public OfferObject getOffer(){
        OfferObject offer = new OfferObject();;
        if(offerId != null){
            offer =  viewModel.getOfferDetailsById(offerId);
            if (offer == null || !offer.isClipped() || offer.getOfrProtoTyp() == null){
                offer = offerObject;
            }
        }else {
            offer = offerObject;
        }
        return offer;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the cart and search items and shows a white custom toolbar. The home action's
        // content description joins the "close" and "offer detail" strings with a space.
        super.onPrepareOptionsMenu(menu);
        if(menu != null) {
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
        }
        ActionBarProperties actionBarProperties = new ActionBarProperties(View.GONE,
                View.GONE, View.GONE, null);
        if (transitionDirection == TransitionDirection.RIGHT) {
            actionBarProperties.setDarkCrossButtonVisible(false);
            actionBarProperties.setCrossButtonVisible(false);
        } else {
            actionBarProperties.setDarkCrossButtonVisible(true);
        }
        actionBarProperties.setWhiteToolBar(true);
        showCustomActionBar(true, this,null,actionBarProperties);
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(
                    getResources().getString(R.string.close) + " " + getResources().getString(R.string.offer_detail));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the list is refreshed and the eligible totals are recomputed
        // with isFromPDP true. When the adapter has products, this marks the change in the view
        // model as a PDP add or remove.
        if (!hidden) {
            setCurrentlyVisiblePageName("offerDetail");
            //Refreshing list so the state of adapter is retained
            if (adapter != null) {
                ExtensionsKt.refreshList(adapter, true);
                setProgressBarValues(true);
            }
        }
    }
    //function to calculate eligible items in bonus path
    private void setProgressBarValues(Boolean isFromPDP){
        // Recomputes the three bonus-path totals from zero over the adapter's products that have a
        // quantity above zero. Example: quantities 2 and 1 at prices 1.5 and 4 give 3 items and a
        // price of 2×1.5+4 = 7.0, and each weight term is the quantity times DealsUtils' average
        // weight for that product id. With an empty adapter, the earlier totals stay as they were.
        List<ProductModel> tempProductsAdded =  adapter.getProducts();
        if(tempProductsAdded.size() > 0){
            if(isFromPDP){
                viewModel.setPDPAddOrRemove(true);
            }
            eligibleWeightAdded = 0.0;
            eligiblePriceAdded = 0.0;
            eligibleItemsAdded = 0.0;
            for (int i = 0; i < tempProductsAdded.size(); i++) {
                if(tempProductsAdded.get(i).getQty() >0) {
                    eligibleItemsAdded = eligibleItemsAdded + tempProductsAdded.get(i).getQty();
                    eligibleWeightAdded = eligibleWeightAdded + (tempProductsAdded.get(i).getQty() * DealsUtils.INSTANCE.getAverageWeight(tempProductsAdded.get(i).getId(), eligibleItemModel));
                    eligiblePriceAdded = eligiblePriceAdded + (tempProductsAdded.get(i).getQty() * tempProductsAdded.get(i).getPrice());
                }
            }
        }
    }

    //sets the progress bar of the bonus path
    private void setProgressBar(Boolean isFromCart, TempProgressBarModel tempProgressBarModel) {
        // Pushes the current totals to the view model. When isFromCart is false, as in the
        // Continuity header setup, the add/remove flow flag is also cleared. The eligible-item
        // observer calls this with true, which leaves the flag set.
        viewModel.setProgressBarForEligibleItems(offerObject, eligibleItemsAdded, eligibleWeightAdded,
                eligiblePriceAdded, isFromCart, tempProgressBarModel,eligibleItemModel);
        if(!isFromCart){
            viewModel.setAddOrRemoveFlow(false);
        }
    }

    private void registerEventBus(){
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus(){
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a DFTA state change made while another screen was in front is
        // picked up.
        viewModel.setDftaFlow(mainActViewModel.isDftaActive());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        // The fragment that opened this screen is told it is visible again before this view is
        // torn down, provided it is still added.
        if(frag!= null && frag.isAdded()){
            frag.onHiddenChanged(false);
        }
        super.onDestroyView();
    }

    // cart update event
    @Override
    public void onEvent(final CartItemUpdateEvent event) {
        // EventBus may deliver this event off the main thread, so the adapter refresh is posted to
        // the main looper. The offer lookup below also runs on the main thread, and offerObject
        // is reassigned there.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // The whole update runs in the posted runnable, so offerObject and the view model are
        // changed only on the main thread. The list is always refreshed. Only the offer state is
        // rebuilt, and only when an offerId exists or the held offer is a CMS BOGO.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    ExtensionsKt.refreshList(adapter, false);
                    if ((!TextUtils.isEmpty(offerId)) ||
                            (offerObject!= null && offerObject.isCMSBogo())) {// refresh the entire data if offer id is not empty or the offer is a bogo
                        // A BOGO offer counts as applied when Settings holds an end date for its
                        // product UPC. Other offers are replaced by the view model's copy for
                        // offerId, which can be null and then skips the state update below.
                        if(offerObject != null && offerObject.isCMSBogo()) {
                            offerObject.setApplied(Settings.getBogoUpcEndDate(offerObject.getProductUpc()) != null);
                        } else {
                            offerObject = viewModel.getOfferDetailsById(offerId);
                        }
                        if(offerObject != null) {
                            if(!TextUtils.isEmpty(offerObject.getTitle())) {
                                viewModel.setOfferTitle(offerObject.getTitle());
                            }
                            viewModel.setOfferApplied(offerObject.isApplied());
                            if (offerObject.getStatus() != null) {
                                // Status "C" is treated as clipped here and throughout this class.
                                // A null status leaves the clipped flag as it was.
                                viewModel.setOfferClipped(offerObject.getStatus().equals("C"));
                            }
                            // While not applied, the second line shows the coupon_clipped text
                            // formatted with the BOGO minimum. For example, a minimum of 2 is
                            // passed as the string "2".
                            if(!viewModel.getOfferApplied()) {
                                viewModel.setOfferL2Text(Settings.GetSingltone().getAppContext().getResources().getString(R.string.coupon_clipped,String.valueOf(offerObject.getBogoMin())));
                            }
                            viewModel.notifyVariables();
                        }
                    }

                }
            }
        });
    }

    /*Sets up the view of the Offer Details Header*/
    private void setupNewOfferDetails(J4uOfferDetailsNewBinding binding) {
        // The local offerObject shadows the field. When opened from a CartFragmentV2, the field's
        // own object is merged in place with getOffer(), so the field is changed as well.
        // Otherwise getOffer() picks the offer.
        OfferObject offerObject;
        if(frag!= null && frag instanceof CartFragmentV2){
            offerObject = getOfferObject();
            offerObject.blendOfferDetails(getOffer());
        } else {
            offerObject = getOffer();
        }
        // The pod count has to be in the view model before setOfferDisclaimer runs, because the
        // expand state of the terms container depends on whether any pods exist.
        viewModel.setTotalPodsCount(adapter.getTotalPodsCount());
        viewModel.setEditingOrder(MainActivity.isInModifyOrderMode());
        binding.setViewModel(viewModel);
        binding.setListener(viewModel);
        // An offer gets the full header and buttons. Without one, the MyList deal is used. When
        // the fragment has no context, neither branch runs and the header keeps whatever the view
        // model already holds.
        if (offerObject != null && getContext() != null) {
            binding.setModelData(offerObject);
            setNewOfferObjectRedesign(offerObject, binding);
            setOfferDisclaimer(binding);

        } else if (myListDealsUiModel != null && getContext() != null) {
            setNewMyListDealsUiModelRedesign(myListDealsUiModel, binding);
            setOfferDisclaimer(binding);
        }
        // For weekly-ad offers, the "added" label opens My List. The listener is attached only
        // while the fragment is added.
        if(viewModel.getWeeklyAdOffer() && getContext() != null && isAdded()){
            binding.newOfferDetailsHeader.tvWeeklyAdded.setOnClickListener(v -> {
                navigateToMyList();
            });
        }
        // getViewLifecycleOwner throws when no view exists, so the button observer is attached
        // only once the view is up.
        if(getView() != null) {
            updateUiObserver(binding);
        }
    }

    /**
     * Remembered so that a rebind of the header removes the observer tied to the old binding
     * before observing again.
     */
    private Observer<Boolean> updateBtnStatusObserver;

    /**
     * The new observer captures the latest binding. It only ever makes the fresh-pass "start
     * shopping" view visible, when true is emitted for a fresh-pass offer, and never hides it
     * again.
     */
    private void updateUiObserver(J4uOfferDetailsNewBinding binding) {
        if (updateBtnStatusObserver != null) {
            viewModel.getUpdateBtnStatusLiveData().removeObserver(updateBtnStatusObserver);
        }
        updateBtnStatusObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean && viewModel.isFreshPassOffer()){
                    binding.newOfferDetailsHeader.tvStartShoppingFreshPassOffer.setVisibility(View.VISIBLE);
                }
            }
        };
        viewModel.getUpdateBtnStatusLiveData().observe(getViewLifecycleOwner(), updateBtnStatusObserver);
    }

    /*Sets up the view of the Offer Details Header for an offer object, including fenrolor ws offers*/
    private void setNewOfferObjectRedesign(OfferObject offerObject,J4uOfferDetailsNewBinding binding) {
            // Clippable and fresh-pass flags are set first, before the layout-specific fields and
            // the add-to-list state that depend on them.
            viewModel.setClippable(offerObject.isClippable());
            viewModel.setFreshPassOffer(offerObject.isFreshPassBonusPath());
            // There are three layouts: CMS BOGO, Fenrolor weekly special or CMS offer, and everything
            // else. Each sets only the fields that are non-empty, so earlier view model values
            // stay otherwise.
            if (offerObject.isCMSBogo()) {
                if (!TextUtils.isEmpty(offerObject.getImage())) {
                    viewModel.setOfferImage(offerObject.getImage());
                }
                if (!TextUtils.isEmpty(offerObject.getPrice())) {
                    viewModel.setOfferPrice(offerObject.getPrice());
                }
                // Only the BOGO branch always writes a title, turning null into an empty string.
                // The other branches skip an empty title.
                viewModel.setOfferTitle(offerObject.getTitle() != null? offerObject.getTitle():"");
                if(!TextUtils.isEmpty(offerObject.getPromoText())){
                    viewModel.setOfferDesc(offerObject.getPromoText());
                }
                else{
                    // A BOGO offer without promo text falls back to the fixed add_2_bogo_text
                    // string.
                    viewModel.setOfferDesc(getResources().getString(R.string.add_2_bogo_text));

                }
                // The BOGO end date is parsed with ProductObject.DATE_FORMAT into milliseconds,
                // then formatted as MM/dd/yy and prefixed with the "expires" string and a space.
                if (!TextUtils.isEmpty(offerObject.getCmsBogoEndDate())) {
                    viewModel.setExpiryDate(getResources().getString(R.string.expires)
                            + " " + TimeUtil.INSTANCE.getFormattedDate(
                                    TimeUtil.INSTANCE.getTimeInLongFromString(offerObject.getCmsBogoEndDate(), ProductObject.DATE_FORMAT), "MM/dd/yy"));
                }

            }else if(offerObject.isFenrolorWS() || offerObject.isCMSOffer()){
                if (!TextUtils.isEmpty(offerObject.getImage())) {
                    viewModel.setOfferImage(offerObject.getImage());
                }
                if (!TextUtils.isEmpty(offerObject.getPrice())) {
                    viewModel.setOfferPrice(offerObject.getPrice());
                }
                if (!TextUtils.isEmpty(offerObject.getTitle())) {
                    viewModel.setOfferTitle(offerObject.getTitle());
                }
                if (!TextUtils.isEmpty(offerObject.getDesc())) {
                    viewModel.setOfferDesc(offerObject.getDesc());
                }
                if (!TextUtils.isEmpty(offerObject.getDateRange())) {
                    // The date range is shown as given after "Valid ", with no date parsing.
                    viewModel.setExpiryDate("Valid " + offerObject.getDateRange());
                }
                viewModel.setOfferTypeText(getString(R.string.weekly_ad_text));
                // CMS offers are flagged as Fenrolor WS here too. The Continuity block below can
                // clear the flag again.
                viewModel.setFenrolorWS(true);
                // A static flag shared with other screens, overwritten each time this branch runs.
                // It is true when this offer has at least one UPC.
                DealsUtils.hasWeeklyAdToCartEligibleOffers = !offerObject.getUpcList().isEmpty();
            }else {
                if (!TextUtils.isEmpty(offerObject.getImage())) {
                    // The offer image URL is sized for the CARD dimension.
                    viewModel.setOfferImage(OfferImageDimension.CARD.getImageUrl(offerObject.getImage()));
                }

                // The product image replaces the offer image when one is set and the offer is
                // either not clippable or has no image of its own. A clippable offer with an image
                // keeps the CARD image.
                if (!TextUtils.isEmpty(productImageUrl) && (!offerObject.isClippable() || TextUtils.isEmpty(offerObject.getImage())) ) {
                    viewModel.setOfferImage(productImageUrl);
                }
                // Clippable offers take their price line from the for-U description, other offers
                // from the ecom description. An empty text leaves the earlier price.
                if (offerObject.isClippable()) {
                    if (!TextUtils.isEmpty(offerObject.getForUDescription())) {
                        viewModel.setOfferPrice(offerObject.getForUDescription());
                    }
                } else {
                    if (!TextUtils.isEmpty(offerObject.getEcomDescription())) {
                        viewModel.setOfferPrice(offerObject.getEcomDescription());
                    }
                }
                if (!TextUtils.isEmpty(offerObject.getTitle())) {
                    viewModel.setOfferTitle(offerObject.getTitle());
                }
                if (!TextUtils.isEmpty(offerObject.getDesc())) {
                    viewModel.setOfferDesc(offerObject.getDesc());
                }

                // The end date is shown through displayExpiryString in M/d/yy form, after the
                // "expires" string.
                if (!TextUtils.isEmpty(offerObject.getEndDate())) {
                    viewModel.setExpiryDate(getResources().getString(R.string.expires)
                            + " " + TimeUtil.INSTANCE.displayExpiryString(offerObject.getEndDate(), "M/d/yy"));
                }

            }
            // Any offer with a proto type gets a content description for the challenge button.
            // Only "Continuity" offers also switch the header to challenge mode.
            if(offerObject.getOfrProtoTyp()!=null){

                // Continuity offers are shown as challenges. The Fenrolor flag is cleared even if set
                // above, and add-to-list is not offered.
                if(offerObject.getOfrProtoTyp().equalsIgnoreCase("Continuity")){

                    if (!(TextUtils.isEmpty(offerObject.getStatus()))) {
                        viewModel.setOfferClipped(offerObject.getStatus().equals("C"));
                    }
                    viewModel.setChallenge(true);
                    viewModel.setFenrolorWS(false);
                    viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.NOT_APPLICABLE);
                    viewModel.setChallengeAchieved(offerObject.isChallengeAchieved());
                    // Progress and target use two different DealsUtils formatters, each given the
                    // offer's units. setProgressBar then pushes the current eligible totals with
                    // an empty TempProgressBarModel.
                    viewModel.setChallengeProgress(DealsUtils.INSTANCE.setChallengeFormat2((double) offerObject.getProgressVal(), offerObject.getUnits()));
                    viewModel.setChallengeTarget(DealsUtils.INSTANCE.setChallengeFormat((double) offerObject.getTargetVal(), offerObject.getUnits()));
                    setProgressBar(false,new TempProgressBarModel());
                }
                // Reads clip and challenge state from the view model. For non-Continuity offers,
                // the clip flag is still the earlier one, because it is only updated a few lines
                // below.
                handlerChallengeButtonADA(binding.getRoot().findViewById(R.id.btn_clip_challenge));
            }
            // Applied and clipped state are written for every offer. A null status leaves the
            // clipped flag unchanged.
            viewModel.setOfferApplied(offerObject.isApplied());
            if (offerObject.getStatus() != null) {
                viewModel.setOfferClipped(offerObject.getStatus().equals("C"));
            }
            viewModel.setCmsBogo(offerObject.isCMSBogo());
            viewModel.setUsageType(offerObject.getUsageType());

            viewModel.setDisclaimer(offerObject.getDisclaimer());
            // The offer is stored before true is posted. The observer added in onViewCreated then
            // runs setButtonState with this offer on a later main-thread pass.
            viewModel.setOfferObject(offerObject);
            viewModel.getOfferObjectSet().postValue(true);
            // Buttons are wired only for non-BOGO clippable offers that have an offerId. Every
            // other offer gets NOT_APPLICABLE in the else branch at the end.
            if(offerId!=null&&!offerObject.isCMSBogo()&&offerObject.isClippable()){
                if(!(viewModel.isChallenge()||viewModel.isBehavioralChallenge())){
                    // The starting button state depends only on whether offerId is already in My
                    // List.
                    if(viewModel.isOfferPresentInMyList(offerId)){
                        viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.ADDED_TO_LIST);
                    }
                    else{
                        viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.ADD_TO_LIST);
                    }
                    binding.newOfferDetailsHeader.btnAddToList.setOnClickListener(v -> {
                        // Signed-in users get the actions below. Signed-out users are sent to
                        // sign-in, the transition listener is armed again and the toolbar is
                        // hidden.
                        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                            UserUtils.INSTANCE.setUserClippedCoupon(requireContext(),true);
                            // The order of checks matters. A clipped offer is only added to the
                            // list. CMS and Fenrolor offers are added with their own request item.
                            // REMOVE_FROM_LIST removes the offer, and anything else clips it.
                            if ((offerObject.isClipped()) && !offerObject.isFenrolorWS()) {
                                // Clipped offers that are not Fenrolor WS are only added to the
                                // list, with no request item.
                                viewModel.addOfferToList(requireContext(), offerObject, null, false);
                            } else if (offerObject.isCMSOffer() && viewModel.getOfferAddedToListButton().equals(OffersDetailsViewModel.AddToListType.ADD_TO_LIST)) {
                                viewModel.addOfferToList(requireContext(), offerObject, viewModel.getMyListRequestItem(offerObject), false);

                            } else if (offerObject.isFenrolorWS() && viewModel.getOfferAddedToListButton().equals(OffersDetailsViewModel.AddToListType.ADD_TO_LIST)) {
                                // Fenrolor WS offers are added with a request item built from the
                                // current store id, and the activity is told a weekly ad was
                                // added.
                                String storeId = new UserPreferences(getContext()).getStoreId();
                                viewModel.addOfferToList(requireContext(), offerObject, viewModel.getMyListWSRequestItem(storeId, offerObject), false);
                                mainActViewModel.setWeeklyAdsAdded(true);
                            } else if (viewModel.getOfferAddedToListButton().equals(OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST)) {
                                viewModel.removeOfferFromListV2(requireContext(), offerObject);
                            } else {
                                // The remaining case clips the offer. A haptic pulse is given only
                                // when vibration and haptics are enabled.
                                if(Utils.isVibrationAndHapticEnabled()){
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().getAppContext());
                                }
                                // apptentive code for weekly ad and coupon pages
                                if (Objects.equals(apptentiveEvent, "Associate Offers")) {
                                    // The review event name follows apptentiveEvent: "Associate
                                    // Offers" and "Special Offers" each record their own event,
                                    // and any other value records none.
                                    InAppReviewUtils.INSTANCE.saveEvent("clippedAssociateOfferDeal", new UserPreferences(Settings.GetSingltone().getAppContext()));
                                } else if (Objects.equals(apptentiveEvent, "Special Offers")) {
                                    InAppReviewUtils.INSTANCE.saveEvent("clippedCoupons", new UserPreferences(Settings.GetSingltone().getAppContext()));
                                }
                                // end apptentive code
                                viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext());
                            }
                        } else {
                            ((MainActivity) requireActivity()).launchSignInToContinue(false);
                            // Setting the flag before adding the listener lets the next
                            // enter-transition end remove the listener again.
                            if(getEnterTransition() != null){
                                callFromTransition = true;
                                ((Transition) getEnterTransition()).addListener(transitionListener);
                            }
                            ((MainActivity) requireActivity()).toolbar.setVisibility(View.GONE);
                        }
                    });
                    // Sets one-shot flags on the home, deals and My List screens before launching
                    // clipped deals, so those screens can tell how they were reached.
                    binding.newOfferDetailsHeader.tvViewList.setOnClickListener(v -> {
                        HomeFragment.Companion.setShouldTrackStateOnHomeLanding(false);
                        DealsFragment.Companion.setAllClippedDealClicked(true);
                        MyListTabDealsFragment.Companion.setNavigatingFromAllDealsClipLink(true);
                        if(isFromIsmGamAd){
                            mainActViewModel.hideIsmDialogScreen(true);
                        }
                        activity.launchCLippedDeals();
                    });
                }else{
                    // The challenge button acts only when the status is "U"; any other status, or
                    // an empty one, leaves the tap without effect. The add-to-list state is
                    // refreshed before the sign-in check, so it changes even for signed-out users.
                    binding.newOfferDetailsHeader.btnClipChallenge.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(offerObject.getStatus()) && offerObject.getStatus().equals("U")) {
                            if(viewModel.isOfferPresentInMyList(offerId)){
                                viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.ADDED_TO_LIST);
                            }
                            else{
                                viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.ADD_TO_LIST);
                            }
                            if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                                if(Utils.isVibrationAndHapticEnabled()){
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().getAppContext());
                                }
                                //apptentive code for weekly ad coupon
                                if(Objects.equals(apptentiveEvent,"uma_add_weeklyAd_coupon" )){
                                    // Weekly-ad challenge clips report one of two analytics
                                    // actions, chosen by apptentiveEvent. Other values report
                                    // nothing.
                                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON);
                                }else if(Objects.equals(apptentiveEvent,"uma_add_weeklyAd_flyer_coupon" )){
                                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_FLYER_COUPON);
                                }
                                viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext());
                            } else {
                                ((MainActivity) requireActivity()).launchSignInToContinue(false);
                                if(getEnterTransition() != null){
                                    callFromTransition = true;
                                    ((Transition) getEnterTransition()).addListener(transitionListener);
                                }
                                ((MainActivity) requireActivity()).toolbar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Remove-from-list is wired only for weekly-ad offers, for both challenge and
                // non-challenge layouts.
                if(viewModel.getWeeklyAdOffer()) {
                    binding.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener(v -> {
                        viewModel.removeOfferFromListV2(requireContext(), offerObject);
                    });
                }
            }else{
                viewModel.setOfferAddedToListButton(OffersDetailsViewModel.AddToListType.NOT_APPLICABLE);
            }
    }

    /**
     * The deal image is set only when the deal has an id. A WS item with CMS proto type and the
     * weekly-ad PZN flag on gets a THUMBNAIL-sized URL, a WS item without CMS proto type keeps the
     * raw URL, and everything else, including WS plus CMS with the flag off, gets a THUMBNAIL URL.
     */
    private void setNewMyListDealsUiModelRedesign(MyListDealsUiModel dealModel, J4uOfferDetailsNewBinding binding) {
        if (!TextUtils.isEmpty(dealModel.getId())) {
            if (dealModel.getItemType().equals("WS") && dealModel.getOfferProtoType().equals("CMS") && UtilFeatureFlagRetriever.isWeeklyAdPznEnabled()) {
                viewModel.setOfferImage(OfferImageDimension.THUMBNAIL.getImageUrl(dealModel.getDealImageUrl()));
            }else if(dealModel.getItemType().equals("WS") && !dealModel.getOfferProtoType().equals("CMS")){
                viewModel.setOfferImage(dealModel.getDealImageUrl());
            }else{
                viewModel.setOfferImage(OfferImageDimension.THUMBNAIL.getImageUrl(dealModel.getDealImageUrl()));
            }
        }

        // Weekly-special deals get the weekly-ad label. The validity text needs both dates and is
        // built as "Valid " + start + " - " + end, each shown as MMM dd.
        if (!TextUtils.isEmpty(dealModel.getItemType()) && dealModel.getItemType().equals(Constants.OfferType.WEEKLY_SPECIALS.getStringValue())) {
            viewModel.setOfferTypeText(getResources().getString(R.string.weekly_ad_text));
            if (!TextUtils.isEmpty(dealModel.getExpiryDate()) && !TextUtils.isEmpty(dealModel.getStartDate())) {
                viewModel.setExpiryDate("Valid "+TimeUtil.INSTANCE.displayExpiryString(dealModel.getStartDate(),"MMM dd") + " - "+TimeUtil.INSTANCE.displayExpiryString(dealModel.getExpiryDate(),"MMM dd"));
            }
        }
        if (!TextUtils.isEmpty(dealModel.getDealPrice())) {
            viewModel.setOfferPrice(dealModel.getDealPrice());
        }
        if (!TextUtils.isEmpty(dealModel.getDealTitle())){
            viewModel.setOfferTitle(dealModel.getDealTitle());
        }
        if (!TextUtils.isEmpty(dealModel.getDealDetails())){
            viewModel.setOfferDesc(dealModel.getDealDetails());
        }
        // Deals reached this way are always treated as clipped, with no status check.
        viewModel.setOfferClipped(true);
        viewModel.setOfferAddedToListButton(viewModel.isOfferPresentInMyList(dealModel.getOfferId()) ? OffersDetailsViewModel.AddToListType.ADDED_TO_LIST : OffersDetailsViewModel.AddToListType.ADD_TO_LIST);
        // Each tap maps the deal to an OfferObject again. Weekly-ad deals also build a WS request
        // item from the store id and a second mapped copy, and other deals pass no request item.
        binding.newOfferDetailsHeader.btnAddToList.setOnClickListener(view -> viewModel.addOfferToList(getContext(),new ClipOfferDataMapper().mapToOfferObject(dealModel),
                viewModel.getWeeklyAdOffer()? viewModel.getMyListWSRequestItem(new UserPreferences(getContext()).getStoreId(),
                        new ClipOfferDataMapper().mapToOfferObject(dealModel)):null,false));
        binding.newOfferDetailsHeader.tvViewList.setOnClickListener(view-> {
            navigateToMyList();
        });
        if(viewModel.getWeeklyAdOffer()) {
            binding.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener(v -> {
                viewModel.removeOfferFromListV2(requireContext(), new ClipOfferDataMapper().mapToOfferObject(dealModel));
            });
        }
        // The button state is computed here directly, while the offer path does it through the
        // posted offer-set signal.
        viewModel.setButtonState();
    }

    /**
     * Reads the field offerObject rather than the header's local offer, so a header built from a
     * MyList deal gets the generic disclaimer. For deals ads, the offer type, the disclaimer and
     * the banner offer-all message are joined with "<br><br>", and each part is kept only when
     * non-empty. Otherwise a single disclaimer is used: the offer's own when set, or else the
     * banner's disclaimer-all message.
     */
    private void setOfferDisclaimer(J4uOfferDetailsNewBinding binding) {
        BannerDisclaimerPreferences bannerDisclaimerPrefs = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());
        if (offerObject != null) {
            viewModel.setDealsDetailText((viewModel.getDealsAd() ? (!TextUtils.isEmpty(viewModel.getOfferType()) ?
                    (getString(R.string.offer_type_title) + viewModel.getOfferType() + "<br><br>") : "") +
                    (!TextUtils.isEmpty(viewModel.getDisclaimer()) ? (getString(R.string.offer_details_title) + viewModel.getDisclaimer()
                            + "<br><br>") : "") +
                    (!TextUtils.isEmpty(bannerDisclaimerPrefs.getOfferAllMessage()) ? (getString(R.string.offer_disclaimer_title) + bannerDisclaimerPrefs.getOfferAllMessage()) : "") : TextUtils.isEmpty(offerObject.getDisclaimer())
                    ? getString(R.string.offer_disclaimer_title) + bannerDisclaimerPrefs.getDisclaimerAllMessage() : getString(R.string.offer_disclaimer_title) + offerObject.getDisclaimer()));
            // A static flag set whenever an offer is present. Nothing in this class resets it.
            com.dornerel.mcommerce.android.util.Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true;
        } else {
            viewModel.setDealsDetailText(getString(R.string.offer_disclaimer_title) + bannerDisclaimerPrefs.getDisclaimerAllMessage());
        }
        // The terms container is kept only when an offer exists and either the banner offer-all
        // message or the offer's disclaimer is non-empty. Otherwise it is hidden.
        if (offerObject != null && (!TextUtils.isEmpty(bannerDisclaimerPrefs.getOfferAllMessage()) || !TextUtils.isEmpty(offerObject.getDisclaimer()))) {
            // A tap scrolls to the top with a delayed transition and flips the expand state.
            // getIsExpanded(true) returns the opposite of the current value, so a collapsed
            // container sets both flags to true.
            binding.dealDetailContainer.setOnClickListener(clickView -> {
                TransitionManager.beginDelayedTransition(recyclerView);
                recyclerView.scrollToPosition(0);
                expandCollapseTermsContainer(getIsExpanded(true), getIsExpanded(true));
                binding.dealDetailContainer.announceForAccessibility(viewModel.getOfferTCContentDescription());

            });
            // When there are no pods, the offer is not clipped and the button is not the clip
            // label, only Fenrolor WS offers set the container state. Otherwise the current expand
            // state is kept.
            if (viewModel.getTotalPodsCount() <= 0 && !viewModel.getOfferClipped() && !viewModel.getButtonText().equals(getString(R.string.clip_deal_txt))) {// default state T&C - not expanding
                // Fenrolor WS offers still on ADD_TO_LIST collapse both container and terms.
                if (viewModel.isFenrolorWS() && viewModel.getOfferAddedToListButton().equals(OffersDetailsViewModel.AddToListType.ADD_TO_LIST)) {
                    expandCollapseTermsContainer(false, false);
                } else if (viewModel.isFenrolorWS() && viewModel.getOfferAddedToListButton().equals(OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST)) {
                    // Fenrolor WS offers on REMOVE_FROM_LIST keep the container state and set the
                    // terms to its opposite.
                    expandCollapseTermsContainer(getIsExpanded(false), !viewModel.getExpandDealsContainer());
                }
            } else {// condition for marquee state
                // Both flags take the current container value, so the existing expand state
                // carries over.
                expandCollapseTermsContainer(getIsExpanded(false),viewModel.getExpandDealsContainer());
            }
        } else {// if dont have values disclaimertext/disclaimer then hide the t&c option
            binding.dealDetailContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the toggled expand value when true is passed and the current value when false is
     * passed.
     */
    private boolean getIsExpanded(boolean isClickable){
        return isClickable ? !viewModel.getExpandDealsContainer() :  viewModel.getExpandDealsContainer() ;
    }

    private void expandCollapseTermsContainer(Boolean isExpandContainer, Boolean isExpandTerms)
    {
        // Both view model flags are written together, the container flag first.
        viewModel.setExpandDealsContainer(isExpandContainer);
        viewModel.setHideShowTermsConditions(isExpandTerms);
    }

    private void updateClipStatus(OfferObject offer, String clipStatus) {
        viewModel.updateOfferStatus(offer, clipStatus.equals("C") ? true : false);
        ClipOfferUtils.INSTANCE.updateClipStateForLocalOffer(Settings.GetSingltone().getAppContext(), offerId, clipStatus.equals("C"), null, false);
        offer.setStatus(clipStatus);
    }

    private void disableClipDealsToolTip() {
        UserUtils.INSTANCE.disableClipDealsTip(Settings.GetSingltone().getAppContext());
    }

    @Override
    public void onOrientationChanged() {
        // need to update width as width of its parent
        recyclerView.getLayoutParams().width = getWidth();
        // Called after the width is changed in place on the existing layout params object.
        adapter.notifyHeaders();
    }


    /**
     * Content description for the challenge button. A clipped challenge still in progress reads
     * progress and target; a clipped, achieved challenge uses the completed string, which has no
     * format arguments. Otherwise the title is used when one is set. With no title and neither
     * case matching, the description is left unchanged.
     */
    private void handlerChallengeButtonADA(View view) {
        if(view != null) {
            if (viewModel.getOfferClipped() && viewModel.isChallenge() && !viewModel.isChallengeAchieved()) {
                view.setContentDescription(String.format(Settings.GetSingltone().getAppContext()
                                .getString(R.string.challenge_ada_purchased),
                        viewModel.getChallengeProgress(), viewModel.getChallengeTarget()));
            } else if (viewModel.getOfferClipped() && viewModel.isChallenge() && viewModel.isChallengeAchieved()) {
                view.setContentDescription(String.format(Settings.GetSingltone().getAppContext()
                        .getString(R.string.bonus_path_ada_completed)));
            } else if (viewModel.getOfferTitle() != null) {
                view.setContentDescription(String.format(Settings.GetSingltone().getAppContext()
                                .getString(R.string.bonus_path_activate_button_for_s)
                        , viewModel.getOfferTitle()));
            }
        }
    }

    public void setFromIsmGamAd(boolean isFromIsmGamAd) {
        this.isFromIsmGamAd = isFromIsmGamAd;
    }


    //Snack bar for congratulation add to bonus path
    private void showBonusPathSnackBar(){
        // Shown for three seconds, converted to milliseconds. The other numbers are passed through
        // to the snackbar helper as given.
        Util.displayCustomSnackBar(requireView(), new SpannableStringBuilder()
                        .append(getString(R.string.bonus_path_snack_bar_message))
                , CustomSnackbar.Type.INFO, -1, getResources().getDimensionPixelOffset(R.dimen.margin_8),
                getResources().getDimensionPixelSize(R.dimen.margin_10), (int) TimeUnit.SECONDS.toMillis(3), 2000);
        // Stored so the eligible-item observer's toast check fails on later adds.
        new UserPreferences(getContext()).setBonusPathToastViewed(true);
    }


    /**
     * Acts only when the current UMA fragment is a DashBoardFragment. popBackStack only queues a
     * pop, so the loop scans the unchanged back stack and queues one more pop for each entry named
     * "scan", ignoring case. For example, a stack of [a, scan, b] queues two pops. After that,
     * true browses with a scroll action and false opens the FP fragment.
     */
    private void navigationForFreshPassOffer(MainActivity maiActivity, Boolean shouldNavigateMyList) {
    if(maiActivity!=null){
        Fragment fragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(maiActivity);
            if(fragment!=null && fragment instanceof DashBoardFragment){
                maiActivity.getSupportFragmentManager().popBackStack();
                for (int i = 0;i < maiActivity.getSupportFragmentManager().getBackStackEntryCount();i++){
                    String stackName =maiActivity.getSupportFragmentManager().getBackStackEntryAt(i).getName();
                    if(stackName!=null && stackName.equalsIgnoreCase("scan")){
                        maiActivity.getSupportFragmentManager().popBackStack();
                    }
                }
                if (shouldNavigateMyList)
                    ((DashBoardFragment) fragment).navigateToBrowseFragmentWithScrollAction();
                else
                    ((DashBoardFragment) fragment).navigateToFPFragment();
            }
    }
    }

    // Navigates to MyList
    private void navigateToMyList() {
        // With the multi-list flag on, the clipped-deals screen of the multi shopping list opens.
        // Otherwise the My List link analytics event fires, the My List tab is preselected and the
        // home tab container is launched.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            activity.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN);

        } else {
            viewModel.callAnalyticEventForMyListLink();
            MyItemsFragment.Companion.setOpenMyListTab(true);
            activity.launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment);
        }
    }

    @Override
    protected int getHeaderType() {
        return 6;
    }

    /**
     * Stored for onDestroyView and for the CartFragmentV2 check in setupNewOfferDetails.
     */
    public void setBaseFragment(BaseFragment f){
        frag = f;

    }
    @Override
    void initializePresenter() {

    }

    /**
     * Read in onViewCreated, so it has to be set before the view is created to reach the view
     * model and the analytics map.
     */
    public void setIsFromCouponOfAEMDealCarousel(Boolean fromCouponOfAEMDealCarousel) {
        isFromCouponOfAEMDealCarousel = fromCouponOfAEMDealCarousel;
    }
}
