/*
 * Carries one application definition between services as a plain bean of String fields, each read
 * and written through a matching getter and setter with no checks or conversion. The runtime Feign
 * client in this document returns it for a single application and as the element type of a paged
 * result, and also sends it inside the query filter. Its toString reports only part of the fields,
 * so log output does not show every value held.
 */
package com.branovik.tenet.feign.client.dto;

import com.branovik.base.core.common.domain.dto.BaseDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Fields are protected rather than private, so subclasses and classes in the same package can read
 * and write them directly without going through the accessors.
 */
public class AppDefinitionDTO extends BaseDTO {
    /**
     * Under Java serialization this value is compared between sender and receiver, so changing it
     * makes instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用id
     **/
    protected String id;
    /**
     * 应用分组key
     **/
    protected String groupKey;
    /**
     * 应用key
     **/
    protected String key;
    /**
     * 应用name
     **/
    protected String name;
    /**
     * 应用图标
     **/
    protected String icon;
    /**
     * 集团id
     **/
    protected String corpId;
    /**
     * 应用编码
     **/
    protected String coding;

    /**
     * 密钥key
     **/
    protected String secretKey;
    /**
     * 默认地址|自定义地址
     **/
    protected String customUrl;
    /**
     * 应用类型
     **/
    protected String type;
    /**
     * 数据是否共享,有权限可查看应用所有数据。
     **/
    protected String dataSharing;
    /**
     * 导航模式
     **/
    protected String navigationMode;
    /**
     * 应用色调
     **/
    protected String themeColor;
    /**
     * 维护状态
     **/
    protected String maintainStatus;
    /**
     * 主版本Id(可以对应的是主版本的id也可能是主版本对应的发布版本的id)
     **/
    protected String main;

    /**
     * 布置状态
     **/
    protected String placeOnStatus;
    /**
     * 数据库别名
     **/
    protected String dbCode;
    /**
     * 应用版本状态。
     **/
    protected String status;
    /**
     * 描述
     */
    protected String desc;
    /**
     * 图标
     */
    protected String atlas;
    /**
     * 应用排序号
     */
    protected String sn;
    /**
     * 水印开关。
     */
    protected String watermark;
    /**
     * Held as a String like the other flags, so this class puts no constraint on which values it
     * accepts.
     */
    protected String isDelete;
    /**
     * PC应用端地址
     **/
    @Schema(description = "应用端地址")
    protected String pcUrl;
    /**
     * pad应用端地址
     **/
    protected String padUrl;
    /**
     * mobile应用端地址
     **/
    protected String mobileUrl;
    /**
     * PC应用端地址参数
     **/
    protected String pcParams;
    /**
     * pad应用端地址参数
     **/
    protected String padParams;
    /**
     * mobile应用端地址参数
     **/
    protected String mobileParams;

    /**
     * An empty public constructor lets a JSON decoder such as Jackson create a blank instance and
     * then fill it through the setters.
     */
    public AppDefinitionDTO() {
    }

    /**
     * Every accessor in this class stores or returns the field as is, with no trimming, validation
     * or default, so a null set here comes back as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setMaintainStatus(String maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public String getMaintainStatus() {
        return maintainStatus;
    }

    public void setPlaceOnStatus(String placeOnStatus) {
        this.placeOnStatus = placeOnStatus;
    }

    public String getPlaceOnStatus() {
        return placeOnStatus;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }

    public String getDbCode() {
        return dbCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAtlas() {
        return atlas;
    }

    public void setAtlas(String atlas) {
        this.atlas = atlas;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataSharing() {
        return dataSharing;
    }

    public void setDataSharing(String dataSharing) {
        this.dataSharing = dataSharing;
    }

    public String getNavigationMode() {
        return navigationMode;
    }

    public void setNavigationMode(String navigationMode) {
        this.navigationMode = navigationMode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns the stored id unchanged; nothing in this object records which of the two kinds of
     * version id it holds.
     */
    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getPadUrl() {
        return padUrl;
    }

    public void setPadUrl(String padUrl) {
        this.padUrl = padUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getPcParams() {
        return pcParams;
    }

    public void setPcParams(String pcParams) {
        this.pcParams = pcParams;
    }

    public String getPadParams() {
        return padParams;
    }

    public void setPadParams(String padParams) {
        this.padParams = padParams;
    }

    public String getMobileParams() {
        return mobileParams;
    }

    public void setMobileParams(String mobileParams) {
        this.mobileParams = mobileParams;
    }

    /**
     * Builds the text with the default ToStringBuilder style, for example an object with only id
     * "a1" set prints as AppDefinitionDTO@hash[id=a1,groupKey=<null>,...,status=<null>]. Only the
     * ten fields appended below appear, so a field added to the class stays out of the text unless
     * it is appended here as well.
     */
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("id", this.id);
        builder.append("groupKey", this.groupKey);
        builder.append("key", this.key);
        builder.append("name", this.name);
        builder.append("icon", this.icon);
        builder.append("themeColor", this.themeColor);
        builder.append("maintainStatus", this.maintainStatus);
        builder.append("placeOnStatus", this.placeOnStatus);
        builder.append("dbCode", this.dbCode);
        builder.append("status", this.status);
        // The fields appear in the order they were appended, which is not the order of their
        // declarations.
        return builder.toString();
    }
}
