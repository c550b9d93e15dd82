/*
 * Uploads one stream to object storage with an HTTP PUT to the base address from the bill.oss.url
 * system property joined to the given path, and returns that full URL on success; a non-2xx answer
 * and an I/O error both surface as OssException.
 */
package com.brivitra.payservice.common;

import com.unnet.oss.exception.OssException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对账文件上传到对象存储
 */
public final class BillFileUploadUtil {

    private static final Logger log = LoggerFactory.getLogger(BillFileUploadUtil.class);

    /**
     * 对象存储地址
     */
    public static final String OSS_URL_PROPERTY = "bill.oss.url";

    private BillFileUploadUtil() {
    }

    /**
     * 上传文件
     * @param inputStream 文件内容，上传后关闭
     * @param path 存储路径
     * @return 文件地址
     * @throws OssException 对象存储拒绝时
     */
    public static String upload(InputStream inputStream, String path) throws OssException {
        String url = System.getProperty(OSS_URL_PROPERTY, "") + "/" + path;
        // The caller's stream is taken over here, so it is closed on every exit, including a
        // failed connect or a rejected status.
        try (InputStream in = inputStream) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                in.transferTo(out);
            }
            int status = connection.getResponseCode();
            // Integer division accepts any 2xx status: 201 / 100 is 2 and passes, while 404 / 100
            // is 4 and fails.
            if (status / 100 != 2) {
                throw new OssException("上传文件失败，url=" + url + "，status=" + status);
            }
            log.info("上传文件成功，url={}", url);
            return url;
        } catch (IOException e) {
            throw new OssException("上传文件失败，url=" + url, e);
        }
    }
}
