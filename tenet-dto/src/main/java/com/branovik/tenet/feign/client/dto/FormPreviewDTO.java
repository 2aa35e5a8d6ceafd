/*
 * Bundles what a form preview needs: the form definition, its BO definition, the BO structure as a
 * Jackson JsonNode tree, and the form schema configuration string. The JsonNode is written as
 * nested JSON, while schemaConfig is written as a string value.
 */
package com.branovik.tenet.feign.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 描述：表单预览对象
 */
@Schema(name="表单预览对象",description = "表单预览对象")
public class FormPreviewDTO {

    /**
     * 表单对象
     */
    @JsonProperty("form")
    @Schema(description = "表单对象")
    protected FormDefinitionDTO form;

    /**
     * BO设计定义
     */
    @JsonProperty("boDef")
    @Schema(description = "BO设计定义")
    protected BoDefDTO boDef;

    /**
     * BO结构json
     */
    @JsonProperty("boJson")
    @Schema(description = "BO结构json")
    protected JsonNode boJson;

    /**
     * 表单配置json
     */
    @JsonProperty("schemaConfig")
    @Schema(description = "表单配置")
    protected String schemaConfig;

    /**
     * 无参构造函数
     */
    public FormPreviewDTO() {
    }
    /**
     * 构造函数
     * @param formVO 表单定义VO对象
     * @param schemaConfig 表单配置json
     */
    public FormPreviewDTO(FormDefinitionDTO formVO, String schemaConfig) {
        // Stores the given references as they are. boDef and boJson stay null until set, and
        // schemaConfig here is independent of formVO.getSchemaConfig(), which is not read.
        this.form = formVO;
        this.schemaConfig = schemaConfig;
    }

    /**
     * 获取表单对象
     */
    public FormDefinitionDTO getForm() {
        return form;
    }

    /**
     * 设置表单对象
     */
    public void setForm(FormDefinitionDTO form) {
        this.form = form;
    }

    /**
     * 获取BO设计定义
     */
    public BoDefDTO getBoDef() {
        return boDef;
    }

    /**
     * 设置BO设计定义
     */
    public void setBoDef(BoDefDTO boDef) {
        this.boDef = boDef;
    }

    /**
     * 获取BO结构json
     */
    public JsonNode getBoJson() {
        return boJson;
    }

    /**
     * 设置BO结构json
     */
    public void setBoJson(JsonNode boJson) {
        // Holds the node itself, so later changes to the passed tree show through this object.
        this.boJson = boJson;
    }

    /**
     * 获取表单配置json
     */
    public String getSchemaConfig() {
        return schemaConfig;
    }

    /**
     * 设置表单配置json
     */
    public void setSchemaConfig(String schemaConfig) {
        this.schemaConfig = schemaConfig;
    }


}
