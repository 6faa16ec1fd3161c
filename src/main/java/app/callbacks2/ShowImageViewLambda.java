package app.callbacks2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.timeline.model.InsTimelineData;

/**
 * A deferred action with two bodies, chosen by which constructor runs. The InsTimelineData form
 * returns a log message. The callback form passes the position on to the callback.
 */
public final class ShowImageViewLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;
    public final int position;
    public final Object target;

    public ShowImageViewLambda(int i, Function1 oneArgFunction) {
        this.kind = 1;
        this.target = oneArgFunction;
        this.position = i;
    }

    public ShowImageViewLambda(int i, InsTimelineData insTimelineData) {
        this.kind = 0;
        this.position = i;
        this.target = insTimelineData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = ((InsTimelineData) this.target).displayUrl;
                return "showImageView: position: " + this.position + ", display: " + str;
            // Here target is always the Function1 from the second constructor. The position
            // is boxed and handed over, and the callback's own result is dropped.
            default:
                Integer valueOf = Integer.valueOf(this.position);
                Function1 function1 = (Function1) this.target;
                function1.invoke(valueOf);
                return Unit.INSTANCE;
        }
    }
}
