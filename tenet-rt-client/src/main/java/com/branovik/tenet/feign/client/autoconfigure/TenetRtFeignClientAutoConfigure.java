package com.branovik.tenet.feign.client.autoconfigure;

import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.properties.TenetRtFeignClientProperty;
import com.branovik.tenet.feign.client.restful.AppRtFeignClient;
import com.branovik.tenet.feign.client.restful.FormRtFeignClient;
import com.branovik.tenet.feign.client.restful.MatrixRtFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRtFeignClient;
import com.branovik.tenet.feign.client.service.FeignBaseTenantDataSource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * Registers the four runtime clients together with their property class. All four share the same
 * name and url settings; each has its own contextId, since Feign registers one bean per contextId.
 */
@AutoConfiguration
@Import({TenetRtFeignClientProperty.class})
@EnableFeignClients(clients = {TenantRtFeignClient.class, FormRtFeignClient.class, MatrixRtFeignClient.class, AppRtFeignClient.class})
public class TenetRtFeignClientAutoConfigure {

    public TenetRtFeignClientAutoConfigure() {
    }

    @Bean
    public BaseTenantDataSource baseTenantDataSource() {
        // Any BaseTenantDataSource lookup in this context gets the Feign-backed implementation.
        return new FeignBaseTenantDataSource();
    }
}
