package header;

/** The pull-to-refresh layout as its header and footer see it when they are told of a finish. */
public interface DateTimeSource {
}
