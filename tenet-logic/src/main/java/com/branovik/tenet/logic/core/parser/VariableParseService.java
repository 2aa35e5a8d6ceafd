/*
 * Dispatches an expression to the VariableParser bean named after its type plus the suffix. For
 * example, type "fixed" reaches the bean "fixedVariableParser" under Spring's default naming.
 */
package com.branovik.tenet.logic.core.parser;

import jakarta.annotation.Resource;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class VariableParseService {
    @Resource
    Map<String, VariableParser> variableParserMap;


    /**
     * Integers, other non-string values and strings with no matching parser all come back
     * unchanged.
     */
    public Object parse(String type, Object expression, Object variable) {
        if (expression instanceof Integer) {
            return expression;
        } else if(expression instanceof String) {
            VariableParser variableParser = variableParserMap.get(type + VariableParser.PARSER_NAME_SUFFIX);
            if(variableParser != null){
                return variableParser.parse((String) expression, variable);
            }
        }
        return expression;
    }

}
