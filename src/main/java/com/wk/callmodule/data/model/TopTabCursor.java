/*
 * Writes TopTab entities into an ObjectBox store. Column ids come from TopTab_, and
 * TopTabCursorFactory builds one cursor for each transaction and native cursor handle. put spreads
 * the fields over three native collect calls that must run in order, then stores the assigned id
 * on the entity so a later put updates the same object.
 */
package com.wk.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TopTabCursor extends Cursor<TopTab> {
    private static final TopTab_.TopTabIdGetter idGetter = TopTab_.__ID_GETTER;
    private final static int idColumn = TopTab_.id.id;
    private final static int categoryIdColumn = TopTab_.categoryId.id;
    private final static int tabNameColumn = TopTab_.tabName.id;
    private final static int tabTypeColumn = TopTab_.tabType.id;
    private final static int introduceColumn = TopTab_.introduce.id;
    private final static int backgroundUrlColumn = TopTab_.backgroundUrl.id;
    private final static int isSelectColumn = TopTab_.isSelect.id;
    private final static int selecteIconColumn = TopTab_.selecteIcon.id;
    private final static int unselecteIconColumn = TopTab_.unselecteIcon.id;
    private final static int afterFontColorColumn = TopTab_.afterFontColor.id;
    private final static int beforeFontColorColumn = TopTab_.beforeFontColor.id;
    private final static int classifyColumn = TopTab_.classify.id;

    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Internal
    static final class TopTabCursorFactory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopTabCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(TopTab entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TopTab entity) {
        // A null string is sent with column id 0, which the native side skips, so that property is
        // left out of the write.
        String categoryId = entity.getCategoryId();
        int __id3 = categoryId != null ? categoryIdColumn : 0;
        String tabName = entity.getTabName();
        int __id4 = tabName != null ? tabNameColumn : 0;
        String introduce = entity.getIntroduce();
        int __id5 = introduce != null ? introduceColumn : 0;
        String backgroundUrl = entity.getBackgroundUrl();
        int __id6 = backgroundUrl != null ? backgroundUrlColumn : 0;
        // Flag 1 opens the multi-call write; this call and the next pass key 0 because the key is
        // given only in the final call.
        Cursor.collect400000(this.cursor, 0, 1, __id3, categoryId, __id4,
                tabName, __id5, introduce, __id6, backgroundUrl);
        String selecteIcon = entity.getSelecteIcon();
        int __id7 = selecteIcon != null ? selecteIconColumn : 0;
        String unselecteIcon = entity.getUnselecteIcon();
        int __id8 = unselecteIcon != null ? unselecteIconColumn : 0;
        String afterFontColor = entity.getAfterFontColor();
        int __id9 = afterFontColor != null ? afterFontColorColumn : 0;
        String beforeFontColor = entity.getBeforeFontColor();
        int __id10 = beforeFontColor != null ? beforeFontColorColumn : 0;
        Cursor.collect400000(this.cursor, 0, 0, __id7, selecteIcon, __id8, unselecteIcon, __id9, afterFontColor, __id10, beforeFontColor);
        String classify = entity.getClassify();
        int __id11 = classify != null ? classifyColumn : 0;
        // Flag 2 completes the write and passes entityId as the key, where 0 asks the store for a
        // new id; the int id, the tab type and isSelect (as 1 or 0) go as long values, and slots
        // with column id 0 are unused.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getEntityId(), 2, __id11, classify, 0, (String) null, 0, (String) null, 0, (byte[]) null,
                idColumn, (long) entity.getId(), tabTypeColumn, (long) entity.getTabType(), isSelectColumn, entity.isSelect() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // Without this, putting the same new object a second time would insert another row instead
        // of updating the first.
        entity.setEntityId(__assignedId);
        return __assignedId;
    }
}
