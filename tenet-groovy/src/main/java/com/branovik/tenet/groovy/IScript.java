package com.branovik.tenet.groovy;

/**
 * 
 * 抽象的脚本实现接口
 * 
 *
 */
public interface IScript {
	
}
