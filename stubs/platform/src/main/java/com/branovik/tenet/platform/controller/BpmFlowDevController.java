/*
 * Stand-in for the design service's BPM flow endpoints (save or update, remove by definition
 * keys), which this project does not hold: works on the runtime's module flows (tn_bpm_flow)
 * through its manager.
 */
package com.branovik.tenet.platform.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.core.app.manager.BpmFlowManager;
import com.branovik.tenet.core.app.model.BpmFlow;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模块关联流程：保存或更新（有 id 且存在时更新），按流程定义key删除
 */
@RestController
@RequestMapping("/dev/bpm/flows/v1")
public class BpmFlowDevController {

    private final BpmFlowManager bpmFlowManager;

    public BpmFlowDevController(BpmFlowManager bpmFlowManager) {
        this.bpmFlowManager = bpmFlowManager;
    }

    /**
     * 保存或更新流程，结果值为流程id
     */
    @PostMapping("/saveOrUpdateBpmFlow")
    public CommonResult<String> saveOrUpdateBpmFlow(@RequestBody BpmFlowDTO bpmFlowDto) {
        BpmFlow flow = JsonUtil.getMapper().convertValue(bpmFlowDto, BpmFlow.class);
        bpmFlowManager.saveOrUpdate(flow);
        return new CommonResult<>(true, "保存成功", flow.getId());
    }

    /**
     * 按流程定义key删除流程，消息为删除的条数
     */
    @PostMapping("/removeByDefKeys")
    public CommonResult<String> removeByDefKeys(@RequestBody List<String> keys) {
        int removed = keys.isEmpty() ? 0
                : bpmFlowManager.getBaseMapper().delete(Wrappers.<BpmFlow>lambdaQuery().in(BpmFlow::getDefKey, keys));
        return new CommonResult<>(true, "删除" + removed + "条");
    }
}
