package com.velmeren.logic.cache;

import androidx.room.f0_2;
import androidx.room.g0_2;
import androidx.room.n_2;

import app.repository.ItemRepository;

import d1.g_2;
import d1.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {

    private volatile ItemRepository dao;

    /**
     * This is double-checked locking. The field is volatile so a dao set by one thread is seen by
     * others, and the second null check inside the lock stops two threads from each creating an
     * ActivationDaoImpl.
     */
    @Override
    public ItemRepository cacheDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized (this) {
                if (dao == null) {
                    dao = new ActivationDaoImpl(this);
                }
                return dao;
            }
        }
    }

    @Override
    protected n_2 g() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new n_2(this, shadowTablesMap, viewTables, "activations");
    }

    @Override
    protected h_2 h(androidx.room.h_2 config) {
        // a() creates the schema, and g() later checks an opened database against the same 12
        // columns. A column change needs the CREATE statement, the map in g(), and the insert SQL
        // and cursor reads in ActivationDaoImpl updated together.
        g0_2 openHelper = new g0_2(config, new g0_2.a_2(8) {
            @Override
            public void a(g_2 _db) {
                _db.u("CREATE TABLE IF NOT EXISTS `activations` (`id` TEXT NOT NULL, `bookingId` TEXT, `bookingName` TEXT NOT NULL, `isBooking` INTEGER NOT NULL, `bookingWhen` TEXT NOT NULL, `noKredits` INTEGER NOT NULL, `venueId` TEXT NOT NULL, `venueType` TEXT NOT NULL, `userWalletId` TEXT NOT NULL, `adultQuantity` INTEGER NOT NULL, `childQuantity` INTEGER NOT NULL, `activationTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same literal as the first string passed to g0_2
                // below, so keep the two identical.
                _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ed0d6525a55b77828a29650b7ae3e50')");
            }

            @Override
            public void b(g_2 _db) {
                // This drops the only table, then lets each callback in f run its b(). f may be
                // null, so it is checked before the loop.
                _db.u("DROP TABLE IF EXISTS `activations`");
                if (CacheDatabase_Impl.this.f != null) {
                    int _size = CacheDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((f0_2.b_2) CacheDatabase_Impl.this.f.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(g_2 _db) {
                if (CacheDatabase_Impl.this.f != null) {
                    int _size = CacheDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((f0_2.b_2) CacheDatabase_Impl.this.f.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                // a is assigned first, so it is already set by the time t() and the callbacks run.
                CacheDatabase_Impl.this.a = _db;
                CacheDatabase_Impl.this.t(_db);
                if (CacheDatabase_Impl.this.f != null) {
                    int _size = CacheDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((f0_2.b_2) CacheDatabase_Impl.this.f.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
                // nothing
            }

            @Override
            public void f(g_2 _db) {
                c1.c_2.a(_db);
            }

            @Override
            protected g0_2.b_2 g(g_2 _db) {
                HashMap<String, c1.f_2.a_2> _columnsActivation = new HashMap<>(12);
                // The third argument is true exactly for the NOT NULL columns, with bookingId the
                // only false one. Only id has 1 as the fourth argument, matching its PRIMARY KEY.
                _columnsActivation.put("id", new c1.f_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsActivation.put("bookingId", new c1.f_2.a_2("bookingId", "TEXT", false, 0, null, 1));
                _columnsActivation.put("bookingName", new c1.f_2.a_2("bookingName", "TEXT", true, 0, null, 1));
                _columnsActivation.put("isBooking", new c1.f_2.a_2("isBooking", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("bookingWhen", new c1.f_2.a_2("bookingWhen", "TEXT", true, 0, null, 1));
                _columnsActivation.put("noKredits", new c1.f_2.a_2("noKredits", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("venueId", new c1.f_2.a_2("venueId", "TEXT", true, 0, null, 1));
                _columnsActivation.put("venueType", new c1.f_2.a_2("venueType", "TEXT", true, 0, null, 1));
                _columnsActivation.put("userWalletId", new c1.f_2.a_2("userWalletId", "TEXT", true, 0, null, 1));
                _columnsActivation.put("adultQuantity", new c1.f_2.a_2("adultQuantity", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("childQuantity", new c1.f_2.a_2("childQuantity", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("activationTime", new c1.f_2.a_2("activationTime", "INTEGER", true, 0, null, 1));
                HashSet<c1.f_2.b_2> _foreignKeysActivation = new HashSet<>(0);
                HashSet<c1.f_2.d_2> _indicesActivation = new HashSet<>(0);
                c1.f_2 _infoActivation = new c1.f_2("activations", _columnsActivation, _foreignKeysActivation, _indicesActivation);
                c1.f_2 _existingActivation = c1.f_2.a(_db, "activations");
                // Any difference from the table found in the database returns false, with both the
                // expected and found descriptions in the message.
                if (!_infoActivation.equals(_existingActivation)) {
                    return new g0_2.b_2(false, "activations(com.velmeren.core.cache.ActivationEntity).\n"
                            + " Expected:\n" + _infoActivation + "\n"
                            + " Found:\n" + _existingActivation);
                }
                return new g0_2.b_2(true, null);
            }
        }, "0ed0d6525a55b77828a29650b7ae3e50", "bbf1716e10c2cac29ba75719d5054d29");
        h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(openHelper).a();
        return config.a.a(_sqliteConfig);
    }

    @Override
    public List<b1.b_2> j(Map<Class<? extends b1.a_2>, b1.a_2> autoMigrationSpecs) {
        return Arrays.asList(new b1.b_2[]{
        });
    }

    @Override
    public Set<Class<? extends b1.a_2>> n() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> o() {
        // ItemRepository maps to the empty list from ActivationDaoImpl.getDependencies().
        HashMap map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(ItemRepository.class, ActivationDaoImpl.getDependencies());
        return map;
    }
}
