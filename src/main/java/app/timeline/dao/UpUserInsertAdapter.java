/*
 * A Room insertion adapter that writes an InsUpUser into ins_up_user, replacing any row it
 * conflicts with.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsUpUser;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class UpUserInsertAdapter extends EntityInsertionAdapter {
    public UpUserInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // userName comes first and is also the key that the ins_up_user delete statement matches
        // on.
        return "INSERT OR REPLACE INTO `ins_up_user` (`userName`,`userId`,`fullName`,`profilePicUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // Objects that are not InsUpUser fail this cast with ClassCastException.
        InsUpUser insUpUser = (InsUpUser) object;
        // Parameters follow the column list.
        statement.bindString(1, insUpUser.userName);
        // userId, fullName and profilePicUrl are optional and bound as SQL NULL when null; only
        // userName, at position 1, is bound unconditionally.
        if (insUpUser.userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, insUpUser.userId);
        }
        if (insUpUser.fullName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, insUpUser.fullName);
        }
        if (insUpUser.profilePicUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, insUpUser.profilePicUrl);
        }
    }

}
