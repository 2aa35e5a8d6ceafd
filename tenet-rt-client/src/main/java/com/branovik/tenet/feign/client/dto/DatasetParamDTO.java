/*
 * One filter condition for a table component's dataset query: a column, a value of any type and an
 * operation name.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 表格组件条件参数
 */
@Data
public class DatasetParamDTO {
    @Schema(description = "条件参数字段")
    private String property;
    @Schema(description = "条件参数值")
    private Object value;
    @Schema(description = "条件类型（EQUAL、NOT_EQUAL、LIKE、GREAT、GREAT_EQUAL、LESS、LESS_EQUAL、IN）")
    private String operation;
}
