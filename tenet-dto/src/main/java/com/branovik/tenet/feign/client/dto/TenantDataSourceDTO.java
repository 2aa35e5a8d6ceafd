package com.branovik.tenet.feign.client.dto;

import com.branovik.base.dynamicdatasource.model.ExternalDatasource;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 描述：租户的外部数据源
 */
@Schema(name = "租户数据源", description = "租户数据源")
public class TenantDataSourceDTO extends ExternalDatasource {
}
