// Stand-in for TargetParameters of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:target), which no registry serves: the mbox and profile parameters of
// a Target request.
package com.adobe.marketing.mobile.target;

import java.util.Map;

public final class TargetParameters {

    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;

    private TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.profileParameters = builder.profileParameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getProfileParameters() {
        return profileParameters;
    }

    public static final class Builder {
        private Map<String, String> parameters;
        private Map<String, String> profileParameters;

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder profileParameters(Map<String, String> profileParameters) {
            this.profileParameters = profileParameters;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
