package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 下载对账单 request (/pay/downloadbill).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DownloadbillReq extends BaseReq {

    private String device_info;
    private String bill_date;
    private String bill_type;
    private String tar_type;
}
