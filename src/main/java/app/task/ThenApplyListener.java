/*
 * Finish listener that settles target from the completed source. It passes on the source's error
 * or cancellation, or sets the function applied to the source's result, and an exception from the
 * function becomes target's error.
 */
package app.task;

public class ThenApplyListener implements TaskFuture.Listener {
    public final TaskFuture target;
    public final TaskFuture.Function function;

    public ThenApplyListener(TaskFuture source, TaskFuture target, TaskFuture.Function function) {
        this.target = target;
        this.function = function;
    }

    @Override
    public void onComplete(TaskFuture taskFuture) {
        if (taskFuture.hasError()) {
            target.setError(taskFuture.error);
        } else if (taskFuture.cancelled) {
            target.cancelInternal();
        } else {
            try {
                Object transformed = function.apply(taskFuture.result);
                // target ignores this if it is already done, since setResult then returns false.
                target.setResult(transformed);
            } catch (Exception ex) {
                target.setError(ex);
            }
        }
    }
}
