/*
 * Registers the chain engine's default service beans and one bean per built-in command as Spring
 * Boot auto-configuration. The command factory, chain service, cell service and start command are
 * created only when the application defines no bean of that type, so an application bean takes
 * their place. The end, condition and four loop commands are always registered. Each command bean
 * is exposed under the declared type BaseCommand.
 */
package com.branovik.tenet.chain.autoconfigure;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.command.CondCommand;
import com.branovik.tenet.chain.command.EndCommand;
import com.branovik.tenet.chain.command.StartCommand;
import com.branovik.tenet.chain.command.loop.LoopBreakCommand;
import com.branovik.tenet.chain.command.loop.LoopContinueCommand;
import com.branovik.tenet.chain.command.loop.LoopEndCommand;
import com.branovik.tenet.chain.command.loop.LoopStartCommand;
import com.branovik.tenet.chain.service.CellService;
import com.branovik.tenet.chain.service.ChainService;
import com.branovik.tenet.chain.service.CommandFactory;
import com.branovik.tenet.chain.service.impl.CellServiceImpl;
import com.branovik.tenet.chain.service.impl.ChainServiceImpl;
import com.branovik.tenet.chain.service.impl.CommandFactoryImpl;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;

/**
 * 初始化基础服务及各种命令bean
 */
@AutoConfiguration
public class BaseChainAutoConfigure {

    @Bean
    @ConditionalOnMissingBean(CommandFactory.class)
    public CommandFactory commandFactory() {
        return new CommandFactoryImpl();
    }

    @Bean
    @ConditionalOnMissingBean(ChainService.class)
    public ChainService chainService() {
        return new ChainServiceImpl();
    }

    @Bean
    @ConditionalOnMissingBean(CellService.class)
    public CellService cellService() {
        return new CellServiceImpl();
    }

    /**
     * The back-off check is on the StartCommand class, not on the declared return type, so other
     * BaseCommand beans do not suppress this one.
     */
    @Bean
    @ConditionalOnMissingBean(StartCommand.class)
    public BaseCommand startCommand() {
        return new StartCommand();
    }

    /**
     * This bean and the command beans below have no missing-bean condition, so an application bean
     * of the same type under another name is registered alongside them rather than instead of
     * them.
     */
    @Bean
    public BaseCommand endCommand() {
        return new EndCommand();
    }

    @Bean
    public BaseCommand condCommand() {
        return new CondCommand();
    }

    @Bean
    public BaseCommand loopBreakCommand() {
        return new LoopBreakCommand();
    }

    @Bean
    public BaseCommand loopStartCommand() {
        return new LoopStartCommand();
    }

    @Bean
    public BaseCommand loopContinueCommand() {
        return new LoopContinueCommand();
    }

    @Bean
    public BaseCommand loopEndCommand() {
        return new LoopEndCommand();
    }
}
