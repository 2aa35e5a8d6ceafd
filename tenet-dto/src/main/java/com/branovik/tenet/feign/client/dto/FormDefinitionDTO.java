/*
 * Jackson/OpenAPI transfer object for a form definition. It holds identity and version, the owning
 * app and module, and the linked BO definition id. It also holds the form type and the form body,
 * with its schema, backend-permission and script settings kept as raw strings, plus audit and
 * tenant fields. Every field carries an explicit @JsonProperty equal to its own name. The audit
 * and tenant fields have no accessors here, so Jackson reads and writes them through their
 * annotated fields. The LocalDateTime timestamps need Jackson's Java time support on the mapper in
 * use.
 */
package com.branovik.tenet.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

/**
 * 描述：表单定义VO对象,用于前端控制器对接实体
 */
@Schema(name="表单定义VO对象",description = "表单定义前端控制器对接实体")
public class FormDefinitionDTO {

    /**
     * 描述：serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @JsonProperty("id")
    @Schema(description = "主键")
    protected String id;

    /**
     * 应用id
     */
    @JsonProperty("appId")
    @Schema(description = "应用id")
    protected String appId;

    /**
     * 应用名称
     */
    @JsonProperty("appName")
    @Schema(description = "应用名称")
    protected String appName;

    /**
     * 模块Id
     */
    @JsonProperty("moduleId")
    @Schema(description = "模块Id")
    protected String moduleId;


    /**
     * 关联bo定义id
     */
    @JsonProperty("boDefId")
    @Schema(description = "关联bo定义id")
    protected String boDefId;

    /**
     * 表单名称
     */
    @JsonProperty("name")
    @Schema(description = "表单名称")
    protected String name;

    /**
     * 表单编码
     */
    @JsonProperty("key")
    @Schema(description = "表单编码")
    protected String key;

    /**
     * 版本号
     */
    @JsonProperty("version")
    @Schema(description = "版本号")
    protected Integer version;

    /**
     * 是否是主版本(N:不是主版本 Y:是主版本)
     */
    @JsonProperty("isMain")
    @Schema(description = "是否是主版本(N:不是主版本 Y:是主版本)")
    protected char isMain;

    /**
     * 表单类型（在线表单，URL表单）
     */
    @JsonProperty("type")
    @Schema(description = "表单类型（在线表单，URL表单）")
    protected String type;

    /**
     * 表单内容
     */
    @JsonProperty("content")
    @Schema(description = "表单内容")
    protected String content;

    /**
     * 表单配置
     */
    @JsonProperty("schemaConfig")
    @Schema(description = "表单配置")
    protected String schemaConfig;

    /**
     * 权限配置
     */
    @JsonProperty("backendConfig")
    @Schema(description = "权限配置")
    protected String backendConfig;

    /**
     * 自定义脚本
     */
    @JsonProperty("diyJs")
    @Schema(description = "自定义脚本")
    protected String diyJs;

    /**
     * 状态
     */
    @JsonProperty("status")
    @Schema(description = "状态")
    protected String status;


    /**
     * 描述
     */
    @JsonProperty("desc")
    @Schema(description = "描述")
    protected String desc;

    /**
     * 创建人
     */
    @JsonProperty("createdBy")
    @Schema(description = "创建人")
    protected String createdBy;

    /**
     * 创建时间
     */
    @JsonProperty("createdTime")
    @Schema(description = "创建时间")
    protected LocalDateTime createdTime;

    /**
     * 更新人
     */
    @JsonProperty("updatedBy")
    @Schema(description = "更新人")
    protected String updatedBy;

    /**
     * 更新时间
     */
    @JsonProperty("updatedTime")
    @Schema(description = "更新时间")
    protected LocalDateTime updatedTime;

    /**
     * 创建人组织ID
     */
    @JsonProperty("createdByOrgId")
    @Schema(description = "更新时间")
    protected String createdByOrgId;

    /**
     * 租户号
     */
    @JsonProperty("tenantId")
    @Schema(description = "租户号")
    protected String tenantId;

    /**
     * setId and getId, like the other accessors here, store and return the reference with no
     * validation; null stays null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * 获取模块Id
     */
    public String getModuleId() {
        return moduleId;
    }

    /**
     * 设置模块Id
     */
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Version is a boxed Integer: an unset version is null rather than 0, so callers comparing
     * versions must handle null.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getVersion() {
        return this.version;
    }

    /**
     * 获取关联bo定义id
     */
    public String getBoDefId() {
        return boDefId;
    }

    /**
     * 设置关联bo定义id
     */
    public void setBoDefId(String boDefId) {
        // Only the id of the linked BO definition is held; FormPreviewDTO is the type that carries
        // a full BoDefDTO next to a form.
        this.boDefId = boDefId;
    }

    /**
     * 获取是否是主版本(N:不是主版本 Y:是主版本)
     */
    public char getIsMain() {
        // isMain is a primitive char, so a fresh instance holds the char value zero rather than N
        // or Y; callers must set it to get a meaningful flag.
        return isMain;
    }

    /**
     * 设置是否是主版本(N:不是主版本 Y:是主版本)
     */
    public void setIsMain(char isMain) {
        // Any char is stored; N and Y are the only documented values.
        this.isMain = isMain;
    }

    /**
     * Type is free text that distinguishes online forms from URL forms; no enumeration constrains
     * it here.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Content is the form body as an opaque string; it is not parsed on the way in or out.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Status is free text with no default, unlike BoDefDTO.status, which starts as normal; a new
     * form starts with null status.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * 获取应用id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 设置应用id
     */
    public void setAppId(String appId) {
        // appId and appName are stored independently; setting one does not update the other.
        this.appId = appId;
    }

    /**
     * 获取应用名称
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 设置应用名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 获取表单配置
     */
    public String getSchemaConfig() {
        // Schema, backend and script settings are kept as serialized strings, so Jackson writes
        // them as escaped JSON string values, not as nested objects.
        return schemaConfig;
    }

    /**
     * 设置表单配置
     */
    public void setSchemaConfig(String schemaConfig) {
        this.schemaConfig = schemaConfig;
    }

    /**
     * 获取权限配置
     */
    public String getBackendConfig() {
        return backendConfig;
    }

    /**
     * 设置权限配置
     */
    public void setBackendConfig(String backendConfig) {
        this.backendConfig = backendConfig;
    }

    /**
     * 获取自定义脚本
     */
    public String getDiyJs() {
        return diyJs;
    }

    /**
     * 设置自定义脚本
     */
    public void setDiyJs(String diyJs) {
        this.diyJs = diyJs;
    }

    /**
     * 获取描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
