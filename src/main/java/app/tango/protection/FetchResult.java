package app.tango.protection;

/**
 * A report fetched by a {@link ProtectionClient.Fetcher}.
 */
public final class FetchResult {
}
