/*
 * Stores RequestPolicy records in the welfare_no_ads table, which has seven columns keyed for
 * deletion by timestamp. addItem writes one row through the kept insert adapter. setItems deletes
 * one row per element through the kept delete adapter. getItems returns every row ordered by
 * timestamp. Each write runs in a single transaction on the shared database, so an exception
 * before setTransactionSuccessful rolls it back.
 */
package app.store;

import android.database.Cursor;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase_Impl;

import java.util.ArrayList;

import retry.RequestPolicy;

public final class NoAdsDao implements ItemListHolder {
  public final WelfareDataBase_Impl __db;

  public final NoAdsInsertAdapter __insertionAdapterOfNoAds;

  public final NoAdsDeleteAdapter __deletionAdapterOfNoAds;

  public NoAdsDao(@NonNull final WelfareDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoAds = new NoAdsInsertAdapter(__db);
    this.__deletionAdapterOfNoAds = new NoAdsDeleteAdapter(__db);
    // The update adapter is created but not kept.
    new NoAdsUpdateAdapter(__db);
  }

  @Override
  public final void addItem(final RequestPolicy noAds) {
    // Room throws here if this blocking call is made while a suspending transaction is active on
    // the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, a row that conflicts on a unique key is overwritten rather than
      // raising an error.
      __insertionAdapterOfNoAds.insert(noAds);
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
      // Each element is cast to RequestPolicy and removed by its timestamp, one statement per
      // element, in one transaction. Unmatched timestamps delete nothing, an empty list changes
      // nothing, and the affected-row count that handleMultiple returns is ignored.
      __deletionAdapterOfNoAds.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList<RequestPolicy> getItems() {
    final String _sql = "SELECT * from welfare_no_ads order by timestamp asc";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The finally block closes this cursor and then releases the pooled statement, whether the
    // method returns or throws.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCurExchange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "curExchange");
      final int _cursorIndexOfTotalExchange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalExchange");
      final int _cursorIndexOfCompleteTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeTimes");
      final int _cursorIndexOfRequireCompleteTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requireCompleteTimes");
      final int _cursorIndexOfClaimState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "claimState");
      // The column here is rewardTime, singular, unlike rewardTimes in the other two welfare
      // tables.
      final int _cursorIndexOfRewardTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rewardTime");
      // The list is sized to the row count, so an empty table gives an empty list rather than
      // null.
      final ArrayList<RequestPolicy> _result = new ArrayList<RequestPolicy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpCurExchange;
        _tmpCurExchange = _cursor.getInt(_cursorIndexOfCurExchange);
        final int _tmpTotalExchange;
        _tmpTotalExchange = _cursor.getInt(_cursorIndexOfTotalExchange);
        final int _tmpCompleteTimes;
        _tmpCompleteTimes = _cursor.getInt(_cursorIndexOfCompleteTimes);
        final int _tmpRequireCompleteTimes;
        _tmpRequireCompleteTimes = _cursor.getInt(_cursorIndexOfRequireCompleteTimes);
        final int _tmpClaimState;
        _tmpClaimState = _cursor.getInt(_cursorIndexOfClaimState);
        final int _tmpRewardTime;
        _tmpRewardTime = _cursor.getInt(_cursorIndexOfRewardTime);
        // These arguments follow the column order with timestamp first, unlike the BackoffState
        // and FailurePolicy constructors, which take it fourth.
        final RequestPolicy _item = new RequestPolicy(_tmpTimestamp,_tmpCurExchange,_tmpTotalExchange,_tmpCompleteTimes,_tmpRequireCompleteTimes,_tmpClaimState,_tmpRewardTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
