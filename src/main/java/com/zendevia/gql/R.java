package com.zendevia.gql;

public final class R {
    private R() {}
}
