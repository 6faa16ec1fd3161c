package app.main

/**
 * The main screen's handler that its parse flow hands to the login/VIP prompt
 * (LoginVipDialog.binding2); it keeps the screen's [controller]. Nothing in this tree reads more.
 */
class MainHandler(@JvmField val controller: MainController)
