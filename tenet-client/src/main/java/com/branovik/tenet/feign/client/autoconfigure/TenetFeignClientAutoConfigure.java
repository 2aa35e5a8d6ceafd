/*
 * Spring Boot auto-configuration that registers TenantFeignClient and FormFeignClient as Feign
 * client beans and brings in TenetFeignClientProperty through @Import. It also publishes a
 * BaseTenantDataSource implemented by FeignBaseTenantDataSource.
 */
package com.branovik.tenet.feign.client.autoconfigure;

import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.properties.TenetFeignClientProperty;
import com.branovik.tenet.feign.client.restful.FormFeignClient;
import com.branovik.tenet.feign.client.restful.TenantFeignClient;
import com.branovik.tenet.feign.client.service.FeignBaseTenantDataSource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * 描述：TenetFeignClient自动配置
 */
@AutoConfiguration
@Import(TenetFeignClientProperty.class)
@EnableFeignClients(
        clients = {
                TenantFeignClient.class,
                FormFeignClient.class
        }
)
public class TenetFeignClientAutoConfigure {

    /**
     * 描述：租户Bean
     * @return BaseTenantDataSource
     */
    @Bean
    public BaseTenantDataSource baseTenantDataSource(){
        // The return type is the base type, so any injection point asking for BaseTenantDataSource
        // gets this instance; no condition guards it, so it is created whenever this configuration
        // applies.
        return new FeignBaseTenantDataSource();
    }
}
