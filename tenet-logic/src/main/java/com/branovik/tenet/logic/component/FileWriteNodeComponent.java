/*
 * Uploads a value taken from the LogicContext through the ResourceUploader bean named by the
 * upload type plus SUFFIX_NAME. All the work happens in handle. Because handle returns null, the
 * inherited after sets the context result to null.
 */
package com.branovik.tenet.logic.component;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.branovik.tenet.logic.core.getter.impl.FileWriteNodeOptionGetter;
import com.branovik.tenet.logic.core.io.ResourceUploader;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.context.NodeParam;
import com.branovik.tenet.logic.model.file.FileWriteOptions;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import jakarta.annotation.Resource;

import java.util.Map;

@LiteflowComponent(value = "FILE_WRITE", name = "文件写入节点")
public class FileWriteNodeComponent extends AbstractNodeComponent<FileWriteNodeOptionGetter, FileWriteOptions> {

    @Resource
    Map<String, ResourceUploader> uploaderMap;

    public FileWriteNodeComponent(FileWriteNodeOptionGetter fileWriteNodeOptionGetter) {
        super(fileWriteNodeOptionGetter);
    }


    @Override
    public Object handle(FileWriteOptions opts) {
        LogicContext contextBean = this.getContextBean(LogicContext.class);
        // The uploader is looked up first, so a wrong upload type fails before the input variable
        // is checked.
        ResourceUploader resourceUploader = uploaderMap.get(opts.getUploadType() + ResourceUploader.SUFFIX_NAME);
        Assert.notNull(resourceUploader, "上传方式错误");
        Assert.isFalse(ObjectUtil.isEmpty(opts.getInputVar()), "入参字段未填，无法上传");
        NodeParam param = opts.getInputVar();
        // The payload is the context property named by the input variable. A null value, an empty
        // string or an empty collection, map or array is refused.
        Object payload = BeanUtil.getProperty(contextBean, param.getName());
        Assert.isFalse(ObjectUtil.isEmpty(payload), "文件为空，无法上传");
        resourceUploader.uploadResource(payload);
        return null;
    }
}
