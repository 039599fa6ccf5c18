/*
 * Empty type with no members; ExecutorQueue accepts one in a constructor.
 */
package app.task;

public class QueueToken {
}
