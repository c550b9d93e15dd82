package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): the fields every WeChat Pay request carries (signed with the merchant key).
 */
@Data
public abstract class BaseReq {

    private String appid;
    private String mch_id;
    private String sub_appid;
    private String sub_mch_id;
    private String nonce_str;
    private String sign;
}
