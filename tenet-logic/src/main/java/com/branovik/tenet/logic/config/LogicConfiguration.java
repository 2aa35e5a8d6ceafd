/*
 * Configures the logic engine: it scans its MyBatis mappers, loads default settings from
 * tenet-logic.properties and supplies a RestTemplate.
 */
package com.branovik.tenet.logic.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * 逻辑引擎的配置：DAO 扫描、默认设置、API 节点的 RestTemplate
 */
@Configuration
@MapperScan("com.branovik.tenet.logic.persistence.dao")
@PropertySource("classpath:tenet-logic.properties")
public class LogicConfiguration {

    /**
     * Because of ConditionalOnMissingBean, a RestTemplate defined by the application takes
     * precedence, and this plain one is created only when none exists.
     */
    @Bean
    @ConditionalOnMissingBean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
