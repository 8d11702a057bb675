// Stand-in for LoggingMode of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: how much the SDK logs.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR,
    VERBOSE
}
