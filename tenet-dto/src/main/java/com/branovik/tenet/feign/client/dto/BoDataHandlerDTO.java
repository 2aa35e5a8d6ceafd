/*
 * Jackson/OpenAPI carrier for saving form data: the form key, the BO data and the permission, each
 * a string bound to the JSON property of the same name, with the data payload kept as raw text
 * rather than parsed.
 */
package com.branovik.tenet.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 描述：表单数据保存对象数据对象
 */
@Schema(name="表单数据保存对象",description = "表单数据保存对象")
public class BoDataHandlerDTO {

    /**
     * 表单key
     */
    @JsonProperty("formKey")
    @Schema(description = "表单key")
    protected String formKey;

    /**
     * 表单数据
     */
    @JsonProperty("boData")
    @Schema(description = "表单数据")
    protected String boData;

    /**
     * 表单权限
     */
    @JsonProperty("permission")
    @Schema(description = "表单权限")
    protected String permission;

    /**
     * Accessors read and write the fields directly with no checks, so null or empty values pass
     * through unchanged.
     */
    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getBoData() {
        return boData;
    }

    public void setBoData(String boData) {
        this.boData = boData;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
