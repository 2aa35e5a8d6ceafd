package com.branovik.tenet.logic.model;

/**
 * 抽象参数模型
 *
 */
public abstract class AbstractOptions {
}
