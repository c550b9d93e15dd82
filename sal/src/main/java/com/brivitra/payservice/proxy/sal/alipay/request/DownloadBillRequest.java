/*
 * Request wrapper for /ali-pay/download-bill: app configuration, app authorization token and the
 * SDK model that queries the bill download URL.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayDataDataserviceBillDownloadurlQueryModel;
import lombok.Data;

/**
 * 查询对账单下载地址
 */
@Data
public class DownloadBillRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayDataDataserviceBillDownloadurlQueryModel alipayDataDataserviceBillDownloadurlQueryModel;
}
