/*
 * Picks the process-wide `EventLogger` once, when the class is first initialized. It falls back to
 * `NoOpEventLogger` when Answers cannot be used, so `logger` is never null afterwards.
 */
package app.analytics.answers;

import android.util.Log;

public class AnswersLoggerProvider {

    public static final EventLogger logger;

    static {
        EventLogger answersLogger;
        try {
            answersLogger = AnswersEventLogger.create();
        } catch (NoClassDefFoundError | IllegalStateException e) {
            // Answers is not bundled or not initialized.
            answersLogger = null;
        } catch (Throwable e) {
            Log.w("AnswersOptionalLogger", "Unexpected error creating AnswersKitEventLogger", e);
            answersLogger = null;
        }
        logger = answersLogger == null ? new NoOpEventLogger() : answersLogger;
    }
}
