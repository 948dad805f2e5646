/*
 * Stores CallLogEntity objects in an ObjectBox store. The static column numbers are read from the
 * CallLogEntity_ property constants. The Factory builds a cursor for a given Transaction. put
 * packs every field into a single native collect call and writes the id the store assigned back
 * into the entity.
 */
package com.wk.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
    private static final CallLogEntity_.CallLogEntityIdGetter idGetter = CallLogEntity_.__ID_GETTER;
    /**
     * Column numbers are the property ids from CallLogEntity_, not the ordinals. For example,
     * callIdColumn is 2 and callTypeColumn is 7.
     */
    private final static int callIdColumn = CallLogEntity_.callId.id;
    private final static int nameColumn = CallLogEntity_.name.id;
    private final static int numberColumn = CallLogEntity_.number.id;
    private final static int dateColumn = CallLogEntity_.date.id;
    private final static int durationColumn = CallLogEntity_.duration.id;
    private final static int callTypeColumn = CallLogEntity_.callType.id;

    public CallLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CallLogEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CallLogEntityCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(CallLogEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(CallLogEntity entity) {
        String name = entity.getName();
        // A column number of 0 marks the slot as unused, so a null name is left out of the record
        // instead of being stored.
        int __id3 = name != null ? nameColumn : 0;
        String number = entity.getNumber();
        int __id4 = number != null ? numberColumn : 0;
        // One call carries both FIRST and COMPLETE because all six values fit this variant's
        // slots. name and number take two of the three string slots, callId, date and duration
        // take the three long slots, and callType takes the first int slot. The remaining string,
        // byte array, int, float and double pairs are zeroed.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, name, __id4, number, 0, (String) null, 0, (byte[]) null,
                callIdColumn, entity.getCallId(), dateColumn, entity.getDate(), durationColumn, entity.getDuration(),
                callTypeColumn, entity.getCallType(), 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // The returned id is written back so the caller's object now points at the stored row. An
        // entity put with id 0 receives its newly assigned id here.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
