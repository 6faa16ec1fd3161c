package app.actions;

import app.host.DialogHost;

import id.LoginDialog;

/** Click actions of the login dialog's views. */
public final class ClickActions {
    private ClickActions() {
    }

    /** The login page's close button: the dialog goes away (its dismiss logs login_hide). */
    public static void handle(LoginDialog dialog) {
        DialogHost.dismiss(dialog);
    }
}
