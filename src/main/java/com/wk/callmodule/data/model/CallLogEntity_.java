/*
 * Describes CallLogEntity to ObjectBox through static constants: entity id 1, name strings, seven
 * Property constants, a cursor factory and an id getter. The EntityInfo methods only return these
 * constants, so the single __INSTANCE serves every box and query. CallLogEntityCursor reads each
 * Property's id to choose its write column. Static fields initialize top to bottom, so __INSTANCE
 * exists before the properties that reference it, and __ALL_PROPERTIES comes after them.
 */
package com.wk.callmodule.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Properties for entity "CallLogEntity". Can be used for QueryBuilder and for referencing DB names. */
public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {
    /**
     * The entity ids in this model are distinct: 1 here, 2 in CustomCallEntity_ and 3 in
     * ThemeData_.
     */
    public static final int __ENTITY_ID = 1;
    /**
     * The name strings are produced by StringDecoder.decryptLabel during class initialization,
     * before any Property is built.
     */
    public static final String __ENTITY_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final String __DB_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;
    public static final CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();
    @Internal
    static final CallLogEntityIdGetter __ID_GETTER = new CallLogEntityIdGetter();
    /**
     * This line must stay above the Property constants. Each Property receives __INSTANCE as its
     * owner, and because static fields initialize in textual order, it would still be null if this
     * declaration moved below them.
     */
    public static final CallLogEntity_ __INSTANCE = new CallLogEntity_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name. The extra true and second
     * name mark the ID property, so id is ordinal 0 with property id 1.
     */
    public final static io.objectbox.Property<CallLogEntity> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, com.wp.host.StringDecoder.decryptLabel(""), true,
            com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CallLogEntity> callId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * name and number are the only String properties. CallLogEntityCursor.put leaves either one
     * out when it is null.
     */
    public final static io.objectbox.Property<CallLogEntity> name =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CallLogEntity> number =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CallLogEntity> date =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<CallLogEntity> duration =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * callType is the only int property; callId, date and duration are long. That is why the
     * cursor passes callType through an int slot.
     */
    public final static io.objectbox.Property<CallLogEntity> callType =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * The array lists the properties in ordinal order, 0 to 6, and must stay below the
     * declarations it names.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CallLogEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        callId,
        name,
        number,
        date,
        duration,
        callType
    };

    /**
     * The cursor's getId reads the same key through __ID_GETTER rather than through this Property.
     */
    public final static io.objectbox.Property<CallLogEntity> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<CallLogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CallLogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CallLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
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
    public Class<CallLogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * CallLogEntityCursor.getId delegates to this same instance through its static idGetter field.
     */
    @Internal
    static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {
        @Override
        public long getId(CallLogEntity object) {
            return object.getId();
        }
    }
}
