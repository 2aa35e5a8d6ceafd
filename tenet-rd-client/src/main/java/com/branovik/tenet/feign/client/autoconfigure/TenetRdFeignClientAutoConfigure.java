/*
 * Spring Boot auto-configuration that binds the tenet-rd client properties, registers the two
 * Feign clients and publishes a BaseTenantDataSource bean. That bean answers tenant data source
 * lookups by calling the tenet-rd service over HTTP through TenantRdFeignClient.
 */
package com.branovik.tenet.feign.client.autoconfigure;

import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.properties.TenetRdFeignClientProperty;
import com.branovik.tenet.feign.client.restful.FormRdFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRdFeignClient;
import com.branovik.tenet.feign.client.service.FeignBaseTenantDataSource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * Listing the clients explicitly makes Feign register only these two interfaces instead of
 * scanning packages.
 */
@AutoConfiguration
@Import({TenetRdFeignClientProperty.class})
@EnableFeignClients(clients = {TenantRdFeignClient.class, FormRdFeignClient.class})
public class TenetRdFeignClientAutoConfigure {

    @Bean
    public BaseTenantDataSource baseTenantDataSource() {
        // The instance is created with new, yet Spring still injects its @Resource field because
        // beans returned from @Bean methods pass through the usual post-processors.
        return new FeignBaseTenantDataSource();
    }
}
