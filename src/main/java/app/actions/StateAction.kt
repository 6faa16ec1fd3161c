package app.actions

/** The welfare debug messages (kind 2: the renderer refreshing its data) are the ones [DebugValueSupplier] builds. */
typealias StateAction = DebugValueSupplier
