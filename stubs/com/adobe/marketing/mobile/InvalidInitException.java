// Stand-in for InvalidInitException of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves: registering the extensions failed.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {

    public InvalidInitException(String message) {
        super(message);
    }
}
