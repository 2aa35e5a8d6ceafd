package com.branovik.tenet.logic.parser;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 启动类
 */

@SpringBootApplication
@Configuration
@ComponentScan(basePackages = "com.branovik.tenet.*")
public class ParserApplication {

    /**
     * Beans are picked up by the component scan over com.branovik.tenet packages, which also covers
     * this parser package.
     */
    public static void main(String... args) {
        SpringApplication.run(ParserApplication.class, args);
    }
}
