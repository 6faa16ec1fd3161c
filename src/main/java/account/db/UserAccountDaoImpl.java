/*
 * Stores and reads UserAccount rows in the user_account table through Room for the
 * UserAccountStore interface. addAccount and removeAccount each check that they are off the main
 * thread, open a transaction, run one adapter, mark success and then end the transaction, so an
 * adapter that throws leaves the table unchanged. getAccounts runs one query and maps every cursor
 * row to a new UserAccount.
 */
package account.db;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.util.CursorUtil;

import selnevia.instagram.video.downloader.photo.account.bean.UserAccountDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

public final class UserAccountDaoImpl implements UserAccountStore {
  public final UserAccountDatabase_Impl __db;

  /**
   * Issues INSERT OR REPLACE, so an account that clashes with an existing row on a unique key
   * replaces that row instead of failing.
   */
  public final UserAccountInsertAdapter __insertAdapterOfUserAccount;

  /**
   * Issues UPDATE OR ABORT matched on userId, so an account whose userId has no row changes
   * nothing.
   */
  public final UserAccountUpdateAdapter __updateAdapterOfUserAccount;

  /**
   * The adapters receive this same database object, so their statements run inside the
   * transactions opened by the methods below.
   */
  public UserAccountDaoImpl(@NonNull final UserAccountDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfUserAccount = new UserAccountInsertAdapter(__db);
    new UserAccountDeleteAdapter(__db);
    this.__updateAdapterOfUserAccount = new UserAccountUpdateAdapter(__db);
  }

  @Override
  public final void addAccount(final UserAccount userAccount) {
    // Room throws IllegalStateException here when it is called on the main thread, unless
    // main-thread queries were allowed when the database was built.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfUserAccount.insert(userAccount);
      // Reached only if insert returned normally; without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all nine fields of the given account over the row that has the same userId.
   */
  @Override
  public final void removeAccount(final UserAccount userAccount) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // This uses the same transaction pattern, so the update is kept only if it returns without
      // throwing.
      __updateAdapterOfUserAccount.handle(userAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList getAccounts() {
    // Rows come newest addTime first. The query has no bind arguments, hence acquire(..., 0).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user_account order by addTime desc", 0);
    __db.assertNotMainThread();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // The userProfileUrl column feeds the third UserAccount constructor argument and fullName
      // feeds the fourth, the same order in which the insert adapter binds them.
      final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileUrl");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      // The list is sized from the row count, and an empty table returns an empty list, not null.
      final ArrayList<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserAccount _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpSessionToken;
        if (_cursor.isNull(_cursorIndexOfSessionToken)) {
          _tmpSessionToken = null;
        } else {
          _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpCookie;
        if (_cursor.isNull(_cursorIndexOfCookie)) {
          _tmpCookie = null;
        } else {
          _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
        }
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Booleans are stored as integers, so any nonzero value reads as true; for example 1 gives
        // true and 0 gives false.
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp_1 != 0;
        _item = new UserAccount(_tmpUserId,_tmpUsername,_tmpSessionToken,_tmpAvatarUrl,_tmpCookie,_tmpFolderName,_tmpAddTime,_tmpIsSelected,_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and release hands the query object
      // back to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
