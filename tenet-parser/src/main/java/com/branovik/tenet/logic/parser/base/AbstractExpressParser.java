package com.branovik.tenet.logic.parser.base;

/**
 * 解析表达式
 */

public abstract class AbstractExpressParser {
}
