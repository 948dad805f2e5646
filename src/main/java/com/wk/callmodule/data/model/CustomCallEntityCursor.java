/*
 * Stores CustomCallEntity objects by splitting one put into three native collect calls. The first
 * call is flagged FIRST and opens the record with the three strings. The second adds four ints.
 * The last is flagged COMPLETE, adds three more ints together with the entity id, and returns the
 * assigned id. Column numbers come from CustomCallEntity_ property ids, and the Factory builds a
 * cursor for each transaction.
 */
package com.wk.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CustomCallEntityCursor extends Cursor<CustomCallEntity> {
    private static final CustomCallEntity_.CustomCallEntityIdGetter idGetter = CustomCallEntity_.__ID_GETTER;
    /**
     * Each column equals the property id in CustomCallEntity_. For example, typeColumn is 2 and
     * adLabelColumn is 11.
     */
    private final static int typeColumn = CustomCallEntity_.type.id;
    private final static int categoryIdColumn = CustomCallEntity_.categoryId.id;
    private final static int statusColumn = CustomCallEntity_.status.id;
    private final static int phoneNumberColumn = CustomCallEntity_.phoneNumber.id;
    private final static int videoUrlColumn = CustomCallEntity_.videoUrl.id;
    private final static int addTypeColumn = CustomCallEntity_.addType.id;
    private final static int templateTypeColumn = CustomCallEntity_.templateType.id;
    private final static int coverColorColumn = CustomCallEntity_.coverColor.id;
    private final static int imageUrlColumn = CustomCallEntity_.imageUrl.id;
    private final static int adLabelColumn = CustomCallEntity_.adLabel.id;

    public CustomCallEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CustomCallEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<CustomCallEntity> {
        @Override
        public Cursor<CustomCallEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomCallEntityCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(CustomCallEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(CustomCallEntity entity) {
        String s_phoneNumber = entity.getPhoneNumber();
        String s_videoUrl = entity.getVideoUrl();
        String s_imageUrl = entity.getImageUrl();
        // The string variant has four slots but there are only three strings, so the last pair is
        // 0 and null. A null string also gets column 0 and is left out. The id argument stays 0
        // because only the completing call uses it.
        Cursor.collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                s_phoneNumber != null ? phoneNumberColumn : 0, s_phoneNumber,
                s_videoUrl != null ? videoUrlColumn : 0, s_videoUrl,
                s_imageUrl != null ? imageUrlColumn : 0, s_imageUrl,
                0, (String) null);
        // The int values ride in long slots, widened without change. Flag 0 means this call only
        // appends columns to the record opened above.
        Cursor.collect004000(this.cursor, 0, 0,
                typeColumn, entity.getType(),
                categoryIdColumn, entity.getCategoryId(),
                statusColumn, entity.getStatus(),
                addTypeColumn, entity.getAddType());
        // Only this call carries PUT_FLAG_COMPLETE and the entity id, and its fourth slot pair is
        // unused. Setting COMPLETE on an earlier call would finish the record before the remaining
        // columns were added.
        long __assignedId = Cursor.collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                templateTypeColumn, entity.getTemplateType(),
                coverColorColumn, entity.getCoverColor(),
                adLabelColumn, entity.getAdLabel(),
                0, 0L);
        // Writing the assigned id back makes a later put of the same object update that row
        // instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
