package app.main

/** What the login/VIP prompt keeps of the main screen: its handler. */
typealias LoginVipModel = MainHandler
