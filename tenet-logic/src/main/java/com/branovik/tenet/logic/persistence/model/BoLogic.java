/*
 * Entity for table tn_bo_logic, mapped column by column through MyBatis-Plus annotations. It holds
 * a logic model's code, name, version, menu, status, app and its JSON schema. BoLogicManagerImpl
 * filters rows on json_schema_ and orders them by version_. The deployed and main flags are stored
 * as Short values 1 and 0, and boolean helpers translate them. Field defaults start a new object
 * as version 1, status normal, not deployed and not main.
 */
package com.branovik.tenet.logic.persistence.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

/**
 * BoLogic
 */
@Schema(description = "逻辑模型定义")
@TableName("tn_bo_logic")
public class BoLogic extends AutoFillModel<BoLogic> {
    /**
     * Stored encodings of the deployed_ and main_ flags. logicIsDeployed and setDeployed(boolean)
     * compare and assign against these two constants.
     */
    static final Short BOOLEAN_YES_SHORT = 1;
    static final Short BOOLEAN_NO_SHORT = 0;

    /**
     * IdType.ASSIGN_UUID sets MyBatis-Plus to a UUID string key strategy for id_.
     */
    @TableId(value = "id_", type = IdType.ASSIGN_UUID)
    protected String id = "";
    @TableField("code_")
    protected String code = "";
    @TableField("name_")
    protected String name = "";
    @TableField("version_")
    protected Integer version = 1;
    @TableField("menu_id_")
    protected String menuId = "";
    @TableField("status_")
    protected String status = "normal";
    @TableField("deployed_")
    protected Short deployed = BOOLEAN_NO_SHORT;
    @TableField("main_")
    protected Short main = BOOLEAN_NO_SHORT;
    /**
     * Left null by default. Rows with a null schema are skipped by the getNodeOptions query.
     */
    @TableField("json_schema_")
    protected String jsonSchema;

    @TableField("app_id_")
    protected String appId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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

    public Integer getVersion() {
        return version;
    }

    /**
     * Accepts any object and parses its toString as an integer, so 3 and "3" both store 3. "3.0"
     * throws NumberFormatException. A null argument keeps the current version.
     */
    public void setVersion(Object version) {
        if (version != null) {
            this.version = Integer.valueOf(version.toString());
        }
    }

    public Short getDeployed() {
        return deployed;
    }

    public void setDeployed(Short deployed) {
        this.deployed = deployed;
    }

    public String getJsonSchema() {
        return jsonSchema;
    }

    public void setJsonSchema(String jsonSchema) {
        this.jsonSchema = jsonSchema;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
    /**
     * Only the exact value 1 counts as deployed. A null or any other value returns false.
     */
    public boolean logicIsDeployed() {
        return BOOLEAN_YES_SHORT.equals(deployed);
    }
    /**
     * Boolean overload of the Short setter: true stores 1 and false stores 0.
     */
    public void setDeployed(boolean deployed) {
        this.deployed = deployed ? BOOLEAN_YES_SHORT : BOOLEAN_NO_SHORT;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Short getMain() {
        return main;
    }

    public void setMain(Short main) {
        this.main = main;
    }

    @JsonIgnore
    public String getPkVal() {
        Serializable pkVal = pkVal();
        return pkVal != null ? pkVal.toString(): null;
    }

    /**
     * Includes the whole jsonSchema text, so the output grows with the schema.
     */
    @Override
    public String toString() {
        return "BoLogic{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", version=" + version +
                ", menuId='" + menuId + '\'' +
                ", status='" + status + '\'' +
                ", deployed=" + deployed +
                ", jsonSchema='" + jsonSchema + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
