/*
 * Parses one comma-separated ad unit entry of the form id,format,poolSize,intervalMillis and
 * checks it. Any bad entry throws IllegalArgumentException, so AdsCacheLoader stops at the first
 * bad entry.
 */
package app.ads.cache;

import app.compat.DispatchAdapter;

public final class AdConfig {
    public final String adUnitId;
    public final String format;
    public final int poolSize;
    public final long intervalMillis;

    public AdConfig(String configLine) {
        // Only the first four fields are read and any extra fields are ignored. A non-numeric pool
        // size or interval throws NumberFormatException from the parse calls.
        String[] parts = configLine.split(",");
        if (parts.length < 4) {
            throw new IllegalArgumentException("Invalid Configuration passed - missing parameters");
        }
        adUnitId = parts[0];
        format = parts[1];
        poolSize = Integer.parseInt(parts[2]);
        intervalMillis = Long.parseLong(parts[3]);
        // The ID must match one of the two patterns, e.g. "ca-app-pub-123/456" or "/123/news/top".
        if (!AdsCacheDefaults.appUnitPattern.matcher(adUnitId).find()
                && !AdsCacheDefaults.adManagerUnitPattern.matcher(adUnitId).find()) {
            throw new IllegalArgumentException(DispatchAdapter.concatPair("Invalid Ad Unit Code ", adUnitId));
        }
        if (!format.equalsIgnoreCase("REWARDED") && !format.equalsIgnoreCase("APP_OPEN")
                && !format.equalsIgnoreCase("INTERSTITIAL")) {
            throw new IllegalArgumentException("Invalid Ad Format ".concat(format));
        }
    }
}
