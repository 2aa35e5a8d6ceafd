package com.branovik.tenet.logic.core.parser;

/**
 * 变量解析器
 *
 */
public interface VariableParser {
    String PARSER_NAME_SUFFIX = "VariableParser";
    /**
     * 解析
     * @param expression
     * @param variable
     * @return
     */
    String parse(String expression, Object variable);
}
