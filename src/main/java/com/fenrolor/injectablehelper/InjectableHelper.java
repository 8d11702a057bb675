package com.fenrolor.injectablehelper;

/**
 * Base of the helpers that HelperManager hands out; a replacement can be injected with
 * HelperManager.setService.
 */
public abstract class InjectableHelper {
}
