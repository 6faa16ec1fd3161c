/*
 * One Function1 serves two MoreDialog callbacks, chosen by the type given at construction. Type 0
 * turns a FamilyAdInfo into a BaseActionDialog whose title, description and action text come from
 * the ad. Any other type treats the argument as the clicked View, logs a rename event and shows a
 * RenameAudioDialog for the dialog's task. Its listener points back to this MoreDialog through
 * RenameClick.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import app.ads6.FamilyAdInfo;
import app.core.EventTracker;
import app.immersive.BaseImmersiveActivity;
import app.dialog.action.BaseActionDialog;
import app.host.DialogHost;

public final class MoreMenuHandler implements kotlin.jvm.functions.Function1 {

    public final MoreDialog owner;

    /**
     * 0 selects the ad dialog builder; every other value selects the rename action.
     */
    public final int type;

    public MoreMenuHandler(MoreDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        FamilyAdInfo familyAdInfo;
        switch (type) {
            case 0:
                familyAdInfo = (FamilyAdInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyAdInfo, "it");
                BaseImmersiveActivity activity = owner.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
                // The placement tag joins a fixed prefix with the dialog's from value; for
                // example, from "history" gives "MoreDialog_history".
                String placement = "MoreDialog_" + owner.from;
                // ActionDialogView is an inner class of MoreDialog, so it is created through the
                // owner instance.
                BaseActionDialog adDialog = owner.new ActionDialogView(activity, "ad_banner_download_dialog", placement, familyAdInfo, 2131558573);
                View contentView = adDialog.contentView;
                TextView titleView = (TextView) contentView.findViewById(2131363192);
                TextView descView = (TextView) contentView.findViewById(2131363140);
                TextView actionView = (TextView) contentView.findViewById(2131363174);
                if (titleView != null) {
                    titleView.setText(familyAdInfo.name);
                }
                titleView.setSelected(true);
                String description = familyAdInfo.desc;
                // The description view is only made visible when the ad has non-empty text;
                // otherwise it keeps the visibility the content view gave it.
                if (description != null && description.length() > 0) {
                    descView.setText(description);
                    descView.setVisibility(View.VISIBLE);
                }
                String actionText = familyAdInfo.cta;
                // A null or empty cta leaves the action view's existing text in place.
                if (actionText != null && actionText.length() > 0) {
                    actionView.setText(actionText);
                }
                // This branch returns the built dialog instead of Unit, so the caller receives the
                // dialog itself.
                return adDialog;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                EventTracker.logEvent("history_music_click_more_rename", null);
                RenameAudioDialog renameAudioDialog = new RenameAudioDialog(owner.task, owner.activity);
                // RenameSongClickListener reads this RenameClick's owner to run onDelete on this
                // MoreDialog and dismiss it after the rename.
                renameAudioDialog.listener = new RenameClick(owner,5);
                DialogHost.show(renameAudioDialog);
                return kotlin.Unit.INSTANCE;
        }
    }
}
