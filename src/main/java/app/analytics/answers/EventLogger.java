/*
 * Common contract used by `AnswersLoggerProvider` to pick either the Answers sender or the no-op
 * sender.
 */
package app.analytics.answers;

public interface EventLogger {

    void log(AnswersEvent event);
}
