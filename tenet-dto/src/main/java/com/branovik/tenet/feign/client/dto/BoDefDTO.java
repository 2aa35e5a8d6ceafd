/*
 * Transfer object for a BO definition that extends BaseVO with identity, code, name, version, main
 * and deployed flags, status, menu, app and validation-mode fields. Most fields start at non-null
 * defaults, so a freshly built instance already reads as a normal, undeployed, non-main,
 * strict-mode definition; version, appId and jsonSchemaCheck start null. Setters store values
 * unchecked. Only code carries a Bean Validation constraint, and it applies only when a validator
 * runs.
 */
package com.branovik.tenet.feign.client.dto;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

/**
 * 描述：对象定义VO
 */
@Schema(description = "bo定义vo")
public class BoDefDTO extends BaseVO {

    /**主键*/
    @Schema(description = "主键")
    protected String id="";

    /**数据模型编码*/
    @Schema(description = "数据模型编码")
    @NotNull(message = "编码不能为空！")
    protected String code="";

    /**数据模型名称*/
    @Schema(description = "数据模型名称")
    protected String name="";

    /**版本号*/
    @Schema(description = "版本号")
    protected Integer version;

    /** 是否是主版本(0:不是主版本 1:是主版本) */
    @Schema(description = "是否是主版本(0:不是主版本 1:是主版本)")
    protected Short main =0;

    /**菜单Id*/
    @Schema(description = "菜单Id")
    protected String menuId="";

    /**状态(normal:正常 forbidden:禁用)*/
    @Schema(description = "状态(normal:正常 forbidden:禁用)",allowableValues = "normal,forbidden")
    protected String status="normal";

    /** 是否发布(0:未发布 1:已发布) */
    @Schema(description = "是否发布(0:未发布 1:已发布)",allowableValues = "0,1")
    protected Short deployed=0;

    /** 应用id */
    @Schema(description = "应用id")
    protected String appId;

    /** 严格模式(strict 严格模式,relax 宽松模式) */
    @Schema(description = "严格模式(strict 严格模式,relax 宽松模式)")
    protected String strictMode = "strict";

    /** jsonSchema校验 */
    @Schema(description = "jsonSchema校验")
    protected String jsonSchemaCheck;

    /**
     * Overwrites the empty-string default; null is accepted and makes getId return null.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every field at its declared default, e.g. status "normal" and main 0.
     */
    public BoDefDTO() {
    }

    /**
     * 描述：获取ID
     */
    public String getId() {
        return this.id;
    }

    /**
     * 描述：获取编码
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * 描述：设置编码
     * @param code code
     */
    public void setCode(String code) {
        // Setting null here is what the @NotNull on code rejects once validated; the empty-string
        // default satisfies @NotNull.
        this.code = code;
    }

    /**
     * 描述：获取名称
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * 描述：设置名称
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 描述：获取版本
     * @return Integer
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * 描述：设置版本
     * @param version version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * 描述：获取是否发布
     * @return Short
     */
    public Short getDeployed() {
        return deployed;
    }

    /**
     * 描述：设置是否发布
     * @param deployed deployed
     */
    public void setDeployed(Short deployed) {
        // Only 0 and 1 are documented values; the setter stores any Short, including null.
        this.deployed = deployed;
    }

    public void setStatus(String status) {
        // Documented values are normal and forbidden, but any string is stored as given.
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 获取是否是主版本(0:不是主版本 1:是主版本)
     */
    public Short getMain() {
        return main;
    }

    /**
     * 设置是否是主版本(0:不是主版本 1:是主版本)
     */
    public void setMain(Short main) {
        this.main = main;
    }

    /**
     * 描述：获取菜单Id
     */
    public String getMenuId() {
        return this.menuId;
    }

    /**
     * 描述：设置菜单Id
     * @param menuId str
     */
    public void setMenuId(String menuId) {
        this.menuId = menuId;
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
        this.appId = appId;
    }

    /**
     * 获取严格模式(strict 严格模式,relax 宽松模式)
     */
    public String getStrictMode() {
        return strictMode;
    }

    /**
     * 设置严格模式(strict 严格模式,relax 宽松模式)
     */
    public void setStrictMode(String strictMode) {
        // Documented values are strict (the default) and relax; nothing checks the argument.
        this.strictMode = strictMode;
    }

    /**
     * 获取jsonSchema校验
     */
    public String getJsonSchemaCheck() {
        return jsonSchemaCheck;
    }

    /**
     * 设置jsonSchema校验
     */
    public void setJsonSchemaCheck(String jsonSchemaCheck) {
        this.jsonSchemaCheck = jsonSchemaCheck;
    }

    /**
     * Lists only id, code, name, version, status and deployed, and none of the BaseVO fields; a
     * new instance prints BoDef{id='', code='', name='', version=null, status='normal',
     * deployed=0}.
     */
    @Override
    public String toString() {
        return "BoDef{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", version=" + version +
                ", status='" + status + '\'' +
                ", deployed=" + deployed +
                '}';
    }
}
