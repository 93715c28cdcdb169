/*
 * Reads and writes ActivationEntity rows in the activations table for the ItemRepository
 * interface. addItem() inserts or replaces one row, removeItem() deletes by id, clear() deletes
 * every row, and observeItems() returns a Single that queries all rows when subscribed. The insert
 * adapter and the two delete statements are built once in the constructor from the shared
 * RoomDatabase and reused by each call. Writes bind values by position 1 to 12 in the order of the
 * INSERT column list, while reads look columns up by name, so a column change touches both paths.
 */
package com.velmeren.logic.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import activation.ActivationEntity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.repository.ItemRepository;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write calls database.assertNotMainThread(), then beginTransaction(), and runs its statement
 * inside try. setTransactionSuccessful() is reached only when the statement did not throw, and
 * endTransaction() always runs in finally.
 */
public final class ActivationDaoImpl implements ItemRepository {

    /**
     * This is the same database that CacheDatabase_Impl passes in as itself. Every statement and
     * transaction in this class runs on it.
     */
    private final RoomDatabase database;

    /**
     * With INSERT OR REPLACE, a row whose id already exists replaces the old row, because id is
     * the table's primary key.
     */
    private final EntityInsertionAdapter<ActivationEntity> insertAdapter;

    private final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Reused for every removeItem() call; the id is bound to its single ? each time.
     */
    private final SharedSQLiteStatement deleteByIdAdapter;

    public ActivationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ActivationEntity>(database) {
            @Override
            public String createQuery() {
                // The twelve ? placeholders take positions 1 to 12 in bind() below, in the same
                // order as the column list.
                return "INSERT OR REPLACE INTO `activations` (`id`,`bookingId`,`bookingName`,`isBooking`,`bookingWhen`,`noKredits`,`venueId`,`venueType`,`userWalletId`,`adultQuantity`,`childQuantity`,`activationTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivationEntity value) {
                // A null string is bound as SQL NULL. Only bookingId accepts NULL in the table,
                // and the other columns have no default, so for them OR REPLACE falls back to
                // ABORT. The insert then throws and is rolled back in addItem().
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBookingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookingId());
                }
                if (value.getBookingName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookingName());
                }
                // The boolean is stored as 1 or 0, and observeItems() reads any non-zero value
                // back as true.
                final int _tmp = value.isBooking() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.getBookingWhen() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBookingWhen());
                }
                // bindLong() widens the int fields to long; activationTime at position 12 is
                // already a long.
                stmt.bindLong(6, value.getNoKredits());
                if (value.getVenueId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVenueId());
                }
                if (value.getVenueType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVenueType());
                }
                if (value.getUserWalletId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserWalletId());
                }
                stmt.bindLong(10, value.getAdultQuantity());
                stmt.bindLong(11, value.getChildQuantity());
                stmt.bindLong(12, value.getActivationTime());
            }
        };
        // Shared statements are compiled once and handed out by acquire(). Each caller gives its
        // statement back with release().
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM activations";
            }
        };
        this.deleteByIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM activations WHERE id = ?";
            }
        };
    }

    /**
     * The list is empty, and CacheDatabase_Impl.getRequiredTypeConverters() passes it on for ItemRepository.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // The statement is taken from the adapter after assertNotMainThread() and before the try.
        // It is handed back in finally even when executeUpdateDelete() throws, and in that case
        // setTransactionSuccessful() is skipped.
        database.assertNotMainThread();
        SupportSQLiteStatement stmt = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
            // The returned row count is ignored. On an empty table the delete affects 0 rows and
            // completes normally.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllAdapter.release(stmt);
        }
    }

    @Override
    public Single<List<ActivationEntity>> observeItems() {
        final String _sql = "SELECT * FROM activations";
        // The statement is built once per observeItems() call and shared by every run of the
        // Callable. release() is called on it only from finalize().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each subscription runs call() again and emits one list of the rows present at that
        // moment. Later table changes are not pushed to an existing subscriber.
        return RxRoom.createSingle(new Callable<List<ActivationEntity>>() {
            @Override
            public List<ActivationEntity> call() throws Exception {
                // DBUtil.query() runs the shared statement on the database and returns a cursor
                // that this method must close.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up once per query, before the loop.
                    // getColumnIndexOrThrow() throws if a column is missing, which fails the
                    // Single instead of returning partial rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                    final int _cursorIndexOfBookingName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingName");
                    final int _cursorIndexOfIsBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBooking");
                    final int _cursorIndexOfBookingWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingWhen");
                    final int _cursorIndexOfNoKredits = CursorUtil.getColumnIndexOrThrow(_cursor, "noKredits");
                    final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
                    final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
                    final int _cursorIndexOfUserWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "userWalletId");
                    final int _cursorIndexOfAdultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "adultQuantity");
                    final int _cursorIndexOfChildQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "childQuantity");
                    final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activationTime");
                    // The capacity comes from the row count. An empty table yields an empty list,
                    // never null.
                    final List<ActivationEntity> _result = new ArrayList<ActivationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each text column maps NULL to a Java null through isNull(). In the
                        // schema, only bookingId can hold NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpBookingId;
                        if (_cursor.isNull(_cursorIndexOfBookingId)) {
                            _tmpBookingId = null;
                        } else {
                            _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
                        }
                        final String _tmpBookingName;
                        if (_cursor.isNull(_cursorIndexOfBookingName)) {
                            _tmpBookingName = null;
                        } else {
                            _tmpBookingName = _cursor.getString(_cursorIndexOfBookingName);
                        }
                        final boolean _tmpIsBooking;
                        // Any non-zero value reads as true, so both 1 and a stored 2 give true,
                        // and only 0 gives false.
                        final int _tmp = _cursor.getInt(_cursorIndexOfIsBooking);
                        _tmpIsBooking = _tmp != 0;
                        final String _tmpBookingWhen;
                        if (_cursor.isNull(_cursorIndexOfBookingWhen)) {
                            _tmpBookingWhen = null;
                        } else {
                            _tmpBookingWhen = _cursor.getString(_cursorIndexOfBookingWhen);
                        }
                        final int _tmpNoKredits;
                        // Integer columns are read with getInt() to match the int fields;
                        // adultQuantity and childQuantity below are read the same way.
                        _tmpNoKredits = _cursor.getInt(_cursorIndexOfNoKredits);
                        final String _tmpVenueId;
                        if (_cursor.isNull(_cursorIndexOfVenueId)) {
                            _tmpVenueId = null;
                        } else {
                            _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
                        }
                        final String _tmpVenueType;
                        if (_cursor.isNull(_cursorIndexOfVenueType)) {
                            _tmpVenueType = null;
                        } else {
                            _tmpVenueType = _cursor.getString(_cursorIndexOfVenueType);
                        }
                        final String _tmpUserWalletId;
                        if (_cursor.isNull(_cursorIndexOfUserWalletId)) {
                            _tmpUserWalletId = null;
                        } else {
                            _tmpUserWalletId = _cursor.getString(_cursorIndexOfUserWalletId);
                        }
                        final int _tmpAdultQuantity;
                        _tmpAdultQuantity = _cursor.getInt(_cursorIndexOfAdultQuantity);
                        final int _tmpChildQuantity;
                        _tmpChildQuantity = _cursor.getInt(_cursorIndexOfChildQuantity);
                        final long _tmpActivationTime;
                        // getLong() matches the bindLong() write, so times beyond the int range
                        // survive the round trip.
                        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                        // The argument order must match the ActivationEntity constructor. Swapping
                        // two String columns would still compile but would mix up the fields.
                        _result.add(new ActivationEntity(_tmpId, _tmpBookingId, _tmpBookingName, _tmpIsBooking, _tmpBookingWhen, _tmpNoKredits, _tmpVenueId, _tmpVenueType, _tmpUserWalletId, _tmpAdultQuantity, _tmpChildQuantity, _tmpActivationTime));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a row
                    // mapping throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void removeItem(String id) {
        // assertNotMainThread() comes first, so a call on the main thread can throw before any
        // statement is acquired.
        database.assertNotMainThread();
        SupportSQLiteStatement stmt = deleteByIdAdapter.acquire();
        // A null id binds NULL, and id = NULL is never true in SQL, so that call deletes no rows.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        // Binding happens before the transaction opens, and the bound statement goes back through
        // release() in finally.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdAdapter.release(stmt);
        }
    }

    @Override
    public void addItem(ActivationEntity entity) {
        database.assertNotMainThread();
        // Unlike clear() and removeItem(), no statement is taken here. insertAdapter.insert() receives
        // the entity directly inside the try.
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            // If insert() throws, this line is skipped, and endTransaction() rolls the insert back
            // before the exception leaves addItem().
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
