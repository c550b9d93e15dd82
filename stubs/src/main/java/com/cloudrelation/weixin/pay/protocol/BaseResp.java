package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): the fields every WeChat Pay answer carries.
 */
@Data
public abstract class BaseResp {

    private String return_code;
    private String return_msg;
    private String appid;
    private String mch_id;
    private String sub_appid;
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String result_code;
    private String err_code;
    private String err_code_des;
}
