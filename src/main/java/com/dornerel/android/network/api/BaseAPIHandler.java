package com.dornerel.android.network.api;

/**
 * Common root of the API handlers (REST handlers through {@link BaseNWHandler}, GraphQL through
 * GraphQlHandler). T is the type of the parsed response.
 */
public abstract class BaseAPIHandler<T> {
}
