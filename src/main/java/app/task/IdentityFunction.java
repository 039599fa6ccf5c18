/*
 * Function that returns its input unchanged; the constructor argument is not kept.
 */
package app.task;

public class IdentityFunction implements TaskFuture.Function {
    public IdentityFunction(FlatMapListener listener) {
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
