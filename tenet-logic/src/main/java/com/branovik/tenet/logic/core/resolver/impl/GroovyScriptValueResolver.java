/*
 * Resolves Groovy-type parameters by running the configured script against the input object. The
 * script's text result is stored as the parameter's fixedValue, replacing whatever was there
 * before.
 */
package com.branovik.tenet.logic.core.resolver.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.tenet.logic.constants.ParamTypeConsts;
import com.branovik.tenet.logic.core.parser.impl.GroovyVariableParser;
import com.branovik.tenet.logic.core.resolver.WebValueResolver;
import com.branovik.tenet.logic.model.web.ApiOptions;

import jakarta.annotation.Resource;

import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 *
 * Groovy脚本处理器
 *
 */
@Component
public class GroovyScriptValueResolver implements WebValueResolver {

    @Resource
    private GroovyVariableParser groovyVariableParser;

    @Override
    public boolean supports(ApiOptions.WebApi.Param param) {
        // orElse(null) makes any missing link in the chain compare unequal, so such parameters are
        // not claimed by this resolver.
        return ParamTypeConsts.GROOVY.equals(Optional.ofNullable(param)
                .map(ApiOptions.WebApi.Param::getValue)
                .map(ApiOptions.WebApi.Param.Value::getType)
                .map(String::valueOf)
                .orElse(null));
    }

    @Override
    public void apply(Object inputParams, ApiOptions.WebApi.Param param) {
        ApiOptions.WebApi.Param.Value value = param.getValue();
        // With no value or an empty script, nothing runs and fixedValue keeps its configured
        // content.
        if (ObjectUtil.isNotEmpty(value) && StrUtil.isNotEmpty(value.getGroovyScript())) {
            String parseValue = groovyVariableParser.parse(value.getGroovyScript(), inputParams);
            // 替换参数的值
            value.setFixedValue(parseValue);
        }
    }
}
