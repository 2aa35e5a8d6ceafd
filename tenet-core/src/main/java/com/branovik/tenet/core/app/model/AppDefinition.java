/*
 * Maps one row of tn_app_definition to a MyBatis-Plus entity: each field binds to a column whose
 * name ends in an underscore, and the id is generated by the ASSIGN_ID strategy when it is missing
 * at insert. Apart from the Integer sort number, every attribute, flags and statuses included, is
 * a plain String, and the accessors pass values through without checks or defaults. Unlike the
 * other app entities here, it extends AutoFillModel instead of BaseModel.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 应用定义
 */
@TableName("tn_app_definition")
public class AppDefinition extends AutoFillModel<AppDefinition> {

    /**
     * 应用id
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 应用分组key
     */
    @TableField("group_key_")
    protected String groupKey;

    /**
     * 应用key
     */
    @TableField("key_")
    protected String key;

    /**
     * 应用name
     */
    @TableField("name_")
    protected String name;

    /**
     * 应用图标
     */
    @TableField("icon_")
    protected String icon;

    /**
     * 集团id
     */
    @TableField("corp_id_")
    protected String corpId;

    /**
     * 应用编码
     */
    @TableField("coding_")
    protected String coding;

    /**
     * 密钥key
     */
    @TableField("secret_key_")
    protected String secretKey;

    /**
     * 默认地址|自定义地址
     */
    @TableField("custom_url_")
    protected String customUrl;

    /**
     * 应用类型
     */
    @TableField("type_")
    protected String type;

    /**
     * 数据是否共享
     */
    @TableField("data_sharing_")
    protected String dataSharing;

    /**
     * 导航模式
     */
    @TableField("navigation_mode_")
    protected String navigationMode;

    /**
     * 应用色调
     */
    @TableField("theme_color_")
    protected String themeColor;

    /**
     * 维护状态
     */
    @TableField("maintain_status_")
    protected String maintainStatus;

    /**
     * 主版本Id
     */
    @TableField("main_")
    protected String main;

    /**
     * 布置状态
     */
    @TableField("place_on_status_")
    protected String placeOnStatus;

    /**
     * 数据库别名
     */
    @TableField("db_code_")
    protected String dbCode;

    /**
     * 应用版本状态
     */
    @TableField("status_")
    protected String status;

    /**
     * 描述
     */
    @TableField("desc_")
    protected String desc;

    /**
     * 图标
     */
    @TableField("atlas_")
    protected String atlas;

    /**
     * 应用排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * 水印开关
     */
    @TableField("watermark_")
    protected String watermark;

    /**
     * 删除标记
     */
    @TableField("is_delete_")
    protected String isDelete;

    /**
     * PC应用端地址
     */
    @TableField("pc_url_")
    protected String pcUrl;

    /**
     * pad应用端地址
     */
    @TableField("pad_url_")
    protected String padUrl;

    /**
     * mobile应用端地址
     */
    @TableField("mobile_url_")
    protected String mobileUrl;

    /**
     * PC应用端地址参数
     */
    @TableField("pc_params_")
    protected String pcParams;

    /**
     * pad应用端地址参数
     */
    @TableField("pad_params_")
    protected String padParams;

    /**
     * mobile应用端地址参数
     */
    @TableField("mobile_params_")
    protected String mobileParams;

    /**
     * Primary key from id_; a value already set before insert is kept instead of a generated one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Group key from group_key_; this class does not check that such a group exists.
     */
    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Application key from key_; this class enforces no uniqueness.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Application code from coding_, separate from the key field.
     */
    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    /**
     * Returns the secret_key_ value exactly as stored; no transformation happens in this class.
     */
    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * custom_url_ text; whether the default or a custom address applies is not decided here.
     */
    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    /**
     * Application type as free text from type_; no allowed values are listed in this class.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * data_sharing_ flag kept as a String, not a boolean, so callers compare text values.
     */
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

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Maintenance status from maintain_status_, stored as text like the other statuses.
     */
    public String getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(String maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    /**
     * main_ holds the id of the main version as text, not a yes/no flag as FormDefinition's isMain
     * does.
     */
    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    /**
     * Placement status from place_on_status_, text as well.
     */
    public String getPlaceOnStatus() {
        return placeOnStatus;
    }

    public void setPlaceOnStatus(String placeOnStatus) {
        this.placeOnStatus = placeOnStatus;
    }

    /**
     * Database alias from db_code_; this class does not resolve it to a data source.
     */
    public String getDbCode() {
        return dbCode;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }

    /**
     * Version status from status_, separate from maintainStatus and placeOnStatus.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Description from desc_; the underscored column name sits apart from the SQL keyword DESC.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * atlas_ holds a second icon value next to icon_.
     */
    public String getAtlas() {
        return atlas;
    }

    public void setAtlas(String atlas) {
        this.atlas = atlas;
    }

    /**
     * Sort number from sn_; being an Integer it is null when the column is empty.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    /**
     * Watermark switch from watermark_, stored as text.
     */
    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    /**
     * Delete marker from is_delete_ as a String; nothing in this class interprets it.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * PC endpoint address from pc_url_; its parameters live separately in pc_params_.
     */
    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    /**
     * Pad endpoint address from pad_url_, paired with pad_params_.
     */
    public String getPadUrl() {
        return padUrl;
    }

    public void setPadUrl(String padUrl) {
        this.padUrl = padUrl;
    }

    /**
     * Mobile endpoint address from mobile_url_, paired with mobile_params_.
     */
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
}
