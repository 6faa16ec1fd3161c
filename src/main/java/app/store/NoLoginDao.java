package app.store;

import android.database.Cursor;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase_Impl;

import java.util.ArrayList;

import retry.FailurePolicy;

/**
 * Reads and writes the welfare_no_login table, mapping each row to a FailurePolicy.
 */
public final class NoLoginDao implements ReelListHolder {
  public final WelfareDataBase_Impl __db;

  public final NoLoginInsertAdapter __insertionAdapterOfNoLogin;

  public final NoLoginDeleteAdapter __deletionAdapterOfNoLogin;

  public NoLoginDao(@NonNull final WelfareDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoLogin = new NoLoginInsertAdapter(__db);
    // Each adapter is built against the same database object the DAO keeps.
    this.__deletionAdapterOfNoLogin = new NoLoginDeleteAdapter(__db);
    // The update adapter is created but not kept.
    new NoLoginUpdateAdapter(__db);
  }

  @Override
  public final void addItem(final FailurePolicy noLogin) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfNoLogin.h(noLogin);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public final void setItems(final ArrayList<FailurePolicy> data) {
    __db.b();
    __db.c();
    try {
      // Each element is matched on its timestamp alone; an element with no matching row deletes
      // nothing.
      __deletionAdapterOfNoLogin.g(data);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public final ArrayList<FailurePolicy> getItems() {
    // Rows come back oldest timestamp first.
    final String _sql = "SELECT * from welfare_no_login order by timestamp asc";
    final n2.l_2 _statement = n2.l_2.d(0, _sql);
    __db.b();
    final Cursor _cursor = __db.l(_statement, null);
    try {
      final int _cursorIndexOfTimestamp = p2.a_2.a(_cursor, "timestamp");
      final int _cursorIndexOfCurExchange = p2.a_2.a(_cursor, "curExchange");
      final int _cursorIndexOfTotalExchange = p2.a_2.a(_cursor, "totalExchange");
      final int _cursorIndexOfClaimState = p2.a_2.a(_cursor, "claimState");
      final int _cursorIndexOfRewardTimes = p2.a_2.a(_cursor, "rewardTimes");
      // An empty table gives an empty list, never null.
      final ArrayList<FailurePolicy> _result = new ArrayList<FailurePolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpCurExchange;
        _tmpCurExchange = _cursor.getInt(_cursorIndexOfCurExchange);
        final int _tmpTotalExchange;
        _tmpTotalExchange = _cursor.getInt(_cursorIndexOfTotalExchange);
        final int _tmpClaimState;
        _tmpClaimState = _cursor.getInt(_cursorIndexOfClaimState);
        final int _tmpRewardTimes;
        _tmpRewardTimes = _cursor.getInt(_cursorIndexOfRewardTimes);
        // Timestamp is the fourth constructor argument here, though it is the first column in the
        // table.
        final FailurePolicy _item = new FailurePolicy(_tmpCurExchange,_tmpTotalExchange,_tmpClaimState,_tmpTimestamp,_tmpRewardTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
