package app.config

/**
 * What callers hold as the remote config's settings: app.util.RemoteConfig.settings is the config
 * object itself, typed as this.
 */
interface ConfigSettings
