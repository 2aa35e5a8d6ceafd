/*
 * Stand-in for the platform's other services (tenant, dialog, matrix, design service), which this
 * project does not hold: runs the runtime (RuntimeApplication) with their endpoints added, so the
 * Feign clients reach every path at one address.
 */
package com.branovik.tenet.platform;

import com.branovik.tenet.runtime.RuntimeApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 平台替身：运行态加上平台其他服务的接口
 */
@Configuration(proxyBeanMethods = false)
@Import(RuntimeApplication.class)
@ComponentScan("com.branovik.tenet.platform")
public class PlatformApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformApplication.class, args);
    }
}
