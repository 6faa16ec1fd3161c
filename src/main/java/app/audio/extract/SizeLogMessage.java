/*
 * Builds a log message only when invoked, choosing the text by $r8$classId and appending the
 * stored file size.
 */
package app.audio.extract;

import kotlin.jvm.functions.Function0;

public final class SizeLogMessage implements Function0 {
    public final int $r8$classId;
    public final long $fileSize;

    public SizeLogMessage(long fileSize, int classId) {
        this.$r8$classId = classId;
        this.$fileSize = fileSize;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives the process text; any other id falls to the default, e.g. id 1 with size 2048
        // ends in "size: 2048".
        switch (this.$r8$classId) {
            case 0:
                StringBuilder sb = new StringBuilder("process: fileSize: ");
                sb.append(this.$fileSize);
                return sb.toString();
            default:
                return "ExitAdTT:: getSizeInfo: size: " + this.$fileSize;
        }
    }
}
