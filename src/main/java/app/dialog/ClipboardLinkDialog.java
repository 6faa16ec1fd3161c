package app.dialog;

/**
 * A link-input dialog that takes a post link from the clipboard: ActionLambda2 kind 4 calls checkClipboardLink when
 * the clipboard holds a post link that was not downloaded yet.
 */
public interface ClipboardLinkDialog {
    void checkClipboardLink();
}
