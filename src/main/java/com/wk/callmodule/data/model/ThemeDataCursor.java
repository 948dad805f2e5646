/*
 * Writes ThemeData objects to ObjectBox through a chain of twelve native collect calls. Five calls
 * carry the seventeen String fields four at a time, and seven calls carry twenty-eight int, long
 * and boolean fields four at a time. Only the first call carries PUT_FLAG_FIRST, the calls in
 * between carry no flag, and the last passes the key with PUT_FLAG_COMPLETE and returns the
 * assigned id, so the call order must be kept. The key here is entityId, read by getEntityId and
 * set by setEntityId, while id is an ordinary String column.
 */
package com.wk.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ThemeDataCursor extends Cursor<ThemeData> {
    /**
     * This is the shared getter from ThemeData_. getId below reads entityId through it.
     */
    private static final ThemeData_.ThemeDataIdGetter idGetter = ThemeData_.__ID_GETTER;
    /**
     * idColumn is property id 2, the String id property, not the object key. The key entityId has
     * no column field because its value travels as the id argument of the final call.
     */
    private final static int idColumn = ThemeData_.id.id;
    private final static int coverUrlColumn = ThemeData_.coverUrl.id;
    private final static int detailCoverUrlColumn = ThemeData_.detailCoverUrl.id;
    private final static int shareUrlColumn = ThemeData_.shareUrl.id;
    private final static int titleColumn = ThemeData_.title.id;
    private final static int showTitleColumn = ThemeData_.showTitle.id;
    private final static int ringUrlColumn = ThemeData_.ringUrl.id;
    private final static int videoUrlColumn = ThemeData_.videoUrl.id;
    /**
     * Column numbers equal the ThemeData_ property ids. For example, likeCountColumn is 10,
     * timeColumn is 41 and videoColumn is 46.
     */
    private final static int likeCountColumn = ThemeData_.likeCount.id;
    private final static int showLikeCountColumn = ThemeData_.showLikeCount.id;
    private final static int typeColumn = ThemeData_.type.id;
    private final static int categoryIdColumn = ThemeData_.categoryId.id;
    private final static int statusColumn = ThemeData_.status.id;
    private final static int addTypeColumn = ThemeData_.addType.id;
    private final static int imageUrlColumn = ThemeData_.imageUrl.id;
    private final static int authorColumn = ThemeData_.author.id;
    private final static int templateTypeColumn = ThemeData_.templateType.id;
    private final static int isNewColumn = ThemeData_.isNew.id;
    private final static int adLabelColumn = ThemeData_.adLabel.id;
    private final static int pathColumn = ThemeData_.path.id;
    private final static int isLikeColumn = ThemeData_.isLike.id;
    private final static int isDownColumn = ThemeData_.isDown.id;
    private final static int isCurrentThemeColumn = ThemeData_.isCurrentTheme.id;
    private final static int isThemeColumn = ThemeData_.isTheme.id;
    private final static int isLocalColumn = ThemeData_.isLocal.id;
    private final static int coverColorColumn = ThemeData_.coverColor.id;
    private final static int videoDownloadIDColumn = ThemeData_.videoDownloadID.id;
    private final static int isVideoDownloadSuccessColumn = ThemeData_.isVideoDownloadSuccess.id;
    private final static int isImageDownloadSuccessColumn = ThemeData_.isImageDownloadSuccess.id;
    private final static int isShowSetShowBtnColumn = ThemeData_.isShowSetShowBtn.id;
    private final static int phoneNumberColumn = ThemeData_.phoneNumber.id;
    private final static int ringtoneColumn = ThemeData_.ringtone.id;
    private final static int isSelectColumn = ThemeData_.isSelect.id;
    private final static int classifyIdColumn = ThemeData_.classifyId.id;
    private final static int currentPageColumn = ThemeData_.currentPage.id;
    private final static int isRecordAudioColumn = ThemeData_.isRecordAudio.id;
    private final static int adIdColumn = ThemeData_.adId.id;
    private final static int tagColumn = ThemeData_.tag.id;
    private final static int isCurrentWechatThemeColumn = ThemeData_.isCurrentWechatTheme.id;
    private final static int timeColumn = ThemeData_.time.id;
    private final static int songNameColumn = ThemeData_.songName.id;
    private final static int isPlayingRingtoneColumn = ThemeData_.isPlayingRingtone.id;
    private final static int ringtoneHotColumn = ThemeData_.ringtoneHot.id;
    private final static int numberColumn = ThemeData_.number.id;
    private final static int videoColumn = ThemeData_.video.id;

    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    /**
     * ThemeData_ exposes this factory as __CURSOR_FACTORY so the store can create a cursor bound
     * to each transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThemeDataCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Returns the long entityId. The String id plays no part in identifying the object.
     */
    @Override
    public final long getId(ThemeData entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ThemeData entity) {
        // These are the seventeen String values. Each one is checked for null when its column is
        // chosen, and a null gets column 0 so it is left out.
        String s_id = entity.getId();
        String s_coverUrl = entity.getCoverUrl();
        String s_detailCoverUrl = entity.getDetailCoverUrl();
        String s_shareUrl = entity.getShareUrl();
        String s_title = entity.getTitle();
        String s_showTitle = entity.getShowTitle();
        String s_ringUrl = entity.getRingUrl();
        String s_videoUrl = entity.getVideoUrl();
        String s_imageUrl = entity.getImageUrl();
        String s_author = entity.getAuthor();
        String s_path = entity.getPath();
        String s_phoneNumber = entity.getPhoneNumber();
        String s_ringtone = entity.getRingtone();
        String s_classifyId = entity.getClassifyId();
        String s_adId = entity.getAdId();
        String s_tag = entity.getTag();
        String s_songName = entity.getSongName();
        // Opens the record with PUT_FLAG_FIRST. The id argument stays 0 until the completing call.
        Cursor.collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                s_id != null ? idColumn : 0, s_id,
                s_coverUrl != null ? coverUrlColumn : 0, s_coverUrl,
                s_detailCoverUrl != null ? detailCoverUrlColumn : 0, s_detailCoverUrl,
                s_shareUrl != null ? shareUrlColumn : 0, s_shareUrl);
        // The middle calls pass flag 0 and only append columns to the record already opened.
        Cursor.collect400000(this.cursor, 0, 0,
                s_title != null ? titleColumn : 0, s_title,
                s_showTitle != null ? showTitleColumn : 0, s_showTitle,
                s_ringUrl != null ? ringUrlColumn : 0, s_ringUrl,
                s_videoUrl != null ? videoUrlColumn : 0, s_videoUrl);
        Cursor.collect400000(this.cursor, 0, 0,
                s_imageUrl != null ? imageUrlColumn : 0, s_imageUrl,
                s_author != null ? authorColumn : 0, s_author,
                s_path != null ? pathColumn : 0, s_path,
                s_phoneNumber != null ? phoneNumberColumn : 0, s_phoneNumber);
        Cursor.collect400000(this.cursor, 0, 0,
                s_ringtone != null ? ringtoneColumn : 0, s_ringtone,
                s_classifyId != null ? classifyIdColumn : 0, s_classifyId,
                s_adId != null ? adIdColumn : 0, s_adId,
                s_tag != null ? tagColumn : 0, s_tag);
        // songName is the seventeenth string, so the other three slots get column 0 and null,
        // which mark them as unused.
        Cursor.collect400000(this.cursor, 0, 0,
                s_songName != null ? songNameColumn : 0, s_songName,
                0, (String) null,
                0, (String) null,
                0, (String) null);
        // Int values such as likeCount and categoryId are widened into the long slots without
        // change.
        Cursor.collect004000(this.cursor, 0, 0,
                likeCountColumn, entity.getLikeCount(),
                showLikeCountColumn, entity.getShowLikeCount(),
                typeColumn, entity.getType(),
                categoryIdColumn, entity.getCategoryId());
        // Booleans are stored as 1L for true and 0L for false; for example, isNew false is written
        // as 0.
        Cursor.collect004000(this.cursor, 0, 0,
                statusColumn, entity.getStatus(),
                addTypeColumn, entity.getAddType(),
                templateTypeColumn, entity.getTemplateType(),
                isNewColumn, entity.isNew() ? 1L : 0L);
        Cursor.collect004000(this.cursor, 0, 0,
                adLabelColumn, entity.getAdLabel(),
                isLikeColumn, entity.isLike() ? 1L : 0L,
                isDownColumn, entity.isDown() ? 1L : 0L,
                isCurrentThemeColumn, entity.isCurrentTheme() ? 1L : 0L);
        // videoDownloadID here and currentPage below are long properties. The other values in
        // these groups are ints or booleans.
        Cursor.collect004000(this.cursor, 0, 0,
                isThemeColumn, entity.isTheme() ? 1L : 0L,
                isLocalColumn, entity.isLocal() ? 1L : 0L,
                coverColorColumn, entity.getCoverColor(),
                videoDownloadIDColumn, entity.getVideoDownloadID());
        Cursor.collect004000(this.cursor, 0, 0,
                isVideoDownloadSuccessColumn, entity.isVideoDownloadSuccess() ? 1L : 0L,
                isImageDownloadSuccessColumn, entity.isImageDownloadSuccess() ? 1L : 0L,
                isShowSetShowBtnColumn, entity.isShowSetShowBtn() ? 1L : 0L,
                isSelectColumn, entity.isSelect() ? 1L : 0L);
        Cursor.collect004000(this.cursor, 0, 0,
                currentPageColumn, entity.getCurrentPage(),
                isRecordAudioColumn, entity.isRecordAudio() ? 1L : 0L,
                isCurrentWechatThemeColumn, entity.isCurrentWechatTheme() ? 1L : 0L,
                timeColumn, entity.getTime());
        // This call must stay last. It passes entityId, carries PUT_FLAG_COMPLETE, finishes the
        // record and returns the id the store used, which is newly assigned when entityId was 0.
        long __assignedId = Cursor.collect004000(this.cursor, entity.getEntityId(), PUT_FLAG_COMPLETE,
                isPlayingRingtoneColumn, entity.isPlayingRingtone() ? 1L : 0L,
                ringtoneHotColumn, entity.getRingtoneHot(),
                numberColumn, entity.getNumber(),
                videoColumn, entity.getVideo() ? 1L : 0L);
        // setEntityId receives the assigned key, not the String id, so putting the same object
        // again updates this row.
        entity.setEntityId(__assignedId);
        return __assignedId;
    }
}
