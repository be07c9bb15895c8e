/*
 * Holds one ad in memory and, through Room, as a row of the Adony table. Only rowId, title,
 * description, showCount, isClick and the columns of the embedded AdParam are persisted; every
 * field marked @Ignore lives only on the object. Equality, hashing and the unique index all use
 * the pair title plus description, so two objects with the same pair count as the same ad. Each
 * instance gets a fresh random uuid in the constructor, and cloneAggAd carries an existing uuid
 * over to a copy.
 */
package com.fz.ad.bean;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.fz.ad.callback.AdonyCallback;

import java.util.UUID;

@Entity(indices = {
        @Index(value = {"title", "description"}, unique = true)
})
public class Adony {

    // Because the constructor runs when Room builds an object from a row, a loaded Adony comes
    // back with these ignored fields at their defaults and with a new random uuid.
    @Ignore
    private String masterCode;

    /**
     * 是否广告成功,展示
     */
    @Ignore
    private boolean isAdShow;

    /**
     * 想要根据这个字段区分是否要预加载广告
     */
    @Ignore
    private boolean isPreLoadAd;

    // With autoGenerate, a rowId left at 0 lets SQLite assign the next id on insert, and the
    // stored id is read back into this field when rows are queried.
    @ColumnInfo(name = "row_id")
    @PrimaryKey(autoGenerate = true)
    private int rowId;

    private String title;

    private String description;

    @Ignore
    private long adTime;
    @Ignore
    private String uuid;

    // Stored as NOT NULL because it is a primitive int, so a new ad starts at 0 views in the
    // table.
    @ColumnInfo(name = "show_count")
    private int showCount;
    /**
     * 是否点击了广告
     */
    @ColumnInfo(name = "click")
    private boolean isClick;

    @Ignore
    private boolean isIntoTransit;

    @Ignore
    private Object originAd;

    @Ignore
    private AdonyCallback adonyCallback;

    /**
     * 应用包名
     */
    @Ignore
    private String appPackageName;
    /**
     * 广告参数
     */
    @Embedded
    private AdParam adParam;

    // A new UUID is made on every construction, so two objects equal by title and description
    // still carry different uuids unless setUuid copies one over.
    public Adony(AdParam adParam) {
        this.adParam = adParam;
        uuid = UUID.randomUUID().toString();
    }

    // Copies only adParam, title, description and uuid; showCount, isClick, rowId, originAd,
    // callback and all flags start at their defaults. The copy shares the AdParam reference and
    // ends with the source's uuid, replacing the random one the constructor made.
    public Adony cloneAggAd() {
        Adony adony = new Adony(adParam);
        adony.setTitle(title);
        adony.setDescription(description);
        adony.setUuid(uuid);
        return adony;
    }

    // Two ads are equal when title and description both match, whatever their rowId, uuid, counts
    // or click state; this mirrors the unique index on the table.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Adony adony = (Adony) o;
        if (!title.equals(adony.title)) {
            return false;
        }
        return description.equals(adony.description);
    }

    // Combines the two fields as 31 times the title hash plus the description hash, matching
    // equals so equal ads land in the same hash bucket.
    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    public AdParam getAdParam() {
        return adParam;
    }

    public void setAdParam(AdParam adParam) {
        this.adParam = adParam;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getAdTime() {
        return adTime;
    }

    public void setAdTime(long adTime) {
        this.adTime = adTime;
    }

    public Object getOriginAd() {
        return originAd;
    }

    public void setOriginAd(Object originAd) {
        this.originAd = originAd;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isIntoTransit() {
        return isIntoTransit;
    }

    public void setIntoTransit(boolean intoTransit) {
        isIntoTransit = intoTransit;
    }

    public String getMasterCode() {
        return masterCode;
    }

    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    public boolean isAdShow() {
        return isAdShow;
    }

    public void setAdShow(boolean adShow) {
        isAdShow = adShow;
    }

    public boolean isPreLoadAd() {
        return isPreLoadAd;
    }

    public void setPreLoadAd(boolean preLoadAd) {
        isPreLoadAd = preLoadAd;
    }

    public AdonyCallback getAdonyCallback() {
        return adonyCallback;
    }

    public void setAdonyCallback(AdonyCallback adonyCallback) {
        this.adonyCallback = adonyCallback;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Joins the two strings with no separator, so the pair ("ab", "c") and the pair ("a", "bc")
    // both give "abc".
    public String getTitleAndDesc() {
        return title + description;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
