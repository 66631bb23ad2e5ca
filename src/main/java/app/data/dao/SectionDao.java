/*
 * Reads and writes sections and returns them with their products for display. getSections builds a
 * LiveData whose query reruns when the sections or section_product tables change. Each run reads
 * all sections and gathers their ids into a map of empty lists. loadProducts then fills those
 * lists from section_product, using one IN query per 999 ids, and each section is paired with its
 * list. The write methods each wrap one statement in a transaction, and deleteExcept wraps the
 * parent's steps the same way. The insert adapter and delete-all statement are created once in the
 * constructor and reused.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import app.bag.model.ProductVariant;
import app.bag.model.Section;
import app.bag.model.SectionLink;
import app.bag.model.SectionProducts;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionDao extends SectionBaseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Section> insertionAdapterOfSection;
    public final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public SectionDao(RoomDatabase database) {
        this.database = database;
        // bind follows createQuery's column order: a null name binds SQL NULL and active is stored
        // as 1 or 0. INSERT OR REPLACE overwrites a section whose id already exists.
        insertionAdapterOfSection = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                Section section = (Section) value;
                stmt.bindLong(1, section.getSectionId());
                if (section.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, section.getName());
                }
                stmt.bindLong(3, (long) (section.isActive() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sections` (`id`,`name`,`active`) VALUES (?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                stmt.bindLong(1, ((Section) value).getSectionId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `sections` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                Section section = (Section) value;
                stmt.bindLong(1, section.getSectionId());
                if (section.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, section.getName());
                }
                stmt.bindLong(3, (long) (section.isActive() ? 1 : 0));
                stmt.bindLong(4, section.getSectionId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `sections` SET `id` = ?,`name` = ?,`active` = ? WHERE `id` = ?";
            }
        };
        // Clears the whole sections table in one statement; deleteAll runs it.
        preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sections";
            }
        };
    }

    /**
     * Fills the lists already stored as the values of map, keyed by section id, with the product
     * rows of those sections. It returns nothing, so callers read the lists they put in.
     */
    public final void loadProducts(LongSparseArray<ArrayList<ProductVariant>> map) {
        // With no keys there is nothing to look up, so no query is run.
        if (map.isEmpty()) {
            return;
        }
        // SQLite's default limit is 999 bound parameters per statement, so larger maps are split:
        // 2,500 keys become calls with 999, 999 and 502 keys.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<ProductVariant>> tmpMap = new LongSparseArray<>(999);
            int tmpIndex = 0;
            int mapIndex = 0;
            // step 1: Page all keys based on the max we can query at once.
            while (mapIndex < map.size()) {
                long key = map.keyAt(mapIndex);
                // The chunk holds the same list objects as map, so lists filled for the chunk are
                // the caller's lists.
                tmpMap.put(key, map.valueAt(mapIndex));
                mapIndex++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    // recursively load the next set
                    loadProducts(tmpMap);
                    // A fresh chunk after each full one keeps the next call from seeing keys
                    // already loaded.
                    tmpMap = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            // Loads the last partial chunk; with 1,000 keys this is a single key after the full
            // 999.
            if (tmpIndex > 0) {
                loadProducts(tmpMap);
            }
            // All rows were loaded by the chunked calls, so the query below must not run for the
            // oversized map.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // Selects the same 22 columns that SectionProductDao's adapter writes, restricted to the
        // requested sections.
        _stringBuilder.append("SELECT `id`,`name`,`description`,`price`,`image`,`thumbnail`,`discount`,`discountPercent`,`discountPrice`,`active`,`love`,`genderId`,`brandId`,`brandName`,`categoryId`,`offerId`,`soldOut`,`favorite`,`oldPrice`,`section_id`,`product_id`,`section_product_pivot_id` FROM `section_product` WHERE `section_id` IN (");
        final int _inputSize = map.size();
        // Adds one ? per key, so three keys give IN (?,?,?). Keys are then bound in map order
        // starting at index 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count, since the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            long item = map.keyAt(i);
            _stmt.bindLong(_argIndex, item);
            _argIndex++;
        }
        // Not wrapped in a transaction here; getSections calls this inside its own.
        Cursor cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a section_id column, rows cannot be matched to keys, so nothing is loaded.
            int itemIndex = CursorUtil.getColumnIndex(cursor, "section_id");
            if (itemIndex == -1) {
                return;
            }
            // These optional lookups give -1 for a missing column, and each field guarded by -1
            // below is left at ProductVariant's default.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndex(cursor, "image");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(cursor, "thumbnail");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
            final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndex(cursor, "discountPercent");
            final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(cursor, "discountPrice");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
            final int _cursorIndexOfLove = CursorUtil.getColumnIndex(cursor, "love");
            final int _cursorIndexOfGenderId = CursorUtil.getColumnIndex(cursor, "genderId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(cursor, "brandId");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(cursor, "brandName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndex(cursor, "offerId");
            final int _cursorIndexOfSoldOut = CursorUtil.getColumnIndex(cursor, "soldOut");
            // The favorite column feeds the variant's selected flag.
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndex(cursor, "favorite");
            final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndex(cursor, "oldPrice");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "section_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "product_id");
            final int _cursorIndexOfLinkId = CursorUtil.getColumnIndex(cursor, "section_product_pivot_id");
            ArrayList<ProductVariant> _tmpProductVariantList;
            while (cursor.moveToNext()) {
                // rows without a section id are skipped
                if (cursor.isNull(itemIndex)) {
                    continue;
                }
                final long _key = cursor.getLong(itemIndex);

                // Rows whose section id has no list in map are ignored.
                _tmpProductVariantList = map.get(_key);
                if (_tmpProductVariantList != null) {
                    final SectionLink _item_1;
                    // The pivot stays null only when all three link columns are missing or NULL.
                    // If any one has a value, a SectionLink is built from every column that
                    // exists.
                    if ((_cursorIndexOfSectionId == -1 || cursor.isNull(_cursorIndexOfSectionId)) && (_cursorIndexOfProductId == -1 || cursor.isNull(_cursorIndexOfProductId)) && (_cursorIndexOfLinkId == -1 || cursor.isNull(_cursorIndexOfLinkId))) {
                        _item_1 = null;
                    } else {
                        _item_1 = new SectionLink();
                        if (_cursorIndexOfSectionId != -1) {
                            _item_1.setSectionId(cursor.getLong(_cursorIndexOfSectionId));
                        }
                        if (_cursorIndexOfProductId != -1) {
                            _item_1.setProductId(cursor.getLong(_cursorIndexOfProductId));
                        }
                        if (_cursorIndexOfLinkId != -1) {
                            _item_1.setLinkId(cursor.getLong(_cursorIndexOfLinkId));
                        }
                    }
                    final ProductVariant _item;
                    _item = new ProductVariant();
                    if (_cursorIndexOfId != -1) {
                        final long _tmp;
                        _tmp = cursor.getLong(_cursorIndexOfId);
                        _item.setVariantId(_tmp);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmp_1);
                    }
                    if (_cursorIndexOfDescription != -1) {
                        final String _tmp_2;
                        _tmp_2 = cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmp_2);
                    }
                    // Price is read as text, matching how SectionProductDao binds it.
                    if (_cursorIndexOfPrice != -1) {
                        final String _tmp_3;
                        _tmp_3 = cursor.getString(_cursorIndexOfPrice);
                        _item.setPrice(_tmp_3);
                    }
                    if (_cursorIndexOfImage != -1) {
                        final String _tmp_4;
                        _tmp_4 = cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmp_4);
                    }
                    if (_cursorIndexOfThumbnail != -1) {
                        final String _tmp_5;
                        _tmp_5 = cursor.getString(_cursorIndexOfThumbnail);
                        _item.setThumbnail(_tmp_5);
                    }
                    if (_cursorIndexOfDiscount != -1) {
                        final long _tmp_6;
                        _tmp_6 = cursor.getLong(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmp_6);
                    }
                    if (_cursorIndexOfDiscountPercent != -1) {
                        final long _tmp_7;
                        _tmp_7 = cursor.getLong(_cursorIndexOfDiscountPercent);
                        _item.setDiscountPercent(_tmp_7);
                    }
                    if (_cursorIndexOfDiscountPrice != -1) {
                        final String _tmp_8;
                        _tmp_8 = cursor.getString(_cursorIndexOfDiscountPrice);
                        _item.setDiscountPrice(_tmp_8);
                    }
                    // Stored as an integer, and any non-zero value reads as true, so 1 and 2 both
                    // mean active.
                    if (_cursorIndexOfActive != -1) {
                        final boolean _tmp_9;
                        final int _tmp_10;
                        _tmp_10 = cursor.getInt(_cursorIndexOfActive);
                        _tmp_9 = _tmp_10 != 0;
                        _item.setActive(_tmp_9);
                    }
                    if (_cursorIndexOfLove != -1) {
                        final boolean _tmp_11;
                        final int _tmp_12;
                        _tmp_12 = cursor.getInt(_cursorIndexOfLove);
                        _tmp_11 = _tmp_12 != 0;
                        _item.setLove(_tmp_11);
                    }
                    if (_cursorIndexOfGenderId != -1) {
                        final long _tmp_13;
                        _tmp_13 = cursor.getLong(_cursorIndexOfGenderId);
                        _item.setGenderId(_tmp_13);
                    }
                    if (_cursorIndexOfBrandId != -1) {
                        final long _tmp_14;
                        _tmp_14 = cursor.getLong(_cursorIndexOfBrandId);
                        _item.setBrandId(_tmp_14);
                    }
                    if (_cursorIndexOfBrandName != -1) {
                        final String _tmp_15;
                        _tmp_15 = cursor.getString(_cursorIndexOfBrandName);
                        _item.setBrandName(_tmp_15);
                    }
                    if (_cursorIndexOfCategoryId != -1) {
                        final long _tmp_16;
                        _tmp_16 = cursor.getLong(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmp_16);
                    }
                    if (_cursorIndexOfOfferId != -1) {
                        final long _tmp_17;
                        _tmp_17 = cursor.getLong(_cursorIndexOfOfferId);
                        _item.setOfferId(_tmp_17);
                    }
                    // soldOut is kept as an int, not converted to a boolean.
                    if (_cursorIndexOfSoldOut != -1) {
                        final int _tmp_18;
                        _tmp_18 = cursor.getInt(_cursorIndexOfSoldOut);
                        _item.setSoldOut(_tmp_18);
                    }
                    if (_cursorIndexOfSelected != -1) {
                        final boolean _tmp_19;
                        final int _tmp_20;
                        _tmp_20 = cursor.getInt(_cursorIndexOfSelected);
                        _tmp_19 = _tmp_20 != 0;
                        _item.setSelected(_tmp_19);
                    }
                    if (_cursorIndexOfOldPrice != -1) {
                        final String _tmp_21;
                        _tmp_21 = cursor.getString(_cursorIndexOfOldPrice);
                        _item.setOldPrice(_tmp_21);
                    }
                    _item.setPivot(_item_1);
                    // Appending to the list taken from map is how results reach the caller; row
                    // order follows the cursor.
                    _tmpProductVariantList.add(_item);
                }

            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public LiveData<List<SectionProducts>> getSections() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `sections`.`id` AS `id`, `sections`.`name` AS `name`, `sections`.`active` AS `active` FROM sections",
                0);
        // Watching both tables means a change to a section or to any section's products reruns the
        // whole load; true asks Room to run the Callable in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"section_product", "sections"}, true, new Callable<List<SectionProducts>>() {
            @Override
            public List<SectionProducts> call() {
                // Running the section read and the product read in one transaction keeps them
                // consistent with each other if another thread writes in between.
                database.beginTransaction();
                List<SectionProducts> result;
                try {
                    Cursor cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // These columns must exist, so the OrThrow variant fails with an exception
                        // instead of returning -1.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                        // Maps each section id to the list loadProducts will fill; 10 is only the
                        // initial capacity.
                        LongSparseArray<ArrayList<ProductVariant>> productsBySection = new LongSparseArray<>(10);
                        // first pass: collect the section ids whose products are loaded below
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                long key = cursor.getLong(_cursorIndexOfId);
                                // A repeated id keeps its first list, so duplicate section rows
                                // share one product list.
                                if (productsBySection.get(key) == null) {
                                    productsBySection.put(key, new ArrayList<ProductVariant>());
                                }
                            }
                        }
                        // Rewinds the cursor to before the first row so the second pass can read
                        // it again.
                        cursor.moveToPosition(-1);
                        // Must run after the first pass has put every id in the map, since it only
                        // loads products for keys present.
                        loadProducts(productsBySection);
                        // Produces one SectionProducts per section row, including rows whose
                        // Section is null.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Section section;
                            // The Section is null only when id, name and active are all NULL.
                            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfActive)) {
                                section = null;
                            } else {
                                section = new Section();
                                section.setSectionId(cursor.getLong(_cursorIndexOfId));
                                section.setName(cursor.getString(_cursorIndexOfName));
                                section.setActive(cursor.getInt(_cursorIndexOfActive) != 0);
                            }
                            ArrayList<ProductVariant> products;
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                products = productsBySection.get(cursor.getLong(_cursorIndexOfId));
                            } else {
                                products = null;
                            }
                            // Callers always get a non-null list; a section with no matching
                            // products gets an empty one.
                            if (products == null) {
                                products = new ArrayList<>();
                            }
                            SectionProducts item = new SectionProducts();
                            item.setSection(section);
                            item.setProducts(products);
                            result.add(item);
                        }
                        // Marked successful only after both passes finish; an exception ends the
                        // transaction without it.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // acquire returns the cached delete statement, or a new one if that is in use.
        SupportSQLiteStatement stmt = preparedStmtOfDeleteAll.acquire();
        database.beginTransaction();
        // The cast requires the framework-backed open helper.
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            preparedStmtOfDeleteAll.release(stmt);
            throw e;
        }
        database.endTransaction();
        SharedSQLiteStatement statement = preparedStmtOfDeleteAll;
        // release the shared statement so it can be acquired again
        statement.release(frameworkStmt);
    }

    @Override
    public void deleteExcept(List<Section> sections) {
        database.beginTransaction();
        try {
            super.deleteExcept(sections);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Section> sections) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfSection.insert(sections);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void save(final Section item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfSection.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final Section item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfSection.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
