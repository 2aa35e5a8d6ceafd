/*
 * Maps one row of table tn_form_definition. The row holds a form's identity (key, version,
 * main-version flag) and its owning application, module and bo definition. It also holds its
 * stored content and configuration texts, plus audit, organisation and tenant columns.
 * MyBatis-Plus pairs each field with its underscore-suffixed column through the annotations. The
 * class has no logic beyond getters and setters, which store any value, null included, without
 * checks. Content, schema config, backend config and custom script are kept as raw strings, so any
 * parsing is left to the code that reads them.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

import java.time.LocalDateTime;

/**
 * 表单定义
 */
@TableName("tn_form_definition")
public class FormDefinition extends BaseModel<FormDefinition> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 应用id
     */
    @TableField("app_id_")
    protected String appId;

    /**
     * 应用名称
     */
    @TableField("app_name_")
    protected String appName;

    /**
     * 模块Id
     */
    @TableField("module_id_")
    protected String moduleId;

    /**
     * 关联bo定义id
     */
    @TableField("bo_def_id_")
    protected String boDefId;

    /**
     * 表单名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 表单编码
     */
    @TableField("key_")
    protected String key;

    /**
     * 版本号
     */
    @TableField("version_")
    protected Integer version;

    /**
     * 是否是主版本(N:不是主版本 Y:是主版本)
     */
    @TableField("is_main_")
    protected String isMain;

    /**
     * 表单类型（在线表单，URL表单）
     */
    @TableField("type_")
    protected String type;

    /**
     * 表单内容
     */
    @TableField("content_")
    protected String content;

    /**
     * 表单配置
     */
    @TableField("schema_config_")
    protected String schemaConfig;

    /**
     * 权限配置
     */
    @TableField("backend_config_")
    protected String backendConfig;

    /**
     * 自定义脚本
     */
    @TableField("diy_js_")
    protected String diyJs;

    /**
     * 状态
     */
    @TableField("status_")
    protected String status;

    /**
     * 描述
     */
    @TableField("desc_")
    protected String desc;

    /**
     * 创建人
     */
    @TableField("created_by_")
    protected String createdBy;

    /**
     * 创建时间
     */
    @TableField("created_time_")
    protected LocalDateTime createdTime;

    /**
     * 更新人
     */
    @TableField("updated_by_")
    protected String updatedBy;

    /**
     * 更新时间
     */
    @TableField("updated_time_")
    protected LocalDateTime updatedTime;

    /**
     * 创建人组织ID
     */
    @TableField("created_by_org_id_")
    protected String createdByOrgId;

    /**
     * 租户号
     */
    @TableField("tenant_id_")
    protected String tenantId;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates a string id on insert only when this is still
     * null; a preset id is kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Holds the id of a bo definition as a plain string; no check that the definition exists
     * happens in this class.
     */
    public String getBoDefId() {
        return boDefId;
    }

    public void setBoDefId(String boDefId) {
        this.boDefId = boDefId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Mapped to column key_ by the annotation, so the Java name key never appears as a column name
     * in SQL.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Integer, so a definition saved without a version reads back as null rather than 0; callers
     * comparing versions must handle null.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * A String flag rather than a boolean; comparisons must use the exact letters from the field
     * comment, and null matches neither.
     */
    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored form body as raw text, unparsed.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSchemaConfig() {
        return schemaConfig;
    }

    public void setSchemaConfig(String schemaConfig) {
        this.schemaConfig = schemaConfig;
    }

    public String getBackendConfig() {
        return backendConfig;
    }

    public void setBackendConfig(String backendConfig) {
        this.backendConfig = backendConfig;
    }

    /**
     * Custom script text is stored and returned as is; nothing here inspects or runs it.
     */
    public String getDiyJs() {
        return diyJs;
    }

    public void setDiyJs(String diyJs) {
        this.diyJs = diyJs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named desc but mapped explicitly to desc_, so the SQL keyword DESC is never used as a column
     * name.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * LocalDateTime carries no zone, so the value is stored and read in whatever zone the caller
     * used.
     */
    public LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public LocalDateTime getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(LocalDateTime updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getCreatedByOrgId() {
        return createdByOrgId;
    }

    public void setCreatedByOrgId(String createdByOrgId) {
        this.createdByOrgId = createdByOrgId;
    }

    /**
     * Tenant number kept as a string column; nothing in this class fills it automatically.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Sort number; null when unset rather than 0.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
