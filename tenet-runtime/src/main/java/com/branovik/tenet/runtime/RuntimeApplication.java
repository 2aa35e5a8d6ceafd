package com.branovik.tenet.runtime;

import com.alibaba.druid.spring.boot3.autoconfigure.DruidDataSourceAutoConfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.PropertySource;

/**
 * ----------------------------------
 * 描述：运行态应用
 * ----------------------------------
 */
@SpringBootApplication(exclude = DruidDataSourceAutoConfigure.class)
@MapperScan(basePackages = { "com.branovik.tenet.**.dao" })
@ComponentScan(basePackages= {"com.branovik.tenet.*"})
@PropertySource("classpath:tenet-runtime.properties")
public class RuntimeApplication {
    // Druid's own auto-configuration is excluded. MyBatis mappers are scanned from every dao
    // package under com.branovik.tenet, at any depth.
    public static void main(String... args) {
        SpringApplication.run(RuntimeApplication.class, args);
    }
}
