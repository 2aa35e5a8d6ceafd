/*
 * Stores a logic model file both as a logic record and as a LiteFlow chain named after the file,
 * runs that chain by name and prints what it left behind. Before it runs, the bundled hello.txt is
 * copied into the file-manager directory and the names already there are recorded, so only new
 * file names are listed afterward. The component scan takes the logic module and this example's
 * package but leaves out the logic parser package.
 */
package com.branovik.tenet.example.logic;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.ResourceUtil;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;
import com.branovik.tenet.logic.persistence.manager.LiteFlowChainManager;
import com.branovik.tenet.logic.persistence.model.BoLogic;
import com.branovik.tenet.logic.persistence.model.LiteFlowChain;
import com.branovik.tenet.logic.utils.LiteFlowUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 逻辑引擎示例：把参数给出的逻辑模型文件（CmpProperty 树）存为逻辑模型，存其链路并按名执行，
 * 打印执行消息与各节点留下的内容（文件目录与日志表）。
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@ComponentScan(basePackages = {"com.branovik.tenet.logic", "com.branovik.tenet.example.logic"},
        excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX, pattern = "com\\.branovik\\.tenet\\.logic\\.parser\\..*"))
public class LogicExampleApplication {

    public static void main(String... args) throws IOException {
        try (ConfigurableApplicationContext context = SpringApplication.run(LogicExampleApplication.class, args)) {
            Environment env = context.getEnvironment();
            // 示例的输入文件放进 fileManager 的目录
            File store = FileUtil.mkdir(env.getProperty("tenet.logic.file-manager.dir"));
            // Written before the snapshot below, so hello.txt counts as existing and is never
            // reported as output.
            FileUtil.writeFromStream(ResourceUtil.getStream("files/hello.txt"), new File(store, "hello.txt"));
            List<String> before = FileUtil.listFileNames(store.getPath());

            Path modelFile = Path.of(args[0]);
            String model = Files.readString(modelFile);
            // The chain name is the file name without its extension, so a model file
            // flows/greet.json becomes chain greet; the same string is used as the logic code and
            // name.
            String chainName = FileUtil.mainName(modelFile.toFile());

            BoLogic logic = new BoLogic();
            logic.setCode(chainName);
            logic.setName(chainName);
            logic.setJsonSchema(model);
            context.getBean(BoLogicManager.class).save(logic);

            LiteFlowChain chain = new LiteFlowChain();
            // The chain is filed under the applicationName configured for LiteFlow's rule source
            // ext data.
            chain.setApplicationName(env.getProperty("liteflow.rule-source-ext-data-map.applicationName"));
            chain.setChainName(chainName);
            // The model JSON is read into a map, converted to a CmpProperty tree, and LiteFlowUtil
            // turns that tree into the EL expression stored on the chain and printed below.
            chain.setElData(LiteFlowUtil.toEL(JsonUtil.getMapper().convertValue(JsonUtil.toMap(model), CmpProperty.class)));
            chain.setEnable((short) 1);
            LiteFlowChainManager chainManager = context.getBean(LiteFlowChainManager.class);
            chainManager.save(chain);
            System.out.println("chain " + chainName + ": " + chain.getElData());

            // The chain runs only after both saves, and it is looked up by the same name it was
            // saved under.
            System.out.println("message: " + chainManager.executeByChainName(chainName));
            System.out.println("files written to " + store + ":");
            for (File file : FileUtil.ls(store.getPath())) {
                // Names present before the run are skipped, so a chain that only overwrites an
                // existing file, hello.txt included, shows nothing here.
                if (!before.contains(file.getName())) {
                    System.out.println("  " + file.getName() + ": " + FileUtil.readUtf8String(file).trim());
                }
            }
            // The query has no filter, so rows left by earlier runs in a persistent database are
            // listed too.
            System.out.println("tn_example_log: " + context.getBean(JdbcTemplate.class).queryForList("SELECT msg_ FROM tn_example_log", String.class));
        }
        // LiteFlow 的 WHEN 线程池不随容器关闭，示例打印完即退出
        System.exit(0);
    }
}
