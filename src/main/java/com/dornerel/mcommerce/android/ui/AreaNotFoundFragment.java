/*
 * Shows a screen for an area that is not served, whose one button goes back to the previous
 * back-stack entry. initViews underlines that button and registers this fragment as its click
 * listener through an instrumentation callback. onPrepareOptionsMenu sets up the action bar and
 * then hides it. Each time the fragment becomes visible again, the user preferences are cleared if
 * nobody is logged in.
 */
package com.dornerel.mcommerce.android.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class AreaNotFoundFragment extends BaseFragment implements View.OnClickListener {
    private Button changeZip;
    private AreaNotFoundFragment thisFragment;

    public String tryAgainFragmentTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pl_area_not_serviced, container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View v) {
        super.initViews(v);
        // Kept so showCustomActionBar can be given this fragment as the owner of the bar.
        thisFragment = this;

        v.findViewById(R.id.root).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

        changeZip = (Button) v.findViewById(R.id.try_another_zip);
        changeZip.setPaintFlags(changeZip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        InstrumentationCallbacks.setOnClickListenerCalled(changeZip, this);
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // Clicks that arrive while the fragment is hidden are ignored, so a hidden instance never
        // pops the back stack.
        if (isHidden()) return;
        if (v.getId() == R.id.try_another_zip) {
            hideKeyboard();
            // Pops synchronously, so the previous entry is restored before onClick returns.
            activity.fm.popBackStackImmediate();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The last flag is true only while is_logged_in_once is false, that is, the user has never
        // logged in.
        ActionBarProperties actionBarProperties = new ActionBarProperties(
                0, View.GONE, View.GONE,
                getString(R.string.title_home), true, !LoginPreferences.is_logged_in_once);
        showCustomActionBar(true, thisFragment, null, actionBarProperties);
        // Runs after showCustomActionBar, so the bar is first configured and then hidden, and any
        // open keyboard is closed as well.
        hideActionActionBar();
    }

    private void hideActionActionBar() {
        hideKeyboard();
        if (actionBar.isShowing()) actionBar.hide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing happens only when the screen is shown again, never when it is hidden, and only
        // when LoginPreferences reports no logged-in user.
        if (!hidden) {
            if(!new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()){
                new UserPreferences(Settings.GetSingltone().getAppContext()).clear(true);
            }
        }
    }
}
