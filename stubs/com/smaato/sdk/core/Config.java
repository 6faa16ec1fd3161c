// Stand-in for the Smaato SDK (not the real SDK): SDK settings (logging).
package com.smaato.sdk.core;

import androidx.annotation.NonNull;
import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final boolean loggingEnabled;
    private final LogLevel logLevel;

    private Config(boolean loggingEnabled, LogLevel logLevel) {
        this.loggingEnabled = loggingEnabled;
        this.logLevel = logLevel;
    }

    public boolean isLoggingEnabled() { return loggingEnabled; }

    @NonNull
    public LogLevel getLogLevel() { return logLevel; }

    @NonNull
    public static ConfigBuilder builder() { return new ConfigBuilder(); }

    public static final class ConfigBuilder {
        private boolean loggingEnabled;
        private LogLevel logLevel = LogLevel.INFO;

        @NonNull
        public ConfigBuilder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        @NonNull
        public ConfigBuilder setLogLevel(@NonNull LogLevel level) {
            logLevel = level;
            return this;
        }

        @NonNull
        public Config build() { return new Config(loggingEnabled, logLevel); }
    }
}
