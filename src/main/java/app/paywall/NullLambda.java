package app.paywall;

import kotlin.jvm.functions.Function1;

/** A function that answers null for every value (the content type of list items that have none). */
public final class NullLambda implements Function1<Object, Object> {
    public static final NullLambda INSTANCE = new NullLambda();

    private NullLambda() {
    }

    @Override
    public Object invoke(Object value) {
        return null;
    }
}
