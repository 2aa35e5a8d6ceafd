package com.branovik.tenet.logic;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;

/**
 * 测试用应用：扫描逻辑引擎，不含 tenet-parser 的 ParserApplication
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@ComponentScan(excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX, pattern = "com\\.branovik\\.tenet\\.logic\\.parser\\..*"))
public class LogicTestApplication {
}
