package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 下载对账单 answer: data is the bill file in base64, error_code is set when there is no bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DownloadbillResp extends BaseResp {

    private String error_code;
    private String data;
}
