/*
 * Wraps an event name and a mutable attribute map and turns them into an Answers `CustomEvent`
 * when `build` is called. Callers fill `attributes` first, then hand the event to an
 * `EventLogger`, which calls `build`.
 */
package app.analytics.answers;

import com.crashlytics.android.answers.CustomEvent;

import java.util.HashMap;
import java.util.Map;

public class AnswersEvent {

    /**
     * Callers put entries here before `build`. Only `String` and `Number` values reach the built
     * event; values of any other type, and null values, are dropped without notice.
     */
    public final Map<String, Object> attributes = new HashMap<String, Object>();
    public final String name;

    public AnswersEvent(String name) {
        this.name = name;
    }

    public CustomEvent build() {
        CustomEvent answersEvent = new CustomEvent(name);
        // Attributes are added in `HashMap` iteration order, which follows no set sequence.
        for (String key : attributes.keySet()) {
            Object value = attributes.get(key);
            if (value instanceof String) {
                answersEvent.putCustomAttribute(key, (String) value);
            } else if (value instanceof Number) {
                answersEvent.putCustomAttribute(key, (Number) value);
            }
        }
        return answersEvent;
    }
}
