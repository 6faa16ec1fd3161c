package app.payload;

/** A report to be sent; toJson gives the text it is sent as (see app.serial.Serializers). */
public interface ReportPayload {
    String toJson();
}
