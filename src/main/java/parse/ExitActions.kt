package parse

/**
 * The exit dialog's buttons. The dialog takes them as [app.parse.ActionTask] and
 * [app.parse.SwitchSupplier]; the home screen makes them with kind 13 (confirm: leave the app) and
 * kind 20 (dismiss).
 */
typealias ExitConfirmAction = app.parse.ActionTask<Any?>

typealias ExitDismissAction = app.parse.SwitchSupplier<Any?>
