/*
 * Builds a log line from a count fixed at construction and from SameLinkStore.sameLinks, which is
 * read each time invoke runs.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ParseSuccessCountThunk implements Function0 {
    public final int count;

    public ParseSuccessCountThunk(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke() {
        return "InsSuccessInterceptorTT:: isIntercept: parseSuccessCount: " + this.count + ", sameLinkRecordList: " + SameLinkStore.sameLinks;
    }
}
