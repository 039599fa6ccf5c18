/*
 * Finish listener that passes a failure or cancellation of the source on to target. Otherwise it
 * maps the source's result to another future and chains that future into next through an identity
 * step.
 */
package app.task;

public class FlatMapListener implements TaskFuture.Listener {
    public final TaskFuture target;
    public final TaskFuture.Function function;
    public final TaskFuture next;

    public FlatMapListener(TaskFuture source, TaskFuture target, TaskFuture.Function function, TaskFuture next) {
        this.target = target;
        this.function = function;
        this.next = next;
    }

    @Override
    public void onComplete(TaskFuture taskFuture) {
        if (taskFuture.hasError()) {
            target.setError(taskFuture.error);
        } else if (taskFuture.cancelled) {
            target.cancelInternal();
        } else {
            try {
                // The function must return a TaskFuture; a failed cast or a throwing function
                // becomes target's error.
                TaskFuture result = (TaskFuture) function.apply(taskFuture.result);
                result.thenApply(next, new IdentityFunction(this));
            } catch (Exception ex) {
                target.setError(ex);
            }
        }
    }
}
