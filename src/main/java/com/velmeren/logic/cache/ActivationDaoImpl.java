package com.velmeren.logic.cache;

import a1.g_2;
import a1.l_2;

import activation.ActivationEntity;

import android.database.Cursor;

import androidx.room.f0_2;
import androidx.room.h0_2;

import app.repository.ItemRepository;

import c1.b_2;
import c1.c_2;

import d1.k_2;

import io.reactivex.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write calls database.d(), then e(), and runs its statement inside try. A() is reached only
 * when the statement did not throw, and i() always runs in finally.
 */
public final class ActivationDaoImpl implements ItemRepository {

    private final f0_2 database;

    private final g_2<ActivationEntity> insertAdapter;

    private final l_2 deleteAllAdapter;

    private final l_2 deleteByIdAdapter;

    public ActivationDaoImpl(f0_2 database) {
        this.database = database;
        this.insertAdapter = new g_2<ActivationEntity>(database) {
            @Override
            public String d() {
                // Because of OR REPLACE, inserting an entity whose id already exists replaces that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `activations` (`id`,`bookingId`,`bookingName`,`isBooking`,`bookingWhen`,`noKredits`,`venueId`,`venueType`,`userWalletId`,`adultQuantity`,`childQuantity`,`activationTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(k_2 stmt, ActivationEntity value) {
                // A null string is bound as NULL. For every column except bookingId this breaks
                // NOT NULL, and since these columns have no default, the insert aborts instead of
                // replacing.
                if (value.getId() == null) {
                    stmt.h0(1);
                } else {
                    stmt.f(1, value.getId());
                }
                if (value.getBookingId() == null) {
                    stmt.h0(2);
                } else {
                    stmt.f(2, value.getBookingId());
                }
                if (value.getBookingName() == null) {
                    stmt.h0(3);
                } else {
                    stmt.f(3, value.getBookingName());
                }
                // Booleans are stored as 1 or 0. On read, any nonzero value counts as true.
                final int _tmp = value.isBooking() ? 1 : 0;
                stmt.o(4, _tmp);
                if (value.getBookingWhen() == null) {
                    stmt.h0(5);
                } else {
                    stmt.f(5, value.getBookingWhen());
                }
                stmt.o(6, value.getNoKredits());
                if (value.getVenueId() == null) {
                    stmt.h0(7);
                } else {
                    stmt.f(7, value.getVenueId());
                }
                if (value.getVenueType() == null) {
                    stmt.h0(8);
                } else {
                    stmt.f(8, value.getVenueType());
                }
                if (value.getUserWalletId() == null) {
                    stmt.h0(9);
                } else {
                    stmt.f(9, value.getUserWalletId());
                }
                stmt.o(10, value.getAdultQuantity());
                stmt.o(11, value.getChildQuantity());
                stmt.o(12, value.getActivationTime());
            }
        };
        this.deleteAllAdapter = new l_2(database) {
            @Override
            public String d() {
                return "DELETE FROM activations";
            }
        };
        this.deleteByIdAdapter = new l_2(database) {
            @Override
            public String d() {
                return "DELETE FROM activations WHERE id = ?";
            }
        };
    }

    /**
     * The list is empty, and CacheDatabase_Impl.o() passes it on for ItemRepository.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // The statement is taken from the adapter after d() and before the try. It is handed back
        // in finally even when z() throws, and in that case A() is skipped.
        database.d();
        k_2 stmt = deleteAllAdapter.a();
        database.e();
        try {
            stmt.z();
            database.A();
        } finally {
            database.i();
            deleteAllAdapter.f(stmt);
        }
    }

    @Override
    public u_2<List<ActivationEntity>> observeItems() {
        final String _sql = "SELECT * FROM activations";
        // The statement is built once per observeItems() call and shared by every run of the
        // Callable. j() is called on it only from finalize().
        final a1.k_2 _statement = a1.k_2.e(_sql, 0);
        return h0_2.a(new Callable<List<ActivationEntity>>() {
            @Override
            public List<ActivationEntity> call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the column order
                    // returned by SELECT * does not matter.
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfBookingId = b_2.e(_cursor, "bookingId");
                    final int _cursorIndexOfBookingName = b_2.e(_cursor, "bookingName");
                    final int _cursorIndexOfIsBooking = b_2.e(_cursor, "isBooking");
                    final int _cursorIndexOfBookingWhen = b_2.e(_cursor, "bookingWhen");
                    final int _cursorIndexOfNoKredits = b_2.e(_cursor, "noKredits");
                    final int _cursorIndexOfVenueId = b_2.e(_cursor, "venueId");
                    final int _cursorIndexOfVenueType = b_2.e(_cursor, "venueType");
                    final int _cursorIndexOfUserWalletId = b_2.e(_cursor, "userWalletId");
                    final int _cursorIndexOfAdultQuantity = b_2.e(_cursor, "adultQuantity");
                    final int _cursorIndexOfChildQuantity = b_2.e(_cursor, "childQuantity");
                    final int _cursorIndexOfActivationTime = b_2.e(_cursor, "activationTime");
                    // The list is sized from the row count, and an empty table gives an empty
                    // list.
                    final List<ActivationEntity> _result = new ArrayList<ActivationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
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
                        final int _tmp = _cursor.getInt(_cursorIndexOfIsBooking);
                        _tmpIsBooking = _tmp != 0;
                        final String _tmpBookingWhen;
                        if (_cursor.isNull(_cursorIndexOfBookingWhen)) {
                            _tmpBookingWhen = null;
                        } else {
                            _tmpBookingWhen = _cursor.getString(_cursorIndexOfBookingWhen);
                        }
                        final int _tmpNoKredits;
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
                        // activationTime is read as a long, while the other integer columns are
                        // read as int.
                        final long _tmpActivationTime;
                        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                        _result.add(new ActivationEntity(_tmpId, _tmpBookingId, _tmpBookingName, _tmpIsBooking, _tmpBookingWhen, _tmpNoKredits, _tmpVenueId, _tmpVenueType, _tmpUserWalletId, _tmpAdultQuantity, _tmpChildQuantity, _tmpActivationTime));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is closed even when a read throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.j();
            }
        });
    }

    @Override
    public void removeItem(String id) {
        database.d();
        k_2 stmt = deleteByIdAdapter.a();
        // A null id binds NULL, and "id = NULL" is never true in SQL, so no row is deleted.
        if (id == null) {
            stmt.h0(1);
        } else {
            stmt.f(1, id);
        }
        database.e();
        try {
            stmt.z();
            database.A();
        } finally {
            database.i();
            deleteByIdAdapter.f(stmt);
        }
    }

    @Override
    public void addItem(ActivationEntity entity) {
        database.d();
        // Unlike clear() and removeItem(), no statement is taken here. insertAdapter.h() receives
        // the entity directly inside the try.
        database.e();
        try {
            insertAdapter.h(entity);
            database.A();
        } finally {
            database.i();
        }
    }
}
