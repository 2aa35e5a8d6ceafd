/*
 * Runs one flow from the JSON file named by the first argument inside a started Spring context,
 * then prints the output params, flow variables and debug entries. The file's config and input
 * fields fill a new ChainContext, and its schema goes to ChainService.startBySchema together with
 * that context. The same context object is read back afterward, so the prints show only what the
 * service wrote into it.
 */
package com.branovik.tenet.example.chain;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.ChainConfigDTO;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;
import com.branovik.tenet.chain.service.ChainService;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：运行JSON文件（schema: 流程定义, config: 节点配置, input: 开始节点输入参数）中的流程，
 * 打印输出参数、流程变量及调试信息
 */
@SpringBootApplication
public class ChainExampleApplication {

    public static void main(String... args) throws Exception {
        // The try-with-resources closes the Spring context once the prints are done.
        try (ConfigurableApplicationContext app = SpringApplication.run(ChainExampleApplication.class, args)) {
            // args[0] must be present: with no argument this throws before any flow is built or
            // run.
            JsonNode file = JsonUtil.toJsonNode(Files.readString(Path.of(args[0])));
            ChainContext context = new ChainContext();
            context.setChainConfigDTO(JsonUtil.getMapper().treeToValue(file.get("config"), ChainConfigDTO.class));
            // input is read with path() rather than get(), so a file without it gives no null
            // here, while config and schema are read with get().
            context.setInputParamsStart(file.path("input").toString());
            app.getBean(ChainService.class).startBySchema(JsonUtil.getMapper().treeToValue(file.get("schema"), ChainSchemaDTO.class), context);

            System.out.println("output params: " + context.getOutputParamsJson());
            System.out.println("vars: " + JsonUtil.toJsonString(context.getVars()));
            System.out.println("debug info:");
            context.getDebugInfoList().forEach(System.out::println);
        }
    }
}
