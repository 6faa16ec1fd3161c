// Stand-in for Google Mobile Ads (not the real SDK): the paid value of an impression in micros of a currency.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {
    public interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @NonNull
    public static AdValue zza(int precisionType, @NonNull String currencyCode, long valueMicros) {
        return new AdValue(precisionType, currencyCode, valueMicros);
    }

    public int getPrecisionType() { return precisionType; }

    @NonNull
    public String getCurrencyCode() { return currencyCode; }

    public long getValueMicros() { return valueMicros; }
}
