// Stand-in for Okta of the Okta OIDC SDK (com.okta.android:oidc-androidx), which no registry
// serves: builds the sign-in client from a configuration, a context and a token storage.
package com.okta.oidc;

import android.content.Context;

import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.storage.SharedPreferenceStorage;

public final class Okta {

    private Okta() {
    }

    public static final class AuthBuilder {
        private OIDCConfig config;
        private Context context;
        private SharedPreferenceStorage storage;
        private boolean requireHardwareBackedKeyStore = true;

        public AuthBuilder withConfig(OIDCConfig config) {
            this.config = config;
            return this;
        }

        public AuthBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public AuthBuilder withStorage(SharedPreferenceStorage storage) {
            this.storage = storage;
            return this;
        }

        public AuthBuilder setRequireHardwareBackedKeyStore(boolean require) {
            this.requireHardwareBackedKeyStore = require;
            return this;
        }

        public AuthClient create() {
            return new AuthClient(config, storage);
        }
    }
}
