/*
 * Turns each request into a field map sorted by name, built by reflection over its non-static
 * fields and those of its superclasses, then parses the answer's top-level XML elements into a
 * second map. Every String field of a new response object whose name matches a key is filled from
 * that map; other fields keep their defaults. Refund queries also build RefundInfo entries from
 * numbered keys such as name_N, reading refund_count entries upward from the offset. downloadBill
 * treats an answer whose first byte is not '<' as the file itself and returns it base64-encoded
 * with return_code SUCCESS. When certPath is set, the PKCS12 certificate is opened with
 * certPassword or, if that is empty, mch_id.
 */
package com.cloudrelation.weixin.pay;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.common.WeixinApiProxyException;
import com.cloudrelation.weixin.pay.protocol.BaseReq;
import com.cloudrelation.weixin.pay.protocol.BaseResp;
import com.cloudrelation.weixin.pay.protocol.CloseorderReq;
import com.cloudrelation.weixin.pay.protocol.CloseorderResp;
import com.cloudrelation.weixin.pay.protocol.DepositConsumeReq;
import com.cloudrelation.weixin.pay.protocol.DepositConsumeResp;
import com.cloudrelation.weixin.pay.protocol.DepositMicropayReq;
import com.cloudrelation.weixin.pay.protocol.DepositMicropayResp;
import com.cloudrelation.weixin.pay.protocol.DepositOrderqueryReq;
import com.cloudrelation.weixin.pay.protocol.DepositOrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundQueryReq;
import com.cloudrelation.weixin.pay.protocol.DepositRefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundReq;
import com.cloudrelation.weixin.pay.protocol.DepositRefundResp;
import com.cloudrelation.weixin.pay.protocol.DepositReverseReq;
import com.cloudrelation.weixin.pay.protocol.DepositReverseResp;
import com.cloudrelation.weixin.pay.protocol.DownloadbillReq;
import com.cloudrelation.weixin.pay.protocol.DownloadbillResp;
import com.cloudrelation.weixin.pay.protocol.MicropayReq;
import com.cloudrelation.weixin.pay.protocol.MicropayResp;
import com.cloudrelation.weixin.pay.protocol.OrderqueryReq;
import com.cloudrelation.weixin.pay.protocol.OrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundInfo;
import com.cloudrelation.weixin.pay.protocol.RefundQueryReq;
import com.cloudrelation.weixin.pay.protocol.RefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundReq;
import com.cloudrelation.weixin.pay.protocol.RefundResp;
import com.cloudrelation.weixin.pay.protocol.ReverseReq;
import com.cloudrelation.weixin.pay.protocol.ReverseResp;
import com.cloudrelation.weixin.pay.protocol.UnifiedorderReq;
import com.cloudrelation.weixin.pay.protocol.UnifiedorderResp;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): the client of the WeChat Pay v2 API.
 * Each call fills nonce_str (and appid/mch_id from the configuration when blank), signs the request with the
 * merchant key (MD5), posts it as XML to the gateway (System property weixin.pay.gateway, default
 * https://api.mch.weixin.qq.com) and reads the XML answer.
 */
public class WeixinPayService {

    private static final Logger log = LoggerFactory.getLogger(WeixinPayService.class);

    private static final String DEFAULT_GATEWAY = "https://api.mch.weixin.qq.com";

    private final Configuration configuration;

    /** 商户证书的SSL上下文，未配置证书时为空 */
    private final SSLContext sslContext;

    private WeixinPayService(Configuration configuration, SSLContext sslContext) {
        this.configuration = configuration;
        this.sslContext = sslContext;
    }

    /**
     * 按商户配置创建服务；配置了证书时加载PKCS12商户证书。
     */
    public static WeixinPayService getInstance(Configuration configuration) throws UnrecoverableKeyException,
            KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
        if (configuration == null) {
            configuration = new Configuration();
        }
        SSLContext sslContext = null;
        if (StringUtils.isNotBlank(configuration.getCertPath())) {
            char[] password = StringUtils.defaultIfEmpty(configuration.getCertPassword(),
                    StringUtils.defaultString(configuration.getMch_id())).toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(configuration.getCertPath())) {
                keyStore.load(in, password);
            } catch (CertificateException e) {
                throw new KeyStoreException("商户证书无法读取", e);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), null, null);
        }
        return new WeixinPayService(configuration, sslContext);
    }

    public MicropayResp micropay(MicropayReq req) throws WeixinApiProxyException {
        return fill(call("/pay/micropay", req), new MicropayResp());
    }

    public UnifiedorderResp unifiedorder(UnifiedorderReq req) throws WeixinApiProxyException {
        return fill(call("/pay/unifiedorder", req), new UnifiedorderResp());
    }

    public OrderqueryResp orderquery(OrderqueryReq req) throws WeixinApiProxyException {
        return fill(call("/pay/orderquery", req), new OrderqueryResp());
    }

    public ReverseResp reverse(ReverseReq req) throws WeixinApiProxyException {
        return fill(call("/secapi/pay/reverse", req), new ReverseResp());
    }

    public CloseorderResp closeorder(CloseorderReq req) throws WeixinApiProxyException {
        return fill(call("/pay/closeorder", req), new CloseorderResp());
    }

    public RefundResp refund(RefundReq req) throws WeixinApiProxyException {
        return fill(call("/secapi/pay/refund", req), new RefundResp());
    }

    /**
     * 查询退款；offset为退款记录的起始序号，答复中的out_refund_no_N等从该序号起编号。
     */
    public RefundQueryResp refundquery(RefundQueryReq req, Integer offset) throws WeixinApiProxyException {
        Map<String, String> answer = call("/pay/refundquery", req);
        RefundQueryResp resp = fill(answer, new RefundQueryResp());
        resp.setRefunds(refunds(answer, offset == null ? 0 : offset));
        return resp;
    }

    /**
     * 下载对账单；data为对账单文件的base64。
     */
    public DownloadbillResp downloadBill(DownloadbillReq req) throws WeixinApiProxyException {
        byte[] answer = post("/pay/downloadbill", toXml(signed(req)));
        if (answer.length > 0 && answer[0] != '<') {
            // 网关直接返回文件内容
            DownloadbillResp resp = new DownloadbillResp();
            resp.setReturn_code("SUCCESS");
            resp.setData(Base64.encodeBase64String(answer));
            return resp;
        }
        return fill(parseXml(answer), new DownloadbillResp());
    }

    public DepositMicropayResp depositMicropay(DepositMicropayReq req) throws WeixinApiProxyException {
        return fill(call("/deposit/micropay", req), new DepositMicropayResp());
    }

    public DepositConsumeResp depositConsume(DepositConsumeReq req) throws WeixinApiProxyException {
        return fill(call("/deposit/consume", req), new DepositConsumeResp());
    }

    public DepositReverseResp depositReverse(DepositReverseReq req) throws WeixinApiProxyException {
        return fill(call("/deposit/reverse", req), new DepositReverseResp());
    }

    public DepositOrderqueryResp depositOrderquery(DepositOrderqueryReq req) throws WeixinApiProxyException {
        return fill(call("/deposit/orderquery", req), new DepositOrderqueryResp());
    }

    public DepositRefundResp depositRefund(DepositRefundReq req) throws WeixinApiProxyException {
        return fill(call("/deposit/refund", req), new DepositRefundResp());
    }

    public DepositRefundQueryResp depositRefundquery(DepositRefundQueryReq req) throws WeixinApiProxyException {
        Map<String, String> answer = call("/deposit/refundquery", req);
        DepositRefundQueryResp resp = fill(answer, new DepositRefundQueryResp());
        int offset = StringUtils.isNumeric(req.getOffset()) ? Integer.parseInt(req.getOffset()) : 0;
        resp.setRefunds(refunds(answer, offset));
        return resp;
    }

    // ---- 签名、报文与传输 ----

    private Map<String, String> call(String path, BaseReq req) throws WeixinApiProxyException {
        return parseXml(post(path, toXml(signed(req))));
    }

    /** 填充随机字符串并签名，返回要发送的字段 */
    private Map<String, String> signed(BaseReq req) {
        if (StringUtils.isBlank(req.getAppid())) {
            req.setAppid(configuration.getAppid());
        }
        if (StringUtils.isBlank(req.getMch_id())) {
            req.setMch_id(configuration.getMch_id());
        }
        if (StringUtils.isBlank(req.getNonce_str())) {
            req.setNonce_str(RandomStringUtils.randomAlphanumeric(32));
        }
        req.setSign(null);
        Map<String, String> fields = new TreeMap<>();
        for (Field field : fields(req.getClass())) {
            try {
                Object value = field.get(req);
                if (value != null && StringUtils.isNotEmpty(value.toString())) {
                    fields.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        String sign = sign(fields, configuration.getKey());
        req.setSign(sign);
        fields.put("sign", sign);
        return fields;
    }

    /** MD5(按字段名排序的非空字段 k=v&...&key=商户密钥)，大写 */
    static String sign(Map<String, String> fields, String key) {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!"sign".equals(k) && StringUtils.isNotEmpty(v)) {
                text.append(k).append('=').append(v).append('&');
            }
        });
        text.append("key=").append(StringUtils.defaultString(key));
        return DigestUtils.md5Hex(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private byte[] post(String path, String xml) throws WeixinApiProxyException {
        String url = System.getProperty("weixin.pay.gateway", DEFAULT_GATEWAY) + path;
        log.info("微信支付请求地址：{}", url);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (sslContext != null && conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new WeixinApiProxyException("微信支付网关返回HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new WeixinApiProxyException("微信支付网关调用失败：" + e.getMessage(), e);
        }
    }

    private static String toXml(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[")
                .append(v.replace("]]>", "]]]]><![CDATA[>")).append("]]></").append(k).append('>'));
        return xml.append("</xml>").toString();
    }

    private static Map<String, String> parseXml(byte[] xml) throws WeixinApiProxyException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
            Map<String, String> map = new TreeMap<>();
            NodeList nodes = document.getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    map.put(node.getNodeName(), node.getTextContent());
                }
            }
            return map;
        } catch (Exception e) {
            throw new WeixinApiProxyException("微信支付网关返回无法解析：" + e.getMessage(), e);
        }
    }

    /** 按字段名把答复填入Resp */
    private static <T extends BaseResp> T fill(Map<String, String> answer, T resp) {
        for (Field field : fields(resp.getClass())) {
            if (field.getType() == String.class && answer.containsKey(field.getName())) {
                try {
                    field.set(resp, answer.get(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return resp;
    }

    /** 读出编号的退款字段：out_refund_no_N、refund_fee_N... */
    private static List<RefundInfo> refunds(Map<String, String> answer, int offset) {
        List<RefundInfo> refunds = new ArrayList<>();
        int count = StringUtils.isNumeric(answer.get("refund_count")) ? Integer.parseInt(answer.get("refund_count")) : 0;
        for (int n = offset; n < offset + count; n++) {
            RefundInfo refund = new RefundInfo();
            for (Field field : fields(RefundInfo.class)) {
                String value = answer.get(field.getName() + "_" + n);
                if (value != null) {
                    try {
                        field.set(refund, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            refunds.add(refund);
        }
        return refunds;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
