/*
 * Stand-in for the platform's file service (not part of this project): a file of the directory set
 * by tenet.logic.file-manager.dir.
 */
package com.branovik.tenet.logic.core.io;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.util.URLUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class FileManagerResource implements Resource{

    private final File file;

    public FileManagerResource(File file) {
        this.file = file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public URL getUrl() {
        return URLUtil.getURL(file);
    }

    @Override
    public InputStream getStream() {
        return FileUtil.getInputStream(file);
    }
}
