package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.bag.model.ClientProfile;
import c.a.a.a.a;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.RoomSQLiteQuery;
import d.v.SharedSQLiteStatement;
import d.v.q.DBUtil;
import d.x.a.SupportSQLiteProgram;
import d.x.a.SupportSQLiteStatement;
import d.x.a.g.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * DAO for the user table. Reads take only the first row, and several updates have no WHERE, so the
 * code treats user as holding a single profile.
 */
public final class UserDaoImpl implements NotificationDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfInsertOrReplaceUser;

    public final SharedSQLiteStatement __preparedStmtOfUpdateFcm;

    public final SharedSQLiteStatement __preparedStmtOfUpdateImage;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLang;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTempAddress;

    public final SharedSQLiteStatement __preparedStmtOfUpdateToken;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Indices 1 to 15 follow c()'s column list. id, cityId, areaId and sexualId are bound with
        // no null check; every other column takes the one-argument branch when null.
        new EntityInsertionAdapter<ClientProfile>(__db) {
            @Override 
            public String c() {
                return "INSERT OR REPLACE INTO `user` (`id`,`email`,`mobile`,`name`,`image`,`address`,`tempAddress`,`lang`,`os`,`dateOfBirth`,`cityId`,`areaId`,`sexualId`,`token`,`fcm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void a(SupportSQLiteStatement stmt, ClientProfile value) {
                stmt.a(1, value.getId());
                if (value.getEmail() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getEmail());
                }
                if (value.getMobile() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getImage());
                }
                if (value.getAddress() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getAddress());
                }
                if (value.getTempAddress() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getTempAddress());
                }
                if (value.getLang() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.getLang());
                }
                if (value.getOs() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getOs());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.getDateOfBirth());
                }
                stmt.a(11, value.getCityId());
                stmt.a(12, value.getAreaId());
                stmt.a(13, value.getSexualId());
                if (value.getToken() == null) {
                    stmt.a(14);
                } else {
                    stmt.a(14, value.getToken());
                }
                if (value.getFcm() == null) {
                    stmt.a(15);
                } else {
                    stmt.a(15, value.getFcm());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ClientProfile>(__db) {
            @Override
            public String c() {
                // Rows are matched by id only.
                return "DELETE FROM `user` WHERE `id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement statement, ClientProfile entity) {
                statement.a(1, entity.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<ClientProfile>(__db) {
            @Override
            public String c() {
                // SET also writes id, so the WHERE matches on the entity's own id and the row
                // keeps that id.
                return "UPDATE OR REPLACE `user` SET `id` = ?,`email` = ?,`mobile` = ?,`name` = ?,`image` = ?,`address` = ?,`tempAddress` = ?,`lang` = ?,`os` = ?,`dateOfBirth` = ?,`cityId` = ?,`areaId` = ?,`sexualId` = ?,`token` = ?,`fcm` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void a(SupportSQLiteStatement stmt, ClientProfile value) {
                stmt.a(1, value.getId());
                if (value.getEmail() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getEmail());
                }
                if (value.getMobile() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getImage());
                }
                if (value.getAddress() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getAddress());
                }
                if (value.getTempAddress() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getTempAddress());
                }
                if (value.getLang() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.getLang());
                }
                if (value.getOs() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getOs());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.getDateOfBirth());
                }
                stmt.a(11, value.getCityId());
                stmt.a(12, value.getAreaId());
                stmt.a(13, value.getSexualId());
                if (value.getToken() == null) {
                    stmt.a(14);
                } else {
                    stmt.a(14, value.getToken());
                }
                if (value.getFcm() == null) {
                    stmt.a(15);
                } else {
                    stmt.a(15, value.getFcm());
                }
                // Index 16 repeats id for the WHERE clause, after the 15 SET values.
                stmt.a(16, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                return "DELETE FROM user";
            }
        };
        this.__preparedStmtOfUpdateTempAddress = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // There is no WHERE, so every row of user gets the same tempAddress.
                return "UPDATE user SET tempAddress=?";
            }
        };
        this.__preparedStmtOfUpdateImage = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // The image is keyed by mobile. A row whose mobile is NULL is never matched,
                // because NULL never compares equal. Every row that shares the given mobile is
                // changed.
                return "UPDATE user SET image=? WHERE mobile=?";
            }
        };
        this.__preparedStmtOfUpdateFcm = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // There is no WHERE, so fcm is overwritten on every row.
                return "UPDATE user SET fcm=?";
            }
        };
        this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // There is no WHERE, so token is overwritten on every row.
                return "UPDATE user SET token=?";
            }
        };
        this.__preparedStmtOfUpdateLang = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // There is no WHERE, so lang is overwritten on every row.
                return "UPDATE user SET lang=?";
            }
        };
        this.__preparedStmtOfInsertOrReplaceUser = new SharedSQLiteStatement(__db) {
            @Override 
            public String c() {
                // The column order here is not the table order. mobile is at 2 and email at 3, and
                // token sits at 8, ahead of cityId. tempAddress, os and fcm are absent, so when OR
                // REPLACE swaps out an existing row their old values are not carried over and the
                // columns take their defaults.
                return "INSERT OR REPLACE INTO user(id, mobile, email, name, image, address, dateOfBirth, token, cityId, areaId, sexualId, lang) VALUES (?, ?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?)";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO user(id, mobile, email, name, image, address, dateOfBirth, cityId, areaId, sexualId, lang) VALUES (?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?)";
            }
        };
    }

    @Override
    public void insertUser(long id, String mobile, String email, String name, String image, String address, String dateOfBirth, String token, long cityId, long areaId, long sexualId, String lang) {
        this.__db.b();
        // The bind indices follow this statement's own column list, not ClientProfile's field
        // order. A mistake swaps mobile and email silently, since both are strings.
        SupportSQLiteProgram stmt = this.__preparedStmtOfInsertOrReplaceUser.a();
        stmt.a(1, id);
        if (mobile == null) {
            stmt.a(2);
        } else {
            stmt.a(2, mobile);
        }
        if (email == null) {
            stmt.a(3);
        } else {
            stmt.a(3, email);
        }
        if (name == null) {
            stmt.a(4);
        } else {
            stmt.a(4, name);
        }
        if (image == null) {
            stmt.a(5);
        } else {
            stmt.a(5, image);
        }
        if (address == null) {
            stmt.a(6);
        } else {
            stmt.a(6, address);
        }
        if (dateOfBirth == null) {
            stmt.a(7);
        } else {
            stmt.a(7, dateOfBirth);
        }
        if (token == null) {
            stmt.a(8);
        } else {
            stmt.a(8, token);
        }
        stmt.a(9, cityId);
        stmt.a(10, areaId);
        stmt.a(11, sexualId);
        if (lang == null) {
            stmt.a(12);
        } else {
            stmt.a(12, lang);
        }
        // All parameters are bound before c(). A failure while binding therefore never leaves c()
        // without its matching f().
        this.__db.c();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.a();
            // n() runs only after frameworkStmt.a() returns without throwing.
            this.__db.n();
        } finally {
            this.__db.f();
            // hand the shared statement back for reuse
            SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfInsertOrReplaceUser;
            if (stmt == sharedSQLiteStatement.c) {
                sharedSQLiteStatement.a.set(false);
            }
        }
    }

    @Override
    public void updateFcm(String fcm) {
        // On failure, f() runs and stmt is handed back through a(stmt) before the original
        // Throwable is rethrown. On success, f() runs and the shared statement is released by the
        // identity check below. New steps belong inside the try, so each path keeps exactly one
        // f().
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateFcm.a();
        // A null fcm takes the one-argument branch, the same null handling as the other nullable
        // binds.
        if (fcm == null) {
            stmt.a(1);
        } else {
            stmt.a(1, fcm);
        }
        this.__db.c();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.b();
            this.__db.n();
        } catch (Throwable t) {
            this.__db.f();
            this.__preparedStmtOfUpdateFcm.a(stmt);
            throw t;
        }
        this.__db.f();
        // hand the shared statement back for reuse
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfUpdateFcm;
        if (frameworkStmt == sharedSQLiteStatement.c) {
            sharedSQLiteStatement.a.set(false);
        }
    }

    @Override
    public LiveData<ClientProfile> getLiveUserByMobile(String mobile) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user WHERE mobile=?", 1);
        // With a null mobile the query compares mobile against NULL, which SQL never treats as
        // equal. It then finds no row and yields null.
        if (mobile == null) {
            _statement.a(1);
        } else {
            _statement.a(1, mobile);
        }
        return this.__db.h().a(new String[]{"user"}, false, new Callable<ClientProfile>() {
            @Override
            public void finalize() {
                _statement.b();
            }

            @Override
            public ClientProfile call() throws Exception {
                ClientProfile clientProfile;
                Cursor _cursor = DBUtil.a(UserDaoImpl.getDatabase(UserDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = a.b(_cursor, "id");
                    int _cursorIndexOfEmail = a.b(_cursor, "email");
                    int _cursorIndexOfMobile = a.b(_cursor, "mobile");
                    int _cursorIndexOfName = a.b(_cursor, "name");
                    int _cursorIndexOfImage = a.b(_cursor, "image");
                    int _cursorIndexOfAddress = a.b(_cursor, "address");
                    int _cursorIndexOfTempAddress = a.b(_cursor, "tempAddress");
                    int _cursorIndexOfLang = a.b(_cursor, "lang");
                    int _cursorIndexOfOs = a.b(_cursor, "os");
                    int _cursorIndexOfDateOfBirth = a.b(_cursor, "dateOfBirth");
                    int _cursorIndexOfCityId = a.b(_cursor, "cityId");
                    int _cursorIndexOfAreaId = a.b(_cursor, "areaId");
                    int _cursorIndexOfSexualId = a.b(_cursor, "sexualId");
                    int _cursorIndexOfToken = a.b(_cursor, "token");
                    int _cursorIndexOfFcm = a.b(_cursor, "fcm");
                    // Only the first row is read. No match gives null, and any further rows
                    // sharing the mobile are ignored.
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
                    _cursor.close();
                }
            }
        });
    }

    /**
     * This static accessor lets the anonymous Callables reach __db through the enclosing instance.
     */
    public static RoomDatabase getDatabase(UserDaoImpl dao) {
        return dao.__db;
    }

    @Override
    public ClientProfile getUser() {
        ClientProfile userEntity;
        // LIMIT 1 has no ORDER BY, so if the table holds several rows, which one comes back is not
        // fixed. An empty table gives null.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.a("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user LIMIT 1", 0);

        this.__db.b();

        Cursor cursor = DBUtil.a(this.__db, roomSQLiteQuery, false, null);
        try {
            int c2 = a.b(cursor, "id");
            int c3 = a.b(cursor, "email");
            int c4 = a.b(cursor, "mobile");
            int c5 = a.b(cursor, "name");
            int c6 = a.b(cursor, "image");
            int c7 = a.b(cursor, "address");
            int c8 = a.b(cursor, "tempAddress");
            int c9 = a.b(cursor, "lang");
            int c10 = a.b(cursor, "os");
            int c11 = a.b(cursor, "dateOfBirth");
            int c12 = a.b(cursor, "cityId");
            int c13 = a.b(cursor, "areaId");
            int c14 = a.b(cursor, "sexualId");
            int c15 = a.b(cursor, "token");
            int c16 = a.b(cursor, "fcm");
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
            // The cursor is closed first, and then roomSQLiteQuery.b() runs in the same finally,
            // so both happen even if a getter throws. Unlike the live variants, this query serves
            // a single read, so b() runs right away.
            cursor.close();
            roomSQLiteQuery.b();
        }
    }

    @Override
    public LiveData<ClientProfile> getLiveUser() {
        // This is the same query as getUser, in live form. The query object outlives each call()
        // and is only passed to b() from finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT `user`.`id` AS `id`, `user`.`email` AS `email`, `user`.`mobile` AS `mobile`, `user`.`name` AS `name`, `user`.`image` AS `image`, `user`.`address` AS `address`, `user`.`tempAddress` AS `tempAddress`, `user`.`lang` AS `lang`, `user`.`os` AS `os`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`cityId` AS `cityId`, `user`.`areaId` AS `areaId`, `user`.`sexualId` AS `sexualId`, `user`.`token` AS `token`, `user`.`fcm` AS `fcm` FROM user LIMIT 1", 0);
        return this.__db.h().a(new String[]{"user"}, false, new Callable<ClientProfile>() {
            @Override
            public void finalize() {
                _statement.b();
            }

            @Override
            public ClientProfile call() throws Exception {
                ClientProfile clientProfile;
                Cursor _cursor = DBUtil.a(UserDaoImpl.getDatabase(UserDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = a.b(_cursor, "id");
                    int _cursorIndexOfEmail = a.b(_cursor, "email");
                    int _cursorIndexOfMobile = a.b(_cursor, "mobile");
                    int _cursorIndexOfName = a.b(_cursor, "name");
                    int _cursorIndexOfImage = a.b(_cursor, "image");
                    int _cursorIndexOfAddress = a.b(_cursor, "address");
                    int _cursorIndexOfTempAddress = a.b(_cursor, "tempAddress");
                    int _cursorIndexOfLang = a.b(_cursor, "lang");
                    int _cursorIndexOfOs = a.b(_cursor, "os");
                    int _cursorIndexOfDateOfBirth = a.b(_cursor, "dateOfBirth");
                    int _cursorIndexOfCityId = a.b(_cursor, "cityId");
                    int _cursorIndexOfAreaId = a.b(_cursor, "areaId");
                    int _cursorIndexOfSexualId = a.b(_cursor, "sexualId");
                    int _cursorIndexOfToken = a.b(_cursor, "token");
                    int _cursorIndexOfFcm = a.b(_cursor, "fcm");
                    // An empty table gives null here too, so observers must handle a null profile.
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
                    _cursor.close();
                }
            }
        });
    }
}
