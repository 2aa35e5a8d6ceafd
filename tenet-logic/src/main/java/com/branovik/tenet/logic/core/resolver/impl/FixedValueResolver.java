/*
 * Resolves a fixed-type parameter by writing its final value back into the parameter's fixedValue.
 * The input's own property under the parameter key wins; otherwise the configured fixed value is
 * filled in as a ${} template from the input.
 */
package com.branovik.tenet.logic.core.resolver.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.branovik.tenet.logic.constants.ParamTypeConsts;
import com.branovik.tenet.logic.core.parser.impl.FixedVariableParser;
import com.branovik.tenet.logic.core.resolver.WebValueResolver;
import com.branovik.tenet.logic.model.web.ApiOptions;

import jakarta.annotation.Resource;

import java.util.Objects;
import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 *
 * 固定值处理器
 *
 */
@Component
public class FixedValueResolver implements WebValueResolver {

    @Resource
    private FixedVariableParser fixedVariableParser;

    @Override
    public boolean supports(ApiOptions.WebApi.Param param) {
        // A null param, value or type falls through to the orElse fallback, and String.valueOf
        // lets a non-string type match by its text.
        return ParamTypeConsts.FIXED.equals(Optional.ofNullable(param)
                .map(ApiOptions.WebApi.Param::getValue)
                .map(ApiOptions.WebApi.Param.Value::getType)
                .map(String::valueOf)
                .orElse(""));
    }

    @Override
    public void apply(Object inputParams, ApiOptions.WebApi.Param param) {
        ApiOptions.WebApi.Param.Value value = param.getValue();
        if (ObjectUtil.isNotEmpty(value)) {
            // Example: key "age" with input age 30 stores 30. With no age, a fixed value "u-${id}"
            // and id 7, it stores "u-7". With neither, it stores the empty string.
            Object parseValue = "";
            Object beanValue = BeanUtil.getProperty(inputParams, param.getKey());
            if(beanValue != null){
                parseValue = beanValue;
            } else if(Objects.nonNull(value.getFixedValue())) {
                parseValue = fixedVariableParser.parse(String.valueOf(value.getFixedValue()), inputParams);
            }
            value.setFixedValue(parseValue);
        }
    }
}
