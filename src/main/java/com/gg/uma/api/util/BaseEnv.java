package com.gg.uma.api.util;

import com.gg.uma.constants.UMABuildTypes;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.authenticator.util.UserSession;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.util.ServerEnvHostsKt;

import java.util.List;

import kotlin.Pair;

/**
 * Base of the service environments of the app's features: the headers every request carries,
 * the signed-in user's token header and the host of each build's environment.
 */
public abstract class BaseEnv {

    /** The app's common request headers (banner, app version, platform, store). */
    public List<Pair<String, String>> getCommonHeaders() {
        return NWHandlerBaseNetworkModule.commonHeaders();
    }

    /** The signed-in user's access token as an Authorization header, or null when signed out. */
    public Pair<String, String> getOktaTokenHeader() {
        OktaAccessToken token = UserSession.getToken();
        return token == null ? null : new Pair<>(token.getHeaderName(), token.getHeaderValue());
    }

    /** https URL of the banner's site in the build's environment, to which service paths are added. */
    public String getAkamaiBaseURL(UMABuildTypes build) {
        return ServerEnvHostsKt.envBannerUrl(build.name());
    }
}
