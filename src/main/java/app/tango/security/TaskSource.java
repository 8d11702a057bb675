/*
 * Contract for a component that starts a task, possibly yielding a Future for its TaskResult, and
 * that can be stopped.
 */
package app.tango.security;

import java.util.concurrent.Future;

public interface TaskSource {
    com.welrorel.protection.functional.Maybe<Future<TaskResult>> start();

    void stop();
}
