package mainhelper

/** The home screen's tab pager under the name MainActivity imports. */
typealias TabController = app.maintabs.TabController
