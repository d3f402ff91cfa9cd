/*
 * Describes one service entry as parsed by Gson, which maps each JSON key named in @SerializedName
 * onto the private field below it. The class is a plain data holder: each getter and setter reads
 * or writes its field unchanged, and toString prints every field for logging.
 */
package com.talnetro.workapps.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Station {
// is_hot_service =true,该服务为即时服务
//is_hot_service =false,该服务为普通服务，需要进入在响应的页面中查询

    /**
     * 收费类型
     */
    @SerializedName("price_signs")
    private String priceSigns;
    /**
     * Gson reads and writes these fields directly, so the JSON key comes from the annotation and
     * renaming a Java field does not change it.
     */
    @SerializedName("is_new_service")
    private boolean isNewService;
    @SerializedName("allow_buy_user_type")
    private int allowBuyUserType;
    /**
     * create_time is kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("icon")
    private String icon;
    @SerializedName("key_words")
    private String keyWords;
    @SerializedName("description")
    private String description;
    @SerializedName("image_larger")
    private String imageLarger;
    @SerializedName("title")
    private String title;
    @SerializedName("image_small")
    private String imageSmall;
    /**
     * category_id, org_id and id are held as int, so Gson fails to parse a JSON value outside the
     * int range.
     */
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("org_id")
    private int orgId;
    @SerializedName("file_type")
    private String fileType;
    /**
     * A boolean missing from the JSON stays false after parsing, so an entry without
     * is_hot_service reports false from isIsHotService.
     */
    @SerializedName("is_hot_service")
    private boolean isHotService;
    @SerializedName("icon_real_url")
    private String iconRealUrl;
    @SerializedName("id")
    private int id;

    public String getPriceSigns() {
        return priceSigns;
    }

    public void setPriceSigns(String priceSigns) {
        this.priceSigns = priceSigns;
    }

    /**
     * The getter name carries the field's own is prefix, giving isIsNewService; Gson ignores
     * getter names, so they do not affect parsing.
     */
    public boolean isIsNewService() {
        return isNewService;
    }

    public void setIsNewService(boolean isNewService) {
        this.isNewService = isNewService;
    }

    /**
     * Returns the allow_buy_user_type value as received; this class does not interpret it.
     */
    public int getAllowBuyUserType() {
        return allowBuyUserType;
    }

    public void setAllowBuyUserType(int allowBuyUserType) {
        this.allowBuyUserType = allowBuyUserType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageLarger() {
        return imageLarger;
    }

    public void setImageLarger(String imageLarger) {
        this.imageLarger = imageLarger;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isIsHotService() {
        return isHotService;
    }

    public void setIsHotService(boolean isHotService) {
        this.isHotService = isHotService;
    }

    /**
     * icon and icon_real_url are separate keys; getIcon returns only the icon value and this
     * getter only the icon_real_url value.
     */
    public String getIconRealUrl() {
        return iconRealUrl;
    }

    public void setIconRealUrl(String iconRealUrl) {
        this.iconRealUrl = iconRealUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Builds the whole string on each call, printing null fields as the text null.
     */
    @NonNull
    @Override
    public String toString() {
        return "Station{" +
                "priceSigns='" + priceSigns + '\'' +
                ", isNewService=" + isNewService +
                ", allowBuyUserType=" + allowBuyUserType +
                ", createTime='" + createTime + '\'' +
                ", icon='" + icon + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", description='" + description + '\'' +
                ", imageLarger='" + imageLarger + '\'' +
                ", title='" + title + '\'' +
                ", imageSmall='" + imageSmall + '\'' +
                ", categoryId=" + categoryId +
                ", orgId=" + orgId +
                ", fileType=" + fileType +
                ", isHotService=" + isHotService +
                ", iconRealUrl=" + iconRealUrl +
                ", id=" + id +
                '}';
    }
}
