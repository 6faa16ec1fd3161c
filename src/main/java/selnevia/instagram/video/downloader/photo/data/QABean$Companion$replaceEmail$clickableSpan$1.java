package selnevia.instagram.video.downloader.photo.data;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import events.EventBus;

/** The contact address in a help answer: a tap opens a mail to it (QABean.replaceEmail). */
public final class QABean$Companion$replaceEmail$clickableSpan$1 extends ClickableSpan {
    private final String email;

    public QABean$Companion$replaceEmail$clickableSpan$1(String email) {
        this.email = email;
    }

    /** The log line of a tap on the address. */
    public static String clickMessage() {
        return "QABean: contact email clicked";
    }

    @Override
    public void onClick(View widget) {
        EventBus.INSTANCE.post(QABean$Companion$replaceEmail$clickableSpan$1::clickMessage);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            widget.getContext().startActivity(intent);
        } catch (RuntimeException e) {
            // No mail app: the tap does nothing.
        }
    }
}
