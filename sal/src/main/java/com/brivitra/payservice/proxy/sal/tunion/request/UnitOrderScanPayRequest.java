package com.brivitra.payservice.proxy.sal.tunion.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 银联扫码支付（被扫）请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UnitOrderScanPayRequest extends UnitOrderPayRequest {

    /**
     * 支付授权码
     */
    private String authcode;

}
