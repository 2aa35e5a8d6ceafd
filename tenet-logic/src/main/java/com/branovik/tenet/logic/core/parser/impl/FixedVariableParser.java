/*
 * Fills ${key} placeholders in a string with properties read from a bean or map, and blanks any
 * that are missing or null.
 */
package com.branovik.tenet.logic.core.parser.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.tenet.logic.core.parser.VariableParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * 固定类型解析器
 *
 */
@Component
public class FixedVariableParser implements VariableParser {
    /**
     * 固定参数使用的正则表达式（用于提取表达式中的参数变量）
     */
    static public Pattern VARS_PATTERN = Pattern.compile("\\$\\{[^\\}]*\\}");
    @Override
    public String parse(String expression, Object variable) {
        if(StrUtil.isEmpty(expression)){
            return expression;
        }
        // 1.提取变量值
        Matcher matcher = VARS_PATTERN.matcher(expression);
        // The matcher scans the original text, so values substituted earlier are never rescanned.
        // Each replace swaps every copy of that placeholder at once.
        while (matcher.find()) {
            String placeholder = matcher.group(0);
            String key = placeholder.substring(2, placeholder.length() - 1);
            Object newValue = "";
            if(variable != null) {
                newValue = BeanUtil.getProperty(variable, key);
            }

            // Example: "id-${id}" with id 7 gives "id-7", while a null variable or a null property
            // gives "id-".
            expression = expression.replace(placeholder, String.valueOf(ObjectUtil.defaultIfNull(newValue, "")));
        }
        return expression;
    }
}
