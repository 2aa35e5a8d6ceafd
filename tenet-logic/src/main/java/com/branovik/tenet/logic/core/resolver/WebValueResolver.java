package com.branovik.tenet.logic.core.resolver;

import com.branovik.tenet.logic.model.web.ApiOptions;

/**
 * 值处理器接口
 *
 */
public interface WebValueResolver {
    /**
     * 判断是否支持处理对应value
     * @param param
     * @return
     */
    boolean supports(ApiOptions.WebApi.Param param);

    /**
     * 处理对应value
     * @param inputParams
     * @param param
     */
    void apply(Object inputParams, ApiOptions.WebApi.Param param);
}
