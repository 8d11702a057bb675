package app.tango.security;

/**
 * The result of a task started by a {@link TaskSource}.
 */
public final class TaskResult {
}
