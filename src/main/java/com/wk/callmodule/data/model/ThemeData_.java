/*
 * Supplies ObjectBox with the model of ThemeData: entity id 3, name strings from decryptLabel,
 * forty-six Property constants, a cursor factory and an id getter. The properties have ordinals 0
 * to 45 and property ids 1 to 46. Every field is static and the EntityInfo methods return them
 * unchanged, so the one __INSTANCE is shared. ThemeDataCursor turns each Property's id into a
 * column number for put, and queries use the same constants. The key is the long entityId; the
 * property named id is a String that the cursor stores like any other text column.
 */
package com.wk.callmodule.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Properties for entity "ThemeData". Can be used for QueryBuilder and for referencing DB names. */
public final class ThemeData_ implements EntityInfo<ThemeData> {
    /**
     * This value differs from the 1 used by CallLogEntity_ and the 2 used by CustomCallEntity_.
     */
    public static final int __ENTITY_ID = 3;
    /**
     * StringDecoder.decryptLabel produces these name strings during class initialization, before
     * any Property below is constructed.
     */
    public static final String __ENTITY_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final String __DB_NAME = com.wp.host.StringDecoder.decryptLabel("");
    public static final Class<ThemeData> __ENTITY_CLASS = ThemeData.class;
    /**
     * ThemeDataCursor.Factory is a package-private nested class. It is reachable here because both
     * classes share one package.
     */
    public static final CursorFactory<ThemeData> __CURSOR_FACTORY = new ThemeDataCursor.Factory();
    @Internal
    static final ThemeDataIdGetter __ID_GETTER = new ThemeDataIdGetter();
    /**
     * This line must precede the Property constants. Static fields initialize in textual order,
     * and each Property takes __INSTANCE as its owner, which would still be null if this
     * declaration moved further down.
     */
    public static final ThemeData_ __INSTANCE = new ThemeData_();

    /**
     * entityId is ordinal 0 and property id 1. The true flag with its second name makes it the ID
     * property, and both __ID_PROPERTY and ThemeDataIdGetter refer to it.
     */
    public final static io.objectbox.Property<ThemeData> entityId =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, com.wp.host.StringDecoder.decryptLabel(""), true,
            com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * This String id is ordinary data with property id 2, written through idColumn by the cursor.
     * It is not the key ObjectBox uses to find the object.
     */
    public final static io.objectbox.Property<ThemeData> id =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> coverUrl =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> detailCoverUrl =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> shareUrl =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> title =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> showTitle =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> ringUrl =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> videoUrl =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * Throughout the file the property id is one above the ordinal. For example, likeCount is
     * ordinal 9 with id 10, which ThemeDataCursor uses as likeCountColumn.
     */
    public final static io.objectbox.Property<ThemeData> likeCount =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> showLikeCount =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> type =
        new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> categoryId =
        new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> status =
        new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> addType =
        new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * imageUrl is declared after the int group, but the cursor batches it with the other strings.
     * Declaration order here does not dictate which collect call carries a value.
     */
    public final static io.objectbox.Property<ThemeData> imageUrl =
        new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> author =
        new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> templateType =
        new io.objectbox.Property<>(__INSTANCE, 17, 18, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * Boolean properties such as isNew are written by the cursor as the long values 1 or 0.
     */
    public final static io.objectbox.Property<ThemeData> isNew =
        new io.objectbox.Property<>(__INSTANCE, 18, 19, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> adLabel =
        new io.objectbox.Property<>(__INSTANCE, 19, 20, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> path =
        new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isLike =
        new io.objectbox.Property<>(__INSTANCE, 21, 22, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isDown =
        new io.objectbox.Property<>(__INSTANCE, 22, 23, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isCurrentTheme =
        new io.objectbox.Property<>(__INSTANCE, 23, 24, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isTheme =
        new io.objectbox.Property<>(__INSTANCE, 24, 25, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isLocal =
        new io.objectbox.Property<>(__INSTANCE, 25, 26, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> coverColor =
        new io.objectbox.Property<>(__INSTANCE, 26, 27, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * videoDownloadID and currentPage are the only long data properties besides the entityId key.
     * The cursor passes them through long slots, the same slots the ints are widened into.
     */
    public final static io.objectbox.Property<ThemeData> videoDownloadID =
        new io.objectbox.Property<>(__INSTANCE, 27, 28, long.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isVideoDownloadSuccess =
        new io.objectbox.Property<>(__INSTANCE, 28, 29, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isImageDownloadSuccess =
        new io.objectbox.Property<>(__INSTANCE, 29, 30, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isShowSetShowBtn =
        new io.objectbox.Property<>(__INSTANCE, 30, 31, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> phoneNumber =
        new io.objectbox.Property<>(__INSTANCE, 31, 32, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> ringtone =
        new io.objectbox.Property<>(__INSTANCE, 32, 33, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isSelect =
        new io.objectbox.Property<>(__INSTANCE, 33, 34, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> classifyId =
        new io.objectbox.Property<>(__INSTANCE, 34, 35, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> currentPage =
        new io.objectbox.Property<>(__INSTANCE, 35, 36, long.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isRecordAudio =
        new io.objectbox.Property<>(__INSTANCE, 36, 37, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> adId =
        new io.objectbox.Property<>(__INSTANCE, 37, 38, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> tag =
        new io.objectbox.Property<>(__INSTANCE, 38, 39, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isCurrentWechatTheme =
        new io.objectbox.Property<>(__INSTANCE, 39, 40, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * time is an int property. ThemeDataCursor widens it into the last long slot of its sixth
     * scalar batch.
     */
    public final static io.objectbox.Property<ThemeData> time =
        new io.objectbox.Property<>(__INSTANCE, 40, 41, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> songName =
        new io.objectbox.Property<>(__INSTANCE, 41, 42, String.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> isPlayingRingtone =
        new io.objectbox.Property<>(__INSTANCE, 42, 43, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> ringtoneHot =
        new io.objectbox.Property<>(__INSTANCE, 43, 44, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    public final static io.objectbox.Property<ThemeData> number =
        new io.objectbox.Property<>(__INSTANCE, 44, 45, int.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * video is the last property, ordinal 45 and id 46. It is written in the final, completing
     * collect call of ThemeDataCursor.put.
     */
    public final static io.objectbox.Property<ThemeData> video =
        new io.objectbox.Property<>(__INSTANCE, 45, 46, boolean.class, com.wp.host.StringDecoder.decryptLabel(""));

    /**
     * Lists all 46 properties in ordinal order. It must stay below the declarations it names.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<ThemeData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        entityId,
        id,
        coverUrl,
        detailCoverUrl,
        shareUrl,
        title,
        showTitle,
        ringUrl,
        videoUrl,
        likeCount,
        showLikeCount,
        type,
        categoryId,
        status,
        addType,
        imageUrl,
        author,
        templateType,
        isNew,
        adLabel,
        path,
        isLike,
        isDown,
        isCurrentTheme,
        isTheme,
        isLocal,
        coverColor,
        videoDownloadID,
        isVideoDownloadSuccess,
        isImageDownloadSuccess,
        isShowSetShowBtn,
        phoneNumber,
        ringtone,
        isSelect,
        classifyId,
        currentPage,
        isRecordAudio,
        adId,
        tag,
        isCurrentWechatTheme,
        time,
        songName,
        isPlayingRingtone,
        ringtoneHot,
        number,
        video
    };

    /**
     * Points at entityId, the long key, rather than at the String id property.
     */
    public final static io.objectbox.Property<ThemeData> __ID_PROPERTY = entityId;

    /**
     * Returns the shared array itself, not a copy, so any change to its elements would be seen by
     * every caller.
     */
    @Override
    public io.objectbox.Property<ThemeData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ThemeData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ThemeData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ThemeData> getIdGetter() {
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
    public Class<ThemeData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the entity type id 3, which is unrelated to the entityId values of individual
     * objects.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getEntityId(), so ThemeDataCursor.getId and ObjectBox read the long key and never
     * the String id.
     */
    @Internal
    static final class ThemeDataIdGetter implements IdGetter<ThemeData> {
        @Override
        public long getId(ThemeData object) {
            return object.getEntityId();
        }
    }
}
