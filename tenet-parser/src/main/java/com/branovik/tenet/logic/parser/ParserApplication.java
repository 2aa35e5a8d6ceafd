package com.branovik.tenet.logic.parser;

import com.branovik.tenet.logic.parser.generator.CmpPropertyGenerator;
import com.yomahub.liteflow.util.JsonUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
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
     * this parser package. The design JSON file given as the first argument is printed as its EL
     * JSON tree.
     */
    public static void main(String... args) throws IOException {
        try (ConfigurableApplicationContext context = SpringApplication.run(ParserApplication.class, args)) {
            String designJson = Files.readString(Path.of(args[0]));
            System.out.println(JsonUtil.toJsonString(context.getBean(CmpPropertyGenerator.class).generateCmpProperty(designJson)));
        }
    }
}
