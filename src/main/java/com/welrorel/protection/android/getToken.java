/*
 * Wraps an AccountManager as a String-producing supplier. getToken() calls Protection(), which
 * fetches all accounts and passes the array through helper calls that build the returned String.
 * protection(Account) turns one account into a two-element list of its name and type.
 */
package com.welrorel.protection.android;

import app.tango.o.setEnabled;
import app.tango.o.setFitsSystemWindows;
import app.tango.o.setImportantForAccessibility;
import app.tango.o.setKeyboardNavigationCluster;
import app.tango.o.setSystemGestureExclusionRects;

import java.util.Arrays;

final class getToken implements com.welrorel.protection.functional.setSubclassErrorHandlingOn {
    private static int getToken = 0;
    private static int protection = 1;
    private final android.accounts.AccountManager ErrorHandler;

    /**
     * Static factory; the constructor is private, so instances come only from here.
     */
    static com.welrorel.protection.functional.setSubclassErrorHandlingOn<String> protection(android.accounts.AccountManager accountManager) {
        getToken token = new getToken(accountManager);
        int i = (getToken + 55) % 128;
        protection = i;
        if (i % 2 == 0) {
            int i1 = 83 / 0;
        }
        return token;
    }

    @Override // com.welrorel.protection.functional.setSubclassErrorHandlingOn
    public final Object getToken() {
        getToken = (protection + 75) % 128;
        String protection2 = Protection();
        protection = (getToken + 67) % 128;
        return protection2;
    }

    private getToken(android.accounts.AccountManager accountManager) {
        this.ErrorHandler = accountManager;
    }

    private String Protection() {
        protection = (getToken + 105) % 128;
        // The empty Account[0] is the second argument to the helper that receives getAccounts().
        Iterable iterable = com.welrorel.protection.functional.addErrorHandler.protection(com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(addErrorHandler.BuildConfig, setKeyboardNavigationCluster.Protection(this.ErrorHandler.getAccounts(), new android.accounts.Account[0])));
        return setSystemGestureExclusionRects.Protection(setEnabled.BuildConfig(setFitsSystemWindows.ErrorHandler,
                setImportantForAccessibility.ErrorHandler(iterable)));
    }

    private static Iterable<String> protection(android.accounts.Account account) {
        protection = (getToken + 59) % 128;
        String str = account.name;
        // The name comes first and the type second, each passed through the same helper with "" as
        // its second argument.
        Iterable<String> asList = Arrays.asList(setKeyboardNavigationCluster.Protection(str, ""), setKeyboardNavigationCluster.Protection(account.type, ""));
        getToken = (protection + 61) % 128;
        return asList;
    }

    /**
     * Gives other classes in this package access to the private per-account mapping.
     */
    static Iterable access$16900(android.accounts.Account account) {
        return protection(account);
    }
}
