package com.dornerel.mcommerce.android.preferences;

import android.content.Context;

/**
 * The app's name for the sign-in client's preferences: the same store as the authenticator's
 * OktaPreferences, whose members it shares.
 */
public class OktaPreferences extends com.dornerel.authenticator.token.data.OktaPreferences {

    public OktaPreferences(Context context) {
        super(context);
    }
}
