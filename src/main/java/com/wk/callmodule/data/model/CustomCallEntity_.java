/*
 * Declares ObjectBox metadata for CustomCallEntity: entity id 2, name strings from decryptLabel,
 * eleven Property constants, a cursor factory and an id getter. All of these are static fields
 * that the EntityInfo methods return unchanged. CustomCallEntityCursor reads each Property's id to
 * pick its write columns, and query conditions are built from the same constants. Static
 * initialization runs top to bottom, so __INSTANCE is created before the properties that reference
 * it and __ALL_PROPERTIES after them.
 */
package com.wk.callmodule.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Properties for entity "CustomCallEntity". Can be used for QueryBuilder and for referencing DB names. */
public final class CustomCallEntity_ implements EntityInfo<CustomCallEntity> {
    /**
     * This value differs from CallLogEntity_ (1) and ThemeData_ (3).
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final String __DB_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final Class<CustomCallEntity> __ENTITY_CLASS = CustomCallEntity.class;
    /**
     * ObjectBox obtains a new CustomCallEntityCursor for each transaction through this factory.
     */
    public static final CursorFactory<CustomCallEntity> __CURSOR_FACTORY = new CustomCallEntityCursor.Factory();
    @Internal
    static final CustomCallEntityIdGetter __ID_GETTER = new CustomCallEntityIdGetter();
    /**
     * This shared metadata object must stay above the Property constants. Each of them receives it
     * as its owner and would get null if it were declared later.
     */
    public static final CustomCallEntity_ __INSTANCE = new CustomCallEntity_();

    /**
     * id is ordinal 0 with property id 1. The true flag and second name mark it as the ID
     * property, matching __ID_PROPERTY below.
     */
    public final static io.objectbox.Property<CustomCallEntity> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, com.wp.host.StringDecoder.decryptLabel(""), true,
            com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * Every later property has a property id one above its ordinal; for example, adLabel is
     * ordinal 10 with id 11. The cursor uses the second number as its column.
     */
    public final static io.objectbox.Property<CustomCallEntity> type =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> categoryId =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> status =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * phoneNumber, videoUrl and imageUrl are the String properties, and they are the only ones the
     * cursor skips when null.
     */
    public final static io.objectbox.Property<CustomCallEntity> phoneNumber =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> videoUrl =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> addType =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> templateType =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> coverColor =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> imageUrl =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CustomCallEntity> adLabel =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * The array is ordered by ordinal, 0 to 10, and is placed after the declarations so every
     * element is already set.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CustomCallEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        type,
        categoryId,
        status,
        phoneNumber,
        videoUrl,
        addType,
        templateType,
        coverColor,
        imageUrl,
        adLabel
    };

    /**
     * Reading an object's key does not use this Property. Reads go through __ID_GETTER, which
     * calls getId() on the object.
     */
    public final static io.objectbox.Property<CustomCallEntity> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<CustomCallEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CustomCallEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CustomCallEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CustomCallEntity> getIdGetter() {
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
    public Class<CustomCallEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * CustomCallEntityCursor.getId uses this same instance through its static idGetter field.
     */
    @Internal
    static final class CustomCallEntityIdGetter implements IdGetter<CustomCallEntity> {
        @Override
        public long getId(CustomCallEntity object) {
            return object.getId();
        }
    }
}
