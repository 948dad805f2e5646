/*
 * Describes the TopTab entity to ObjectBox: its entity id, class, property list, which property is
 * the key, how to read that key from an object and how to build a cursor for it. TopTabCursor
 * reads its column ids from the Property constants here. The store reaches the factory and id
 * getter through the interface methods. The key is entityId, a long, while the int field id is
 * stored as an ordinary column.
 */
package com.wk.callmodule.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Properties for entity "TopTab". Can be used for QueryBuilder and for referencing DB names. */
public final class TopTab_ implements EntityInfo<TopTab> {
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final String __DB_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final Class<TopTab> __ENTITY_CLASS = TopTab.class;
    public static final CursorFactory<TopTab> __CURSOR_FACTORY = new TopTabCursor.TopTabCursorFactory();
    @Internal
    static final TopTabIdGetter __ID_GETTER = new TopTabIdGetter();
    /**
     * __INSTANCE is declared before the Property constants because static fields initialize in
     * textual order; declared below them, it would reach each Property as null.
     */
    public static final TopTab_ __INSTANCE = new TopTab_();

    /**
     * Each Property gets the entity info, its ordinal (its index in __ALL_PROPERTIES, 0 to 12) and
     * its property id (ordinal plus one here); TopTabCursor uses that id as the column number in
     * put.
     */
    public final static io.objectbox.Property<TopTab> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> categoryId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * The extra true flag marks entityId as the ID property, matching __ID_PROPERTY below; it
     * holds the value the store assigns on insert.
     */
    public final static io.objectbox.Property<TopTab> entityId =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, com.wp.host.StringDecoder.decryptLabel(""), true,
            com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> tabName =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> tabType =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> introduce =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> backgroundUrl =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> isSelect =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> selecteIcon =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> unselecteIcon =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> afterFontColor =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> beforeFontColor =
        new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<TopTab> classify =
        new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * Entries follow ordinal order, so index i holds the property with ordinal i; for example,
     * index 2 is entityId.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<TopTab>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        categoryId,
        entityId,
        tabName,
        tabType,
        introduce,
        backgroundUrl,
        isSelect,
        selecteIcon,
        unselecteIcon,
        afterFontColor,
        beforeFontColor,
        classify
    };

    public final static io.objectbox.Property<TopTab> __ID_PROPERTY = entityId;

    @Override
    @SuppressWarnings("unchecked")
    public io.objectbox.Property<TopTab>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so a write into it changes the
        // property list for every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TopTab> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TopTab> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TopTab> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TopTab> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // The fixed id 4 names this entity type within the store's model and is unrelated to any
        // object's key.
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from entityId; TopTabCursor.getId delegates here, and a result of 0
     * marks an object not yet stored.
     */
    @SuppressWarnings("unchecked")
    @Internal
    static final class TopTabIdGetter implements IdGetter<TopTab> {
        @Override
        public long getId(TopTab object) {
            return object.getEntityId();
        }
    }
}
