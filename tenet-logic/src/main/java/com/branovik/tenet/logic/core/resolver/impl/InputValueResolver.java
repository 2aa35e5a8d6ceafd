/*
 * Resolves input-type parameters by copying the input object's property named by the parameter key
 * into the parameter's fixedValue.
 */
package com.branovik.tenet.logic.core.resolver.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.branovik.tenet.logic.constants.ParamTypeConsts;
import com.branovik.tenet.logic.core.resolver.WebValueResolver;
import com.branovik.tenet.logic.model.web.ApiOptions;

import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 *
 * 输入值处理器
 *
 */
@Component
public class InputValueResolver implements WebValueResolver {

    @Override
    public boolean supports(ApiOptions.WebApi.Param param) {
        return ParamTypeConsts.INPUT.equals(Optional.ofNullable(param)
                .map(ApiOptions.WebApi.Param::getValue)
                .map(ApiOptions.WebApi.Param.Value::getType)
                .map(String::valueOf)
                .orElse(null));
    }

    @Override
    public void apply(Object inputParams, ApiOptions.WebApi.Param param) {
        ApiOptions.WebApi.Param.Value value = param.getValue();

        // Only a non-null property overwrites fixedValue, so the configured value acts as a
        // default. For example, key "name" absent from the input leaves it as set.
        if (ObjectUtil.isNotEmpty(value)) {
            Object beanValue = BeanUtil.getProperty(inputParams, param.getKey());
            if(beanValue != null){
                value.setFixedValue(beanValue);
            }
        }
    }
}
