/*
 * Reads and writes user profiles in the Room table `user`. Writes go either through an insertion
 * adapter that maps a whole ClientProfile onto fifteen columns, or through shared statements
 * compiled in the constructor for a twelve-column replace and single-column updates. Each such
 * write acquires a statement, binds it, runs it in a transaction and releases it. Reads select the
 * same fifteen columns into a ClientProfile and return null when no row matches. Two of the reads
 * wrap the query in LiveData, which runs it again whenever the `user` table is invalidated.
 * getUser and getLiveUser read only the first row, using LIMIT 1.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.bag.model.ClientProfile;
import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;
import java.util.List;


/**
 * Every public field is built once in the constructor and shared by all calls on this instance.
 */
public final class UserDaoImpl implements NotificationDao {
    public final RoomDatabase __db;

    /**
     * Writes every column of a ClientProfile, including tempAddress, os and fcm, which insertUser
     * leaves out.
     */
    public final EntityInsertionAdapter<ClientProfile> __insertionAdapterOfClientProfile;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Twelve-column replace used by insertUser; see its query for which columns it leaves out.
     */
    public final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceUser;

    /**
     * Used by updateFcm; its statement has no WHERE clause.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFcm;

    /**
     * The only column update here that filters rows, matching on mobile.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateImage;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLang;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTempAddress;

    public final SharedSQLiteStatement __preparedStmtOfUpdateToken;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE: a row that clashes with an existing key is deleted, and the new row
        // is written whole in its place.
        this.__insertionAdapterOfClientProfile = new EntityInsertionAdapter<ClientProfile>(__db) {
            @Override 
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`id`,`email`,`mobile`,`name`,`image`,`address`,`tempAddress`,`lang`,`os`,`dateOfBirth`,`cityId`,`areaId`,`sexualId`,`token`,`fcm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, ClientProfile value) {
                // Bind order must match the column list above, 1 through 15. Nullable strings bind
                // NULL because bindString refuses a null value.
                stmt.bindLong(1, value.getId());
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddress());
                }
                if (value.getTempAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTempAddress());
                }
                if (value.getLang() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLang());
                }
                if (value.getOs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOs());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDateOfBirth());
                }
                // cityId, areaId and sexualId are bound with bindLong and have no null check,
                // unlike the text columns.
                stmt.bindLong(11, value.getCityId());
                stmt.bindLong(12, value.getAreaId());
                stmt.bindLong(13, value.getSexualId());
                if (value.getToken() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getToken());
                }
                if (value.getFcm() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFcm());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ClientProfile>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClientProfile entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<ClientProfile>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `user` SET `id` = ?,`email` = ?,`mobile` = ?,`name` = ?,`image` = ?,`address` = ?,`tempAddress` = ?,`lang` = ?,`os` = ?,`dateOfBirth` = ?,`cityId` = ?,`areaId` = ?,`sexualId` = ?,`token` = ?,`fcm` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, ClientProfile value) {
                // Index 16 repeats the id for the WHERE clause, so an update can also change the
                // id of the row it matched.
                stmt.bindLong(1, value.getId());
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddress());
                }
                if (value.getTempAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTempAddress());
                }
                if (value.getLang() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLang());
                }
                if (value.getOs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOs());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDateOfBirth());
                }
                stmt.bindLong(11, value.getCityId());
                stmt.bindLong(12, value.getAreaId());
                stmt.bindLong(13, value.getSexualId());
                if (value.getToken() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getToken());
                }
                if (value.getFcm() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFcm());
                }
                stmt.bindLong(16, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the table; no value is bound.
                return "DELETE FROM user";
            }
        };
        this.__preparedStmtOfUpdateTempAddress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row's tempAddress receives the bound value.
                return "UPDATE user SET tempAddress=?";
            }
        };
        this.__preparedStmtOfUpdateImage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Index 1 is the new image and index 2 the mobile to match; rows with any other
                // mobile are untouched, and a NULL mobile matches nothing.
                return "UPDATE user SET image=? WHERE mobile=?";
            }
        };
        this.__preparedStmtOfUpdateFcm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: fcm is set on every row.
                return "UPDATE user SET fcm=?";
            }
        };
        this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: token is set on every row.
                return "UPDATE user SET token=?";
            }
        };
        this.__preparedStmtOfUpdateLang = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: lang is set on every row.
                return "UPDATE user SET lang=?";
            }
        };
        this.__preparedStmtOfInsertOrReplaceUser = new SharedSQLiteStatement(__db) {
            @Override 
            public String createQuery() {
                // Twelve placeholders, with mobile before email, and insertUser's bind indexes
                // follow this order. tempAddress, os and fcm are not listed. Because REPLACE
                // deletes the conflicting row first, a replaced user loses those values and the
                // columns take their defaults.
                return "INSERT OR REPLACE INTO user(id, mobile, email, name, image, address, dateOfBirth, token, cityId, areaId, sexualId, lang) VALUES (?, ?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?)";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO user(id, mobile, email, name, image, address, dateOfBirth, cityId, areaId, sexualId, lang) VALUES (?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?)";
            }
        };
    }

    @Override
    public void insertUser(long id, String mobile, String email, String name, String image, String address, String dateOfBirth, String token, long cityId, long areaId, long sexualId, String lang) {
        // Throws if called inside a suspending transaction, before the shared statement is
        // acquired.
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the release in the finally block must
        // follow every acquire so the next caller can reuse it.
        SupportSQLiteStatement stmt = this.__preparedStmtOfInsertOrReplaceUser.acquire();
        // Example: insertUser(7, "m", null, ...) binds 7 at index 1, "m" at 2 and NULL at 3,
        // because mobile precedes email in the statement.
        stmt.bindLong(1, id);
        if (mobile == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, mobile);
        }
        if (email == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, email);
        }
        if (name == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, name);
        }
        if (image == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, image);
        }
        if (address == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, address);
        }
        if (dateOfBirth == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, dateOfBirth);
        }
        if (token == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, token);
        }
        // The three long ids go to indexes 9 to 11, after token at 8, and lang comes last at 12.
        stmt.bindLong(9, cityId);
        stmt.bindLong(10, areaId);
        stmt.bindLong(11, sexualId);
        if (lang == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, lang);
        }
        this.__db.beginTransaction();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            // executeInsert returns the new rowid, which is not used here.
            frameworkStmt.executeInsert();
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; on an exception the replace is rolled
            // back before the statement is released.
            this.__db.endTransaction();
            // hand the shared statement back for reuse
            SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfInsertOrReplaceUser;
            sharedSQLiteStatement.release(stmt);
        }
    }

    @Override
    public void updateFcm(String fcm) {
        this.__db.assertNotSuspendingTransaction();
        // Shares one compiled statement across calls, so it must be released on both the normal
        // and the exceptional path below.
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateFcm.acquire();
        if (fcm == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, fcm);
        }
        this.__db.beginTransaction();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            // executeUpdateDelete returns the number of rows changed, which is not used here.
            frameworkStmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable t) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateFcm.release(stmt);
            throw t;
        }
        // Normal path: this commits, because setTransactionSuccessful ran inside the try block.
        this.__db.endTransaction();
        // hand the shared statement back for reuse
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfUpdateFcm;
        sharedSQLiteStatement.release(frameworkStmt);
    }

    @Override
    public LiveData<ClientProfile> getLiveUserByMobile(String mobile) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user WHERE mobile=?", 1);
        if (mobile == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mobile);
        }
        // Observes the `user` table. The false flag runs the query outside a transaction, and the
        // Callable runs again each time the table is invalidated while the LiveData is active.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<ClientProfile>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public ClientProfile call() throws Exception {
                ClientProfile clientProfile;
                // Reaches __db of the enclosing instance through the static accessor. The false
                // argument means the cursor is used directly rather than copied.
                Cursor _cursor = DBUtil.query(UserDaoImpl.getDatabase(UserDaoImpl.this), _statement, false, null);
                try {
                    // Each column index is looked up by name and throws if the column is absent,
                    // so the select list and these names must stay in step.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfTempAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAddress");
                    int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
                    int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
                    int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
                    int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    int _cursorIndexOfSexualId = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualId");
                    int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _cursorIndexOfFcm = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm");
                    // Only the first row is mapped; with no matching row the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        clientProfile = new ClientProfile();
                        clientProfile.setId(_cursor.getLong(_cursorIndexOfId));
                        clientProfile.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        clientProfile.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        clientProfile.setName(_cursor.getString(_cursorIndexOfName));
                        clientProfile.setImage(_cursor.getString(_cursorIndexOfImage));
                        clientProfile.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        clientProfile.setTempAddress(_cursor.getString(_cursorIndexOfTempAddress));
                        clientProfile.setLang(_cursor.getString(_cursorIndexOfLang));
                        clientProfile.setOs(_cursor.getString(_cursorIndexOfOs));
                        clientProfile.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
                        clientProfile.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                        clientProfile.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                        clientProfile.setSexualId(_cursor.getLong(_cursorIndexOfSexualId));
                        clientProfile.setToken(_cursor.getString(_cursorIndexOfToken));
                        clientProfile.setFcm(_cursor.getString(_cursorIndexOfFcm));
                    } else {
                        clientProfile = null;
                    }
                    return clientProfile;
                } finally {
                    // Closes the cursor but keeps _statement, because later runs still need it.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Static accessor the anonymous Callables use to reach the database of the instance that
     * created them.
     */
    public static RoomDatabase getDatabase(UserDaoImpl dao) {
        return dao.__db;
    }

    @Override
    public ClientProfile getUser() {
        ClientProfile userEntity;
        // The query has no parameters, so the argument count passed to acquire is 0.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user LIMIT 1", 0);

        this.__db.assertNotSuspendingTransaction();

        // Runs on the calling thread; the false argument means the cursor is used directly rather
        // than copied.
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int c2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int c3 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int c4 = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int c5 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int c6 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int c7 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int c8 = CursorUtil.getColumnIndexOrThrow(cursor, "tempAddress");
            int c9 = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int c10 = CursorUtil.getColumnIndexOrThrow(cursor, "os");
            int c11 = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            int c12 = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int c13 = CursorUtil.getColumnIndexOrThrow(cursor, "areaId");
            int c14 = CursorUtil.getColumnIndexOrThrow(cursor, "sexualId");
            int c15 = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int c16 = CursorUtil.getColumnIndexOrThrow(cursor, "fcm");
            // LIMIT 1 yields at most one row. With no ORDER BY, SQLite decides which row comes
            // back when the table holds several.
            if (cursor.moveToFirst()) {
                userEntity = new ClientProfile();
                userEntity.setId(cursor.getLong(c2));
                userEntity.setEmail(cursor.getString(c3));
                userEntity.setMobile(cursor.getString(c4));
                userEntity.setName(cursor.getString(c5));
                userEntity.setImage(cursor.getString(c6));
                userEntity.setAddress(cursor.getString(c7));
                userEntity.setTempAddress(cursor.getString(c8));
                userEntity.setLang(cursor.getString(c9));
                userEntity.setOs(cursor.getString(c10));
                userEntity.setDateOfBirth(cursor.getString(c11));
                userEntity.setCityId(cursor.getLong(c12));
                userEntity.setAreaId(cursor.getLong(c13));
                userEntity.setSexualId(cursor.getLong(c14));
                userEntity.setToken(cursor.getString(c15));
                userEntity.setFcm(cursor.getString(c16));
            } else {
                userEntity = null;
            }
            return userEntity;
        } finally {
            // Unlike the LiveData reads, the query is released straight away, because it runs only
            // once.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public LiveData<ClientProfile> getLiveUser() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user LIMIT 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<ClientProfile>() {
            @Override
            public void finalize() {
                // The query is kept for repeated runs and returned to the pool only when the
                // Callable is garbage-collected.
                _statement.release();
            }

            @Override
            public ClientProfile call() throws Exception {
                ClientProfile clientProfile;
                // Each invalidation runs this on a fresh cursor over the same unparameterised
                // query.
                Cursor _cursor = DBUtil.query(UserDaoImpl.getDatabase(UserDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfTempAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tempAddress");
                    int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
                    int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
                    int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
                    int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    int _cursorIndexOfSexualId = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualId");
                    int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _cursorIndexOfFcm = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm");
                    // An empty table makes this emit null rather than an empty profile.
                    if (_cursor.moveToFirst()) {
                        clientProfile = new ClientProfile();
                        clientProfile.setId(_cursor.getLong(_cursorIndexOfId));
                        clientProfile.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        clientProfile.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        clientProfile.setName(_cursor.getString(_cursorIndexOfName));
                        clientProfile.setImage(_cursor.getString(_cursorIndexOfImage));
                        clientProfile.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        clientProfile.setTempAddress(_cursor.getString(_cursorIndexOfTempAddress));
                        clientProfile.setLang(_cursor.getString(_cursorIndexOfLang));
                        clientProfile.setOs(_cursor.getString(_cursorIndexOfOs));
                        clientProfile.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
                        clientProfile.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                        clientProfile.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                        clientProfile.setSexualId(_cursor.getLong(_cursorIndexOfSexualId));
                        clientProfile.setToken(_cursor.getString(_cursorIndexOfToken));
                        clientProfile.setFcm(_cursor.getString(_cursorIndexOfFcm));
                    } else {
                        clientProfile = null;
                    }
                    return clientProfile;
                } finally {
                    // Closes only the cursor; the query stays held for the next run.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void save(final ClientProfile item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClientProfile.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final ClientProfile item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClientProfile.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ClientProfile> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows go in list order. A later item whose key clashes with an earlier one replaces
            // it, so the last item with that key is the one kept.
            __insertionAdapterOfClientProfile.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
