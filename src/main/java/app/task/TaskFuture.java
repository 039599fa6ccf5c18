/*
 * A settable future with four listener lists. Whichever of setResult, setError or cancelInternal
 * runs first marks it done, copies the matching listeners and the finish listeners under the lock,
 * wakes blocked get calls, clears every list, and posts the copies to the main thread. Later
 * completions return false and change nothing. A listener added after completion is posted at once
 * instead of being stored. When timeoutMillis is positive, the first listener added schedules a
 * task that fails a still-pending future with a TimeoutException.
 */
package app.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskFuture<T> implements Future<T> {
    /**
     * Null until setResult; also null after an error or cancel.
     */
    public T result;
    public List<Listener<T>> successListeners = new ArrayList<>();
    public List<Listener<T>> failureListeners = new ArrayList<>();
    public List<Listener<T>> cancelListeners = new ArrayList<>();
    public List<Listener<T>> finishListeners = new ArrayList<>();
    public final Object lock = new Object();
    /**
     * Set once under the lock; the fast paths read it without the lock and recheck it inside.
     */
    public boolean done = false;
    public boolean cancelled = false;
    /**
     * Non-null means failed; hasError only tests this field.
     */
    public Exception error;
    /**
     * Zero until the first listener is added; that add records the time and schedules the timeout.
     */
    public long startTime = 0;
    /**
     * Zero or negative disables the timeout.
     */
    public long timeoutMillis = 0;
    /**
     * One fixed instance, so cancelTimeout can remove exactly this Runnable from the main handler.
     */
    public Runnable timeoutTask = new TimeoutTask(this);

    /**
     * Fires on success, failure or cancel. If completion happens between the unlocked check and
     * the locked recheck, the listener is posted by the last step instead of being stored.
     */
    public TaskFuture addFinishListener(Listener<T> listener) {
        if (done) {
            notifyListeners(Collections.<Listener<T>>singletonList(listener));
            return this;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            scheduleTimeout();
        }
        synchronized (lock) {
            if (!done) {
                finishListeners.add(listener);
                return this;
            }
        }
        notifyListeners(Collections.<Listener<T>>singletonList(listener));
        return this;
    }

    /**
     * Fires only on error; when the future already finished by success or cancel, the listener is
     * dropped.
     */
    public TaskFuture addFailureListener(Listener<T> listener) {
        if (hasError()) {
            notifyListeners(Collections.<Listener<T>>singletonList(listener));
            return this;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            scheduleTimeout();
        }
        synchronized (lock) {
            if (!done) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (hasError()) {
            notifyListeners(Collections.<Listener<T>>singletonList(listener));
        }
        return this;
    }

    /**
     * Fires only on a plain result; after an error or cancel the listener is dropped.
     */
    public TaskFuture addSuccessListener(Listener<T> listener) {
        if (done) {
            if (!cancelled && !hasError()) {
                notifyListeners(Collections.<Listener<T>>singletonList(listener));
            }
            return this;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            scheduleTimeout();
        }
        synchronized (lock) {
            if (!done) {
                successListeners.add(listener);
                return this;
            }
        }
        if (!cancelled && !hasError()) {
            notifyListeners(Collections.<Listener<T>>singletonList(listener));
        }
        return this;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return cancelInternal();
    }

    public boolean isSucceeded() {
        return done && !cancelled && !hasError();
    }

    /**
     * Cancel listeners are notified before finish listeners; both lists run later on the main
     * thread.
     */
    public boolean cancelInternal() {
        if (done) {
            return false;
        }
        cancelTimeout();
        List<Listener<T>> cancels;
        List<Listener<T>> finishes;
        synchronized (lock) {
            if (done) {
                return false;
            }
            cancelled = true;
            done = true;
            cancels = new ArrayList<>(cancelListeners);
            finishes = new ArrayList<>(finishListeners);
            // Wakes every thread blocked in get so it can throw CancellationException.
            lock.notifyAll();
        }
        // Lists are cleared after copying, so the future no longer holds any listener once
        // complete.
        clearListeners();
        notifyListeners(cancels);
        notifyListeners(finishes);
        return true;
    }

    /**
     * Example: a 5000 ms timeout with 1200 ms already elapsed posts the task 3800 ms later on the
     * main thread; once the time has passed, it runs on the pool at once.
     */
    public final void scheduleTimeout() {
        if (startTime > 0 && timeoutMillis > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed < timeoutMillis) {
                TaskExecutor.getInstance().postDelayed(timeoutTask, timeoutMillis - elapsed);
            } else {
                TaskExecutor.getInstance().execute(timeoutTask);
            }
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (isSucceeded()) {
            return result;
        }
        synchronized (lock) {
            if (hasError()) {
                throw new ExecutionException(error);
            }
            if (cancelled) {
                throw new CancellationException();
            }
            if (done) {
                return result;
            }
            lock.wait();
        }
        if (hasError()) {
            throw new ExecutionException(error);
        }
        if (cancelled) {
            throw new CancellationException();
        }
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (isSucceeded()) {
            return result;
        }
        synchronized (lock) {
            if (hasError()) {
                throw new ExecutionException(error);
            }
            if (cancelled) {
                throw new CancellationException();
            }
            if (done) {
                return result;
            }
            lock.wait(unit.toMillis(timeout));
        }
        // Still not done after waking means the wait ran out.
        if (!done) {
            throw new TimeoutException("Wait timeout");
        }
        if (hasError()) {
            throw new ExecutionException(error);
        }
        if (cancelled) {
            throw new CancellationException();
        }
        return result;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    public boolean hasError() {
        return error != null;
    }

    /**
     * A null result is accepted and still counts as success.
     */
    public boolean setResult(T result) {
        if (done) {
            return false;
        }
        cancelTimeout();
        List<Listener<T>> successes;
        List<Listener<T>> finishes;
        synchronized (lock) {
            if (done) {
                return false;
            }
            this.result = result;
            done = true;
            successes = new ArrayList<>(successListeners);
            finishes = new ArrayList<>(finishListeners);
            lock.notifyAll();
        }
        clearListeners();
        notifyListeners(successes);
        notifyListeners(finishes);
        return true;
    }

    public boolean setError(Exception error) {
        // A null error is rejected, so a failure always leaves hasError true.
        if (done || error == null) {
            return false;
        }
        cancelTimeout();
        List<Listener<T>> failures;
        List<Listener<T>> finishes;
        synchronized (lock) {
            if (done) {
                return false;
            }
            this.error = error;
            done = true;
            failures = new ArrayList<>(failureListeners);
            finishes = new ArrayList<>(finishListeners);
            lock.notifyAll();
        }
        clearListeners();
        notifyListeners(failures);
        notifyListeners(finishes);
        return true;
    }

    public final void cancelTimeout() {
        TaskExecutor.getInstance().removeCallback(timeoutTask);
    }

    public final void clearListeners() {
        successListeners.clear();
        failureListeners.clear();
        cancelListeners.clear();
        finishListeners.clear();
    }

    /**
     * Posting means listeners run on the main thread after the current call returns, even when
     * completion happens on the main thread.
     */
    public final void notifyListeners(List<Listener<T>> listeners) {
        TaskExecutor.getInstance().post(new ListenerNotifier(this, listeners));
    }

    /**
     * next receives function applied to this result, or the same error or cancellation.
     */
    public <O> void thenApply(TaskFuture<O> next, Function<O, T> function) {
        addFinishListener(new ThenApplyListener(this, next, function));
    }

    public interface Listener<T> {
        void onComplete(TaskFuture<T> taskFuture);
    }

    /**
     * Type parameters are output first: R apply(T) maps a T input to an R result.
     */
    public interface Function<R, T> {
        R apply(T arg);
    }
}
