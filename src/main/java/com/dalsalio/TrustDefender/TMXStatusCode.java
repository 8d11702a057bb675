/*
 * Lists the outcomes a profiling run can end with, each carrying a fixed English description that
 * getDesc returns.
 */
package com.dalsalio.TrustDefender;

/**
 * How a profiling run ended; {@link #getDesc()} describes it for the logs.
 */
public enum TMXStatusCode {
    /**
     * TMXProfiling reports this only for a 2xx answer.
     */
    TMX_OK("Profiling completed"),
    TMX_NotYet("Profiling not completed yet"),
    TMX_Connection_Error("Connection to the profiling server failed"),
    TMX_NetworkTimeout_Error("Profiling server did not answer in time"),
    TMX_Internal_Error("Profiling failed"),
    TMX_Interrupted_Error("Profiling was cancelled"),
    TMX_Invalid_Configuration("Profiling is not initialised or its options are invalid");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
