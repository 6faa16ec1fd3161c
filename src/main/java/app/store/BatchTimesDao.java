/*
 * Stores BackoffState records in the welfare_batch_times table of the Room database passed to the
 * constructor. addItem writes one row, setItems removes rows, and getItems reads every row back in
 * ascending timestamp order. The two writes go through adapters built once in the constructor
 * against that same database. Each write runs in its own transaction, so a throw part way through
 * leaves the table as it was. Rows are identified by their timestamp column.
 */
package app.store;

import android.database.Cursor;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase_Impl;

import java.util.ArrayList;

import retry.BackoffState;

public final class BatchTimesDao implements SessionListHolder {
  public final WelfareDataBase_Impl __db;

  public final BatchTimesInsertAdapter __insertionAdapterOfBatchTimes;

  public final BatchTimesDeleteAdapter __deletionAdapterOfBatchTimes;

  public BatchTimesDao(@NonNull final WelfareDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchTimes = new BatchTimesInsertAdapter(__db);
    this.__deletionAdapterOfBatchTimes = new BatchTimesDeleteAdapter(__db);
    // The update adapter is created but not kept.
    new BatchTimesUpdateAdapter(__db);
  }

  @Override
  public final void addItem(final BackoffState batchTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is INSERT OR REPLACE, so a row that clashes on a unique key is replaced instead
      // of making the call fail.
      __insertionAdapterOfBatchTimes.insert(batchTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void setItems(final ArrayList data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This deletes: each element is cast to BackoffState and its timestamp is bound into one
      // DELETE per element, all committed together. An element of another type throws and rolls
      // everything back. An element with no matching row deletes nothing, and an empty list
      // commits with no change.
      __deletionAdapterOfBatchTimes.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList<BackoffState> getItems() {
    final String _sql = "SELECT * from welfare_batch_times order by timestamp asc";
    // This is a pooled query with zero arguments, and it must be released only after the cursor is
    // closed.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each lookup throws if the column is absent, so a table missing any of the five columns
      // fails before any row is read.
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCurExchange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "curExchange");
      final int _cursorIndexOfTotalExchange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalExchange");
      final int _cursorIndexOfClaimState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "claimState");
      final int _cursorIndexOfRewardTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rewardTimes");
      final ArrayList<BackoffState> _result = new ArrayList<BackoffState>(_cursor.getCount());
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
        // The constructor takes timestamp fourth, after claimState, so its arguments do not follow
        // the SELECT column order.
        final BackoffState _item = new BackoffState(_tmpCurExchange,_tmpTotalExchange,_tmpClaimState,_tmpTimestamp,_tmpRewardTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
