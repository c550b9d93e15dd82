package com.brivitra.commons;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for the maker's shared library (com.brivitra.commons): a minimal HTTP POST that gives back
 * the status and the body.
 */
public final class HttpMinimalUtils {

    private HttpMinimalUtils() {
    }

    public static RequestResult post(String url, HttpEntity entity) throws IOException {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            int status = response.getStatusLine().getStatusCode();
            String content = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
            return new RequestResult(status >= 200 && status < 300, status, content);
        }
    }

    public static class RequestResult {
        public final boolean success;
        public final int status;
        public final String content;

        public RequestResult(boolean success, int status, String content) {
            this.success = success;
            this.status = status;
            this.content = content;
        }
    }
}
