/*
 * Stores and loads user records in the `UserInfoBean` table of a Room database. Writes go through
 * one insertion adapter that maps each bean's 30 properties onto 30 numbered statement parameters.
 * Reads run `select *`, look up every column index by name, and copy each row back into a bean:
 * one constructor argument, then setters. `insert` and `findAllUser` are coroutine-style: they
 * take a `Continuation` and hand their work to `CoroutinesRoom.execute`. `findUserById` blocks the
 * calling thread. The column list, the bind indices and the two row readers must stay in the same
 * order and set for the table to round-trip.
 */
package com.belvetra.lib.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvetra.lib.db.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements `UserDao` over a single `RoomDatabase`. Its only state is two final references set in
 * the constructor, so every call works against the same database and the same insertion adapter.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that runs every query here. `insert` also uses it to begin, mark and end its
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that holds the INSERT statement for `UserInfoBean`. It binds a bean through the `bind`
   * override below and runs the statement, so `insert` needs no SQL of its own.
   */
  private final EntityInsertionAdapter<UserInfoBean> __insertionAdapterOfUserInfoBean;

  /**
   * Builds the adapter against the same database passed in, so inserts and queries always reach
   * one database.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoBean = new EntityInsertionAdapter<UserInfoBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique or primary key
        // and insert this one instead, so saving a user that is already stored overwrites it
        // rather than failing. The 30 placeholders are filled by position, so their order must
        // match the column list and the indices used in `bind`.
        return "INSERT OR REPLACE INTO `UserInfoBean` (`user_id`,`nickname`,`gender`,`birthday`,`avatar`,`token`,`bind_phone`,`need_update_info`,`level_id`,`expire`,`refresh_expire`,`refresh_token_time`,`create_time`,`gold`,`diamond`,`host_coin`,`dress_avatar_frame`,`dress_chat_pop`,`dress_car`,`host_auth_status`,`credit_score`,`appeal_status`,`reason`,`status`,`appeal_id`,`user_certification_status`,`play_script_num`,`task_num`,`gudie_stage`,`gudie_host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 30 parameters of the INSERT; indices start at 1, so index 1 is `user_id` and
      // index 30 is `gudie_host`.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoBean value) {
        // String properties are checked for null first and bound as SQL NULL when absent, because
        // the platform's `bindString` rejects a null value.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        // Primitive int properties cannot be null, so they are bound straight away; `bindLong`
        // widens each int to a long, e.g. a gender of 1 is stored as integer 1 in parameter 3.
        stmt.bindLong(3, value.getGender());
        if (value.getBirthday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthday());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        // Parameters 7 through 16 are all ints, so they are bound without null checks, in the same
        // order as the column list in the query.
        stmt.bindLong(7, value.getBind_phone());
        stmt.bindLong(8, value.getNeed_update_info());
        stmt.bindLong(9, value.getLevel_id());
        // `expire`, `refresh_expire` and `refresh_token_time` are written as longs here; both
        // readers below fetch these columns back with `getInt`.
        stmt.bindLong(10, value.getExpire());
        stmt.bindLong(11, value.getRefresh_expire());
        stmt.bindLong(12, value.getRefresh_token_time());
        stmt.bindLong(13, value.getCreate_time());
        stmt.bindLong(14, value.getGold());
        stmt.bindLong(15, value.getDiamond());
        stmt.bindLong(16, value.getHost_coin());
        // The three `dress_*` values are nullable strings and follow the same null-or-string
        // pattern as the fields above.
        if (value.getDress_avatar_frame() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDress_avatar_frame());
        }
        if (value.getDress_chat_pop() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDress_chat_pop());
        }
        if (value.getDress_car() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDress_car());
        }
        stmt.bindLong(20, value.getHost_auth_status());
        stmt.bindLong(21, value.getCredit_score());
        stmt.bindLong(22, value.getAppeal_status());
        // `reason` and, just below, `appeal_id` are the last nullable strings; the remaining
        // parameters are ints.
        if (value.getReason() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReason());
        }
        stmt.bindLong(24, value.getStatus());
        if (value.getAppeal_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAppeal_id());
        }
        stmt.bindLong(26, value.getUser_certification_status());
        stmt.bindLong(27, value.getPlay_script_num());
        stmt.bindLong(28, value.getTask_num());
        stmt.bindLong(29, value.getGudie_stage());
        // Index 30 is the last placeholder; adding a column means changing the query text, this
        // method and both row readers together.
        stmt.bindLong(30, value.getGudie_host());
      }
    };
  }

  /**
   * Suspending insert seen from Java: it returns either `Unit` or the coroutine-suspended marker,
   * and resumes `$completion` when done. Passing `true` to `CoroutinesRoom.execute` runs the
   * callable as transaction work, off the caller's thread.
   */
  @Override
  public Object insert(final UserInfoBean user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens an explicit transaction around the single insert. If `insert` throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserInfoBean.insert(user);
          // Marking success before the `finally` block is what lets `endTransaction` commit
          // instead of roll back.
          __db.setTransactionSuccessful();
          // Kotlin callers expect `Unit`, so its singleton is returned rather than null.
          return Unit.INSTANCE;
        } finally {
          // Runs on every exit path so the transaction is always closed, whether it is committed
          // or rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup of one user by `user_id`, run on the calling thread. It returns the first
   * matching row as a bean, or null when nothing matches.
   */
  @Override
  public UserInfoBean findUserById(String userId) {
    // The single `?` is the only argument; the acquired query below is sized to 1 to match it.
    final String _sql = "select * from UserInfoBean where user_id == ?";
    // Takes a query object from Room's shared pool. It must be released after use, which the
    // `finally` block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. `user_id == NULL` is never true in SQL, so this case finds
    // no row and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // query must not run.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal and without copying the cursor, so the
    // cursor must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the order of
      // columns returned by `select *` does not matter. A missing column throws at once instead of
      // yielding wrong data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_phone");
      final int _cursorIndexOfNeedUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "need_update_info");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfRefreshExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_expire");
      final int _cursorIndexOfRefreshTokenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
      final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
      final int _cursorIndexOfHostCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "host_coin");
      final int _cursorIndexOfDressAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_avatar_frame");
      final int _cursorIndexOfDressChatPop = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_chat_pop");
      final int _cursorIndexOfDressCar = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_car");
      final int _cursorIndexOfHostAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "host_auth_status");
      final int _cursorIndexOfCreditScore = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_score");
      final int _cursorIndexOfAppealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAppealId = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfUserCertificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_certification_status");
      final int _cursorIndexOfPlayScriptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "play_script_num");
      final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "task_num");
      final int _cursorIndexOfGudieStage = CursorUtil.getColumnIndexOrThrow(_cursor, "gudie_stage");
      final int _cursorIndexOfGudieHost = CursorUtil.getColumnIndexOrThrow(_cursor, "gudie_host");
      final UserInfoBean _result;
      // `moveToFirst` is false on an empty result, which leads to the null branch. When several
      // rows match, only the first is read.
      if (_cursor.moveToFirst()) {
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        // `user_id` is the only value passed to the bean's constructor; every other column is
        // applied through a setter afterwards.
        _result = new UserInfoBean(_tmpUser_id);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final int _tmpGender;
        // Int columns are read without an `isNull` check, unlike the string columns around them.
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final int _tmpBind_phone;
        _tmpBind_phone = _cursor.getInt(_cursorIndexOfBindPhone);
        _result.setBind_phone(_tmpBind_phone);
        final int _tmpNeed_update_info;
        _tmpNeed_update_info = _cursor.getInt(_cursorIndexOfNeedUpdateInfo);
        _result.setNeed_update_info(_tmpNeed_update_info);
        final int _tmpLevel_id;
        _tmpLevel_id = _cursor.getInt(_cursorIndexOfLevelId);
        _result.setLevel_id(_tmpLevel_id);
        final int _tmpExpire;
        // Read with `getInt`, although `bind` writes this column with `bindLong`; the two refresh
        // columns below follow the same pattern.
        _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
        _result.setExpire(_tmpExpire);
        final int _tmpRefresh_expire;
        _tmpRefresh_expire = _cursor.getInt(_cursorIndexOfRefreshExpire);
        _result.setRefresh_expire(_tmpRefresh_expire);
        final int _tmpRefresh_token_time;
        _tmpRefresh_token_time = _cursor.getInt(_cursorIndexOfRefreshTokenTime);
        _result.setRefresh_token_time(_tmpRefresh_token_time);
        final int _tmpCreate_time;
        _tmpCreate_time = _cursor.getInt(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final int _tmpGold;
        _tmpGold = _cursor.getInt(_cursorIndexOfGold);
        _result.setGold(_tmpGold);
        final int _tmpDiamond;
        _tmpDiamond = _cursor.getInt(_cursorIndexOfDiamond);
        _result.setDiamond(_tmpDiamond);
        final int _tmpHost_coin;
        _tmpHost_coin = _cursor.getInt(_cursorIndexOfHostCoin);
        _result.setHost_coin(_tmpHost_coin);
        final String _tmpDress_avatar_frame;
        // Each nullable string column is tested with `isNull` before `getString`, so a stored NULL
        // comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfDressAvatarFrame)) {
          _tmpDress_avatar_frame = null;
        } else {
          _tmpDress_avatar_frame = _cursor.getString(_cursorIndexOfDressAvatarFrame);
        }
        _result.setDress_avatar_frame(_tmpDress_avatar_frame);
        final String _tmpDress_chat_pop;
        if (_cursor.isNull(_cursorIndexOfDressChatPop)) {
          _tmpDress_chat_pop = null;
        } else {
          _tmpDress_chat_pop = _cursor.getString(_cursorIndexOfDressChatPop);
        }
        _result.setDress_chat_pop(_tmpDress_chat_pop);
        final String _tmpDress_car;
        if (_cursor.isNull(_cursorIndexOfDressCar)) {
          _tmpDress_car = null;
        } else {
          _tmpDress_car = _cursor.getString(_cursorIndexOfDressCar);
        }
        _result.setDress_car(_tmpDress_car);
        final int _tmpHost_auth_status;
        _tmpHost_auth_status = _cursor.getInt(_cursorIndexOfHostAuthStatus);
        _result.setHost_auth_status(_tmpHost_auth_status);
        final int _tmpCredit_score;
        _tmpCredit_score = _cursor.getInt(_cursorIndexOfCreditScore);
        _result.setCredit_score(_tmpCredit_score);
        final int _tmpAppeal_status;
        _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppealStatus);
        _result.setAppeal_status(_tmpAppeal_status);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpAppeal_id;
        if (_cursor.isNull(_cursorIndexOfAppealId)) {
          _tmpAppeal_id = null;
        } else {
          _tmpAppeal_id = _cursor.getString(_cursorIndexOfAppealId);
        }
        _result.setAppeal_id(_tmpAppeal_id);
        final int _tmpUser_certification_status;
        _tmpUser_certification_status = _cursor.getInt(_cursorIndexOfUserCertificationStatus);
        _result.setUser_certification_status(_tmpUser_certification_status);
        final int _tmpPlay_script_num;
        _tmpPlay_script_num = _cursor.getInt(_cursorIndexOfPlayScriptNum);
        _result.setPlay_script_num(_tmpPlay_script_num);
        final int _tmpTask_num;
        _tmpTask_num = _cursor.getInt(_cursorIndexOfTaskNum);
        _result.setTask_num(_tmpTask_num);
        final int _tmpGudie_stage;
        _tmpGudie_stage = _cursor.getInt(_cursorIndexOfGudieStage);
        _result.setGudie_stage(_tmpGudie_stage);
        final int _tmpGudie_host;
        _tmpGudie_host = _cursor.getInt(_cursorIndexOfGudieHost);
        // `gudie_host` is the last of the 30 columns, matching the final bind index in the
        // insertion adapter.
        _result.setGudie_host(_tmpGudie_host);
      } else {
        // No matching row: the caller gets null, not an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the query object to the pool. Both steps run even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of every row in the table, delivered as a list through `$completion`.
   */
  @Override
  public Object findAllUser(Continuation<? super List<UserInfoBean>> $completion) {
    final String _sql = "select * from UserInfoBean";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to `CoroutinesRoom.execute` so that cancelling the calling coroutine can signal the
    // running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read is not wrapped in a transaction, unlike `insert`.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInfoBean>>() {
      @Override
      public List<UserInfoBean> call() throws Exception {
        // The query runs inside the callable, on Room's executor and not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookups happen once per call, before the loop, and are reused for every row.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_phone");
          final int _cursorIndexOfNeedUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "need_update_info");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfRefreshExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_expire");
          final int _cursorIndexOfRefreshTokenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
          final int _cursorIndexOfHostCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "host_coin");
          final int _cursorIndexOfDressAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_avatar_frame");
          final int _cursorIndexOfDressChatPop = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_chat_pop");
          final int _cursorIndexOfDressCar = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_car");
          final int _cursorIndexOfHostAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "host_auth_status");
          final int _cursorIndexOfCreditScore = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_score");
          final int _cursorIndexOfAppealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAppealId = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
          final int _cursorIndexOfUserCertificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_certification_status");
          final int _cursorIndexOfPlayScriptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "play_script_num");
          final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "task_num");
          final int _cursorIndexOfGudieStage = CursorUtil.getColumnIndexOrThrow(_cursor, "gudie_stage");
          final int _cursorIndexOfGudieHost = CursorUtil.getColumnIndexOrThrow(_cursor, "gudie_host");
          // The list is sized from the row count, so an empty table gives an empty list, never
          // null.
          final List<UserInfoBean> _result = new ArrayList<UserInfoBean>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first `moveToNext` lands on row one,
          // and the loop ends after the last row.
          while (_cursor.moveToNext()) {
            final UserInfoBean _item;
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            // Each row is mapped exactly as in `findUserById`: constructor with `user_id`, then
            // setters. Both readers must change together.
            _item = new UserInfoBean(_tmpUser_id);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickname(_tmpNickname);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _item.setBirthday(_tmpBirthday);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setToken(_tmpToken);
            final int _tmpBind_phone;
            _tmpBind_phone = _cursor.getInt(_cursorIndexOfBindPhone);
            _item.setBind_phone(_tmpBind_phone);
            final int _tmpNeed_update_info;
            _tmpNeed_update_info = _cursor.getInt(_cursorIndexOfNeedUpdateInfo);
            _item.setNeed_update_info(_tmpNeed_update_info);
            final int _tmpLevel_id;
            _tmpLevel_id = _cursor.getInt(_cursorIndexOfLevelId);
            _item.setLevel_id(_tmpLevel_id);
            final int _tmpExpire;
            // Same `getInt` read of a column that `bind` writes as a long.
            _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
            _item.setExpire(_tmpExpire);
            final int _tmpRefresh_expire;
            _tmpRefresh_expire = _cursor.getInt(_cursorIndexOfRefreshExpire);
            _item.setRefresh_expire(_tmpRefresh_expire);
            final int _tmpRefresh_token_time;
            _tmpRefresh_token_time = _cursor.getInt(_cursorIndexOfRefreshTokenTime);
            _item.setRefresh_token_time(_tmpRefresh_token_time);
            final int _tmpCreate_time;
            _tmpCreate_time = _cursor.getInt(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            _item.setGold(_tmpGold);
            final int _tmpDiamond;
            _tmpDiamond = _cursor.getInt(_cursorIndexOfDiamond);
            _item.setDiamond(_tmpDiamond);
            final int _tmpHost_coin;
            _tmpHost_coin = _cursor.getInt(_cursorIndexOfHostCoin);
            _item.setHost_coin(_tmpHost_coin);
            final String _tmpDress_avatar_frame;
            if (_cursor.isNull(_cursorIndexOfDressAvatarFrame)) {
              _tmpDress_avatar_frame = null;
            } else {
              _tmpDress_avatar_frame = _cursor.getString(_cursorIndexOfDressAvatarFrame);
            }
            _item.setDress_avatar_frame(_tmpDress_avatar_frame);
            final String _tmpDress_chat_pop;
            if (_cursor.isNull(_cursorIndexOfDressChatPop)) {
              _tmpDress_chat_pop = null;
            } else {
              _tmpDress_chat_pop = _cursor.getString(_cursorIndexOfDressChatPop);
            }
            _item.setDress_chat_pop(_tmpDress_chat_pop);
            final String _tmpDress_car;
            if (_cursor.isNull(_cursorIndexOfDressCar)) {
              _tmpDress_car = null;
            } else {
              _tmpDress_car = _cursor.getString(_cursorIndexOfDressCar);
            }
            _item.setDress_car(_tmpDress_car);
            final int _tmpHost_auth_status;
            _tmpHost_auth_status = _cursor.getInt(_cursorIndexOfHostAuthStatus);
            _item.setHost_auth_status(_tmpHost_auth_status);
            final int _tmpCredit_score;
            _tmpCredit_score = _cursor.getInt(_cursorIndexOfCreditScore);
            _item.setCredit_score(_tmpCredit_score);
            final int _tmpAppeal_status;
            _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppealStatus);
            _item.setAppeal_status(_tmpAppeal_status);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpAppeal_id;
            if (_cursor.isNull(_cursorIndexOfAppealId)) {
              _tmpAppeal_id = null;
            } else {
              _tmpAppeal_id = _cursor.getString(_cursorIndexOfAppealId);
            }
            _item.setAppeal_id(_tmpAppeal_id);
            final int _tmpUser_certification_status;
            _tmpUser_certification_status = _cursor.getInt(_cursorIndexOfUserCertificationStatus);
            _item.setUser_certification_status(_tmpUser_certification_status);
            final int _tmpPlay_script_num;
            _tmpPlay_script_num = _cursor.getInt(_cursorIndexOfPlayScriptNum);
            _item.setPlay_script_num(_tmpPlay_script_num);
            final int _tmpTask_num;
            _tmpTask_num = _cursor.getInt(_cursorIndexOfTaskNum);
            _item.setTask_num(_tmpTask_num);
            final int _tmpGudie_stage;
            _tmpGudie_stage = _cursor.getInt(_cursorIndexOfGudieStage);
            _item.setGudie_stage(_tmpGudie_stage);
            final int _tmpGudie_host;
            _tmpGudie_host = _cursor.getInt(_cursorIndexOfGudieHost);
            _item.setGudie_host(_tmpGudie_host);
            // A new bean is created for each row, so list entries never share an instance.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs when the callable finishes or throws. The statement is released here inside the
          // callable, not in the outer method, because the query only runs later on the executor.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here is mapped as a plain string or int, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
