package com.belvetra.lib.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvetra.lib.db.entity.BeginnerGuideBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form of UserDao_Impl (no annotation processing runs in this build).
 */
@SuppressWarnings("unchecked")
public final class BeginnerGuideDao_Impl implements BeginnerGuideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeginnerGuideBean> __insertionAdapterOfBeginnerGuideBean;

  private final EntityDeletionOrUpdateAdapter<BeginnerGuideBean> __updateAdapterOfBeginnerGuideBean;

  public BeginnerGuideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeginnerGuideBean = new EntityInsertionAdapter<BeginnerGuideBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BeginnerGuideBean` (`userId`,`guideState`,`guideHost`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeginnerGuideBean value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindLong(2, value.getGuideState());
        stmt.bindLong(3, value.getGuideHost());
      }
    };
    this.__updateAdapterOfBeginnerGuideBean = new EntityDeletionOrUpdateAdapter<BeginnerGuideBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BeginnerGuideBean` SET `userId` = ?,`guideState` = ?,`guideHost` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeginnerGuideBean value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindLong(2, value.getGuideState());
        stmt.bindLong(3, value.getGuideHost());
        stmt.bindString(4, value.getUserId());
      }
    };
  }

  @Override
  public Object insert(final BeginnerGuideBean bean, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeginnerGuideBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BeginnerGuideBean bean, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBeginnerGuideBean.handle(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public BeginnerGuideBean findUserById(String userId) {
    final String _sql = "select * from BeginnerGuideBean where userId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGuideState = CursorUtil.getColumnIndexOrThrow(_cursor, "guideState");
      final int _cursorIndexOfGuideHost = CursorUtil.getColumnIndexOrThrow(_cursor, "guideHost");
      final BeginnerGuideBean _result;
      if (_cursor.moveToFirst()) {
        _result = new BeginnerGuideBean(_cursor.getString(_cursorIndexOfUserId));
        _result.setGuideState(_cursor.getInt(_cursorIndexOfGuideState));
        _result.setGuideHost(_cursor.getInt(_cursorIndexOfGuideHost));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
