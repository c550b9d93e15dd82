package com.brivitra.payservice.proxy.sal.bestpay.common.request.v3;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.BaseResponse;

import lombok.Data;
import lombok.ToString;

/**
 * 翼支付3.0请求基类
 *
 * @param <T> 响应类型
 */
@Data
public abstract class BaseRequest<T extends BaseResponse> implements Request<T> {

    /**
     * 签名
     */
    private String sign;

    /**
     * 商户证书（PKCS12）本地路径
     */
    @JSONField(serialize = false)
    private String certificateLocalPath;

    /**
     * 商户证书密码
     */
    @JSONField(serialize = false)
    @ToString.Exclude
    private String certificatePassword;
}
