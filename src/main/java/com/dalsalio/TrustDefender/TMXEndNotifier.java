package com.dalsalio.TrustDefender;

import javax.annotation.Nullable;

/**
 * Told once when a profiling run ends, with its session id and status.
 */
public interface TMXEndNotifier {
    void complete(@Nullable TMXProfilingHandle.Result result);
}
