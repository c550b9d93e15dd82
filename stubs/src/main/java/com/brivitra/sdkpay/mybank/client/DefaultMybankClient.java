/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.client;

import com.brivitra.sdkpay.mybank.exception.MybankApiException;
import com.brivitra.sdkpay.mybank.request.MybankRequest;
import com.brivitra.sdkpay.mybank.request.RequestBody;
import com.brivitra.sdkpay.mybank.response.MybankResponse;
import com.brivitra.sdkpay.mybank.response.ResponseBody;
import com.brivitra.sdkpay.mybank.response.ResponseHead;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 网商开放平台客户端：组 XML 报文（head + body），按开关用商户 RSA 私钥签名（SHA256withRSA，签名放在
 * document 的 signature 节点），POST 到网关，解析应答为 MybankResponse
 */
public class DefaultMybankClient implements MybankClient {

    private static final Logger log = LoggerFactory.getLogger(DefaultMybankClient.class);

    private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private final String url;
    private final String appId;
    private final String privateKey;
    private final String publicKey;
    private final String charset;
    private final boolean isSign;

    public DefaultMybankClient(String url, String appId, String privateKey, String publicKey, String charset, boolean isSign) {
        this.url = url;
        this.appId = appId;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.charset = charset;
        this.isSign = isSign;
    }

    @Override
    public <T extends ResponseBody> MybankResponse<T> execute(MybankRequest<T> request) throws MybankApiException {
        RequestBody body = request.getRequestBody();
        if (body == null || body.getFunction() == null) {
            throw new MybankApiException("请求体或接口功能码为空");
        }
        String xml = document(body);
        log.info("网商请求报文：{}", xml);
        String answer;
        try {
            HttpResponse<byte[]> response = HTTP.send(HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(30))
                    .header("Content-Type", "application/xml; charset=" + charset)
                    .POST(HttpRequest.BodyPublishers.ofByteArray(xml.getBytes(Charset.forName(charset)))).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            answer = new String(response.body(), Charset.forName(charset));
            if (response.statusCode() != 200) {
                throw new MybankApiException("网商网关应答异常，HTTP " + response.statusCode() + "：" + answer);
            }
        } catch (MybankApiException e) {
            throw e;
        } catch (Exception e) {
            throw new MybankApiException("网商网关通讯异常：" + e.getMessage(), e);
        }
        log.info("网商应答报文：{}", answer);
        return parse(answer, request.getResponseClass());
    }

    private String document(RequestBody body) throws MybankApiException {
        String request = "<request id=\"request\"><head>"
                + element("Version", "1.0.0")
                + element("Appid", appId)
                + element("Function", body.getFunction())
                + element("ReqTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
                + element("ReqTimeZone", "UTC+8")
                + element("ReqMsgId", UUID.randomUUID().toString().replace("-", ""))
                + element("InputCharset", charset)
                + element("SignType", "RSA")
                + "</head><body>" + write(body) + "</body></request>";
        String signature = isSign ? element("signature", sign(request)) : "";
        return "<?xml version=\"1.0\" encoding=\"" + charset + "\"?><document>" + request + signature + "</document>";
    }

    private String sign(String content) throws MybankApiException {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(Charset.forName(charset)));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new MybankApiException("网商请求签名失败：" + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends ResponseBody> MybankResponse<T> parse(String answer, Class<T> bodyClass) throws MybankApiException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(answer.getBytes(Charset.forName(charset)))).getDocumentElement();
            Element response = child(root, "response");
            if (response == null) {
                throw new MybankApiException("网商应答报文缺少 response 节点");
            }
            MybankResponse<T> result = new MybankResponse<>();
            result.setResponseHead(read(child(response, "head"), ResponseHead.class));
            result.setResponseBody(read(child(response, "body"), bodyClass));
            return result;
        } catch (MybankApiException e) {
            throw e;
        } catch (Exception e) {
            throw new MybankApiException("网商应答报文解析失败：" + e.getMessage(), e);
        }
    }

    /** 按 @XmlElement 名称写出对象的字段（含父类），空值不写 */
    private static String write(Object bean) throws MybankApiException {
        StringBuilder xml = new StringBuilder();
        try {
            for (Field field : fields(bean.getClass())) {
                Object value = field.get(bean);
                if (value != null) {
                    String name = field.getAnnotation(XmlElement.class).name();
                    xml.append(value instanceof String || value instanceof Number
                            ? element(name, value.toString()) : "<" + name + ">" + write(value) + "</" + name + ">");
                }
            }
        } catch (IllegalAccessException e) {
            throw new MybankApiException("网商请求报文组装失败：" + e.getMessage(), e);
        }
        return xml.toString();
    }

    /** 按 @XmlElement 名称读取节点下的同名子节点 */
    private static <T> T read(Element element, Class<T> type) throws ReflectiveOperationException {
        if (element == null || type == null) {
            return null;
        }
        T bean = type.getDeclaredConstructor().newInstance();
        for (Field field : fields(type)) {
            Element node = child(element, field.getAnnotation(XmlElement.class).name());
            if (node != null) {
                field.set(bean, field.getType() == String.class ? node.getTextContent() : read(node, field.getType()));
            }
        }
        return bean;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        if (type.getSuperclass() != null) {
            fields.addAll(fields(type.getSuperclass()));
        }
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(XmlElement.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String element(String name, String value) {
        if (value == null) {
            return "";
        }
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }
}
