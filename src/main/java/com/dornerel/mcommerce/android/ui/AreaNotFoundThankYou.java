/*
 * Shows a thank-you screen and reads an optional zip code from the fragment arguments. Unless the
 * banner lookup returns CARRS, initViews shows an underlined, coloured link. Clicking that link
 * opens the app's store page, first through the market URI and, if no activity can handle it,
 * through the web address. onPrepareOptionsMenu sets up the action bar with the cross button
 * turned off and then hides it.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.util.Banners;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class AreaNotFoundThankYou extends BaseFragment implements View.OnClickListener {
    private AreaNotFoundThankYou thisFragment;
    private TextView textViewLogin;

    public String tryAgainFragmentTag;
    private TextView tvLongMessage;

    private String longMessage;
    private String zipCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pl_area_thankyou_layout, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so zipCode can stay null even
            // when arguments exist.
            this.zipCode = bundle.getString("zipcode");
        }
        initViews(view);
        return view;
    }

    protected void initViews(View mRootView) {
        super.initViews(mRootView);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity) getActivity();
        thisFragment = this;

            tvLongMessage = (TextView) mRootView.findViewById(R.id.tvEmailMessage);
            textViewLogin = (TextView) mRootView.findViewById(R.id.textViewLogin);

            // For CARRS the link is hidden and no click listener is attached, so onClick never
            // receives it. Any other banner shows the link with styling and makes it clickable.
            if(Banners.findByBannerName(getContext(),"obdaria")==Banners.CARRS) {
                textViewLogin.setVisibility(View.GONE);
            }else {
                textViewLogin.setVisibility(View.VISIBLE);
                textViewLogin.setPaintFlags(textViewLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                InstrumentationCallbacks.setOnClickListenerCalled(textViewLogin, this);
                String thankYouDescription = getContext().getString(R.string.thank_you_go_for_deals);
                SpannableStringBuilder tvThankYouDescriptionStyle = getSpannableStringBuilder(thankYouDescription);
                textViewLogin.setText(tvThankYouDescriptionStyle);
            }
    }

    private SpannableStringBuilder getSpannableStringBuilder(String thankYouDescriptionText) {
        SpannableStringBuilder tvThankYouDescriptionSpanableText = new SpannableStringBuilder(thankYouDescriptionText);
        // Both spans run from 0 to the full length. Exclusive-exclusive bounds mean that text
        // added later at either end is not styled.
        tvThankYouDescriptionSpanableText.setSpan(new StyleSpan(Typeface.NORMAL), 0, tvThankYouDescriptionSpanableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvThankYouDescriptionSpanableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.app_nav_color)), 0,  tvThankYouDescriptionSpanableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return (tvThankYouDescriptionSpanableText);
    }
    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // textViewLogin is assigned in initViews, so this comparison depends on the views having
        // been built before any click arrives.
        if (v.getId() == textViewLogin.getId()) {
            final String GOOGLE_PLAY_LINK = "market://details?id=";
            final String GOOGLE_PLAY_WEB_LINK = "https://play.google.com/store/apps/details?id=";
            activity.getPackageName();
            try {
                // The URI is the market prefix followed by the app_link string. If no installed
                // app handles it, startActivity throws ActivityNotFoundException and the catch
                // retries with the web address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_LINK + getString(R.string.app_link))));
            } catch (ActivityNotFoundException ignored) {
                // No store app installed, open the store page in a browser instead
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_WEB_LINK + getString(R.string.app_link))));
            }
        } else if (v.getId() == R.id.try_another_zip) {
            hideKeyboard();
            // Pops every entry above the one tagged tryAgainFragmentTag, and that entry too.
            activity.fm.popBackStack(tryAgainFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        ActionBarProperties actionBarProperties = new ActionBarProperties(
                0, View.GONE, View.GONE,
                getString(R.string.title_home), true,  !LoginPreferences.is_logged_in_once);
        // Unlike the area-not-found screen, this one turns the cross button off before the bar is
        // shown.
        actionBarProperties.setCrossButtonVisible(false);
        showCustomActionBar(true, thisFragment, null, actionBarProperties);
        // The bar is hidden only after showCustomActionBar has configured it, and hideKeyboard
        // runs first.
        hideActionActionBar();
    }

    private void hideActionActionBar() {
        hideKeyboard();
        if (actionBar.isShowing()) actionBar.hide();
    }

    @Override
    void initializePresenter() {
    }
}
