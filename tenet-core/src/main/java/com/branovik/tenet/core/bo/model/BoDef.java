/*
 * Maps one bo definition to a row of tn_bo_def through MyBatis-Plus. The row holds its code, name
 * and version, the main-version and deployed flags, status, strictness and the owning app and
 * menu. The main entity definition, a BoEnt, lives in the ent_ column as JSON through
 * JacksonTypeHandler. autoResultMap is enabled so that queries built by MyBatis-Plus apply that
 * handler when reading the column back; without it boEnt would not be filled on select. A new
 * instance starts with main 0, deployed 0, status normal and strictMode strict.
 */
package com.branovik.tenet.core.bo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.handlers.JacksonTypeHandler;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * bo定义：描述一个主实体（BoEnt），实体定义随定义保存
 */
@TableName(value = "tn_bo_def", autoResultMap = true)
public class BoDef extends AutoFillModel<BoDef> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 数据模型编码
     */
    @TableField("code_")
    protected String code;

    /**
     * 数据模型名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 版本号
     */
    @TableField("version_")
    protected Integer version;

    /**
     * 是否是主版本(0:不是主版本 1:是主版本)
     */
    @TableField("main_")
    protected Short main = (short) 0;

    /**
     * 菜单Id
     */
    @TableField("menu_id_")
    protected String menuId;

    /**
     * 状态(normal:正常 forbidden:禁用)
     */
    @TableField("status_")
    protected String status = "normal";

    /**
     * 是否发布(0:未发布 1:已发布)
     */
    @TableField("deployed_")
    protected Short deployed = (short) 0;

    /**
     * 应用id
     */
    @TableField("app_id_")
    protected String appId;

    /**
     * 严格模式(strict 严格模式,relax 宽松模式)
     */
    @TableField("strict_mode_")
    protected String strictMode = "strict";

    /**
     * jsonSchema校验
     */
    @TableField("json_schema_check_")
    protected String jsonSchemaCheck;

    /**
     * 主实体定义（JSON）
     */
    @TableField(value = "ent_", typeHandler = JacksonTypeHandler.class)
    protected BoEnt boEnt;

    /**
     * IdType.ASSIGN_ID lets MyBatis-Plus fill id on insert when it is null, so a new definition
     * can be saved without one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * version has no default and stays null until set, unlike the flags below.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * main is a Short flag compared as a number: 0 is not the main version, 1 is.
     */
    public Short getMain() {
        return main;
    }

    public void setMain(Short main) {
        this.main = main;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * deployed follows the same 0 or 1 numbering as main.
     */
    public Short getDeployed() {
        return deployed;
    }

    public void setDeployed(Short deployed) {
        this.deployed = deployed;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The value is kept as given; nothing here limits it to strict or relax.
     */
    public String getStrictMode() {
        return strictMode;
    }

    public void setStrictMode(String strictMode) {
        this.strictMode = strictMode;
    }

    public String getJsonSchemaCheck() {
        return jsonSchemaCheck;
    }

    public void setJsonSchemaCheck(String jsonSchemaCheck) {
        this.jsonSchemaCheck = jsonSchemaCheck;
    }

    public BoEnt getBoEnt() {
        return boEnt;
    }

    /**
     * boEnt is held by reference, and whatever it holds at save time is what gets serialised into
     * ent_.
     */
    public void setBoEnt(BoEnt boEnt) {
        this.boEnt = boEnt;
    }
}
