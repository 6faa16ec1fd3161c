package app.paywall;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** The content type of a lazy list's item at an index: the given function applied to the item. */
public final class ListItemClickLambda implements Function1<Integer, Object> {
    public final Function1 contentType;
    public final List items;

    public ListItemClickLambda(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public Object invoke(Integer index) {
        return contentType.invoke(items.get(index));
    }
}
