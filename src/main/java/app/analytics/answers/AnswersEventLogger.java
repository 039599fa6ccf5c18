/*
 * Sends events to the Answers singleton. `create` throws `IllegalStateException` when
 * `Answers.getInstance()` returns null, and `AnswersLoggerProvider` catches that to fall back to a
 * no-op logger. `log` catches every `Throwable`, so a failure to send is only logged and never
 * reaches the caller.
 */
package app.analytics.answers;

import android.util.Log;

import com.crashlytics.android.answers.Answers;

public class AnswersEventLogger implements EventLogger {

    public final Answers answers;

    public AnswersEventLogger(Answers answers) {
        this.answers = answers;
    }

    public static AnswersEventLogger create() {
        // A null result means the Answers kit has not been set up, so no logger is built.
        Answers answers = Answers.getInstance();
        if (answers == null) {
            throw new IllegalStateException("Answers must be initialized before logging kit events");
        }
        return new AnswersEventLogger(answers);
    }

    @Override
    public void log(AnswersEvent event) {
        try {
            answers.logCustom(event.build());
        } catch (Throwable e) {
            Log.w("AnswersKitEventLogger", "Unexpected error sending Answers event", e);
        }
    }
}
