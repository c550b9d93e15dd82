// Stand-in for the BestPay money (钱到啦) SDK's client com.brivitra.bestpay.utils.BestPayModelClient, written from its
// callers here: loads the merchant's PKCS12 certificate, signs each request (SHA256withRSA), posts it as JSON to the
// gateway (system property bestpay.money.gateway) and parses the answer.
package com.brivitra.bestpay.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.bestpay.request.BestQueryRequest;
import com.brivitra.bestpay.request.BestRefundQueryRequest;
import com.brivitra.bestpay.request.BestRefundRequest;
import com.brivitra.bestpay.request.MBestProCreateRequest;
import com.brivitra.bestpay.request.MBestScanPayRequest;
import com.brivitra.bestpay.response.BestPayResponse;
import com.brivitra.bestpay.response.BestQueryResponse;
import com.brivitra.bestpay.response.BestRefundQueryResponse;
import com.brivitra.bestpay.response.BestRefundResponse;
import com.brivitra.bestpay.response.MBestProCreateResponse;
import com.brivitra.bestpay.response.MBestScanPayResponse;
import com.brivitra.commons.HttpMinimalUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 钱到啦客户端：证书私钥签名，JSON提交
 */
public class BestPayModelClient implements BestPayClient {

    private static final Logger log = LoggerFactory.getLogger(BestPayModelClient.class);

    private static final String ALGORITHM = "SHA256withRSA";

    private final PrivateKey privateKey;

    public BestPayModelClient(InputStream certificate, String password) {
        char[] pwd = password == null ? null : password.toCharArray();
        try (InputStream in = certificate) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, pwd);
            PrivateKey key = null;
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements() && key == null; ) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    key = (PrivateKey) keyStore.getKey(alias, pwd);
                }
            }
            if (key == null) {
                throw new IllegalArgumentException("证书中没有私钥");
            }
            this.privateKey = key;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalArgumentException("证书加载失败：" + e.getMessage(), e);
        }
    }

    @Override
    public MBestProCreateResponse execute(MBestProCreateRequest request) {
        return post("/mbest/proCreate", request, MBestProCreateResponse.class);
    }

    @Override
    public MBestScanPayResponse execute(MBestScanPayRequest request) {
        return post("/mbest/scanPay", request, MBestScanPayResponse.class);
    }

    @Override
    public BestRefundResponse execute(BestRefundRequest request) {
        return post("/best/refund", request, BestRefundResponse.class);
    }

    @Override
    public BestQueryResponse execute(BestQueryRequest request) {
        return post("/best/query", request, BestQueryResponse.class);
    }

    @Override
    public BestRefundQueryResponse execute(BestRefundQueryRequest request) {
        return post("/best/refundQuery", request, BestRefundQueryResponse.class);
    }

    private <T extends BestPayResponse> T post(String path, Object request, Class<T> responseClass) {
        String url = System.getProperty("bestpay.money.gateway", "https://mapi.bestpay.com.cn/qdl") + path;
        JSONObject body = (JSONObject) JSON.toJSON(request);
        body.put("sign", sign(body));
        String postData = body.toJSONString();
        log.info("钱到啦请求，url={}，post data={}", url, postData);
        HttpMinimalUtils.RequestResult result;
        try {
            result = HttpMinimalUtils.post(url, new StringEntity(postData, ContentType.APPLICATION_JSON));
        } catch (IOException e) {
            log.error("钱到啦请求失败，url={}", url, e);
            return failure(responseClass, "NETWORK_ERROR", e.getMessage());
        }
        log.info("钱到啦响应，url={}，status={}，response={}", url, result.status, result.content);
        if (result.status != 200 || result.content == null) {
            return failure(responseClass, "HTTP_" + result.status, result.content);
        }
        return JSON.parseObject(result.content, responseClass);
    }

    /**
     * 非空字段按名排序，以k=v&k=v拼接后用证书私钥做SHA256withRSA签名，Base64编码
     */
    private String sign(Map<String, Object> fields) {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(fields).entrySet()) {
            if (entry.getValue() == null || "sign".equals(entry.getKey())) {
                continue;
            }
            if (source.length() > 0) {
                source.append('&');
            }
            source.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(privateKey);
            signature.update(source.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("签名失败：" + e.getMessage(), e);
        }
    }

    private static <T extends BestPayResponse> T failure(Class<T> responseClass, String code, String message) {
        try {
            T response = responseClass.getDeclaredConstructor().newInstance();
            response.setSuccess(false);
            response.setErrorCode(code);
            response.setErrorMsg(message);
            return response;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
