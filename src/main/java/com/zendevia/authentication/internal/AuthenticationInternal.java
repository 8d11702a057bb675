/*
 * Holds no fields or methods of its own, so only the type itself is usable.
 */
package com.zendevia.authentication.internal;

public final class AuthenticationInternal {}
