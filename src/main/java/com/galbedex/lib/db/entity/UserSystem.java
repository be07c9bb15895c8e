/*
 * A Room entity for the user_system table that stores one user's profile and account details as
 * columns. It also holds three static int codes for sex and one in-memory field, birthdayopt, that
 * is not stored. All accessors are plain assignments or returns with no validation, so any value,
 * including null, is kept as given.
 */
package com.galbedex.lib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_system")
public class UserSystem {
    /**
     * Room makes no columns from static fields anyway. These are static but not final, so they are
     * not compile-time constants and can't serve as switch case labels.
     */
    @Ignore
    public static int SEX_MALE = 1;
    @Ignore
    public static int SEX_FEMALE = 2;
    @Ignore
    public static int SEX_UN_KNOW = 3;
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private Long uid;
    @ColumnInfo
    private String username;
    private String account;
    private String phone;
    private String userhead;
    /**
     * setSex accepts any int. A fresh object reports 0, which matches none of SEX_MALE 1,
     * SEX_FEMALE 2 or SEX_UN_KNOW 3.
     */
    private int sex;
    private String birthday;
    /**
     * Not a column, so a user loaded from the table has birthdayopt null; birthday and glbirthday
     * are separate stored strings and nothing here converts between them.
     */
    @Ignore
    private String birthdayopt; //0表示公历 1表示农历
    private String glbirthday;
    private String password;
    private String realname;
    private String signcontent;
    private String addr;
    private String wxopenid;
    private String txoepnid;
    private String createtime;
    private String userLevel;
    private String imei;
    private String channel;
    /**
     * versioncode and zmuid are primitives, so they are stored as 0 when never set rather than as
     * null.
     */
    private int versioncode;

    private long zmuid;
    private String getuiId;



    public String getAccount() {
        return account;
    }

    public String getAddr() {
        return addr;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayopt() {
        return birthdayopt;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getGetuiId() {
        return getuiId;
    }

    public String getGlbirthday() {
        return glbirthday;
    }

    public String getImei() {
        return imei;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getSigncontent() {
        return signcontent;
    }

    public String getTxoepnid() {
        return txoepnid;
    }

    public Long getUid() {
        return uid;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserhead() {
        return userhead;
    }

    public String getUsername() {
        return username;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public long getZmuid() {
        return zmuid;
    }

    public Long get_id() {
        return _id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayopt(String birthdayopt) {
        this.birthdayopt = birthdayopt;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGetuiId(String getuiId) {
        this.getuiId = getuiId;
    }

    public void setGlbirthday(String glbirthday) {
        this.glbirthday = glbirthday;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSigncontent(String signcontent) {
        this.signcontent = signcontent;
    }

    public void setTxoepnid(String txoepnid) {
        this.txoepnid = txoepnid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public void setZmuid(long zmuid) {
        this.zmuid = zmuid;
    }

    /**
     * Setting _id to a non-null value before insert makes Room write that exact key instead of
     * generating one.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }
}
