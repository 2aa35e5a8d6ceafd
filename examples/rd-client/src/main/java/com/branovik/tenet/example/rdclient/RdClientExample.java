/*
 * Calls each tenet-rd-client operation once against a running platform at startup and prints each
 * result as JSON. The order is: tenant lookups, the bo entity of orderForm, then one flow
 * definition that is created, updated and removed.
 */
package com.branovik.tenet.example.rdclient;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;
import com.branovik.tenet.feign.client.restful.FormRdFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRdFeignClient;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 例子：tenet-rd-client 的每个方法对着运行中的 stubs/platform 调用一次，打印返回值。
 * 用到 stubs/platform 的种子数据（租户 t1）和导入的演示应用（模块 demoModule、表单 orderForm）。
 */
@SpringBootApplication
public class RdClientExample implements CommandLineRunner {

    @Resource
    TenantRdFeignClient tenantRdFeignClient;
    @Resource
    BaseTenantDataSource baseTenantDataSource;
    @Resource
    FormRdFeignClient formRdFeignClient;

    public static void main(String[] args) {
        SpringApplication.run(RdClientExample.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        // 租户
        print("getTenantDataSourceAlias(t1)", tenantRdFeignClient.getTenantDataSourceAlias("t1"));
        // BaseTenantDataSource is injected by type, so this prints what the context's
        // implementation returns for tenant t1.
        print("FeignBaseTenantDataSource.loadTenantExternalDatasource(t1)", baseTenantDataSource.loadTenantExternalDatasource("t1"));

        // 表单的bo实体
        print("getBoEntByFormKey(orderForm)", formRdFeignClient.getBoEntByFormKey("orderForm"));

        // 流程：保存、按id更新、按定义key删除
        BpmFlowDTO flow = new BpmFlowDTO();
        flow.setAppId("demoApp");
        flow.setModuleId("demoModule");
        flow.setDefKey("orderApproval");
        flow.setName("订单审批");
        flow.setSn(1);
        // The first save carries no id, and getValue() unwraps the id that comes back.
        String id = formRdFeignClient.saveOrUpdateBpmFlow(flow).getValue();
        print("saveOrUpdateBpmFlow", id);
        // Setting the returned id on the same DTO makes the second save target that flow, now with
        // the longer name.
        flow.setId(id);
        flow.setName("订单审批（二级）");
        print("saveOrUpdateBpmFlow", formRdFeignClient.saveOrUpdateBpmFlow(flow));
        // Removal goes by the definition key orderApproval, not by the id taken above.
        print("removeBpmFlowByDefKeys", formRdFeignClient.removeBpmFlowByDefKeys(List.of("orderApproval")));
    }

    static void print(String call, Object value) {
        System.out.println(call + " -> " + JsonUtil.toJsonString(value));
    }
}
