package com.branovik.tenet.logic.core.io;

import cn.hutool.core.io.resource.Resource;

import java.io.InputStream;
import java.net.URL;

public class FileManagerResource implements Resource{
    @Override
    public String getName() {
        return null;
    }

    @Override
    public URL getUrl() {
        return null;
    }

    @Override
    public InputStream getStream() {
        return null;
    }
}
