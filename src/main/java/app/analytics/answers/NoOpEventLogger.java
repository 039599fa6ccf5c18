/*
 * Fallback logger that drops every event, used when Answers cannot be used.
 */
package app.analytics.answers;

public class NoOpEventLogger implements EventLogger {

    @Override
    public void log(AnswersEvent event) {
        // No-op
    }
}
