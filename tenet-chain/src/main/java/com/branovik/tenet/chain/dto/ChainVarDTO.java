package com.branovik.tenet.chain.dto;

/**
 * 流程变量设置信息
 */
public class ChainVarDTO {
}
