/*
 * Spring calls run once at startup with the command-line arguments; its empty body does nothing.
 */
package com.branovik.tenet.runtime.bo.runner;

import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Configuration;

/**
 * 启动时执行的运行器，当前不做任何处理
 */
@Configuration
public class DynamicEntityRunner implements CommandLineRunner {

	@Override
	public void run(String... args) throws Exception {
	}

}
