/*
 * One sort entry, a field name and a direction string; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 表格组件排序参数
 */
@Data
public class DatasetSortParamDTO {
    @Schema(description = "排序参数字段")
    private String property;
    @Schema(description = "入参排序类型")
    private String direction;
}
