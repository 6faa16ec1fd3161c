package app.dialog

/** The welfare row of [LoginVipDialog]: offers the welfare dialog while chances remain. */
typealias WelfareClickListener = ParseFailClickListener
