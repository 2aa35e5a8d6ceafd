/*
 * Matrix details as returned by the matrix client; RtFeignClientTest reads the name from a
 * getByAlias reply.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 矩阵详情
 */
@Data
@Schema(description = "矩阵详情")
public class MatrixDTO {
    @Schema(description = "矩阵ID")
    private String id;
    @Schema(description = "矩阵别名")
    private String alias;
    @Schema(description = "矩阵名称")
    private String name;
    @Schema(description = "矩阵描述")
    private String desc;
}
