package com.branovik.tenet.logic.parser.base;

/**
 * 与或非解析表达式
 */

public abstract class AbstractAndOrNotExpressParser extends AbstractExpressParser {
}
