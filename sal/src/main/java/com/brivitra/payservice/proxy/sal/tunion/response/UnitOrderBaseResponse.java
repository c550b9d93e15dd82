package com.brivitra.payservice.proxy.sal.tunion.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 银联基础返回
 */

@Data
@ToString
@EqualsAndHashCode
public class UnitOrderBaseResponse {

    /**返回代码*/
    private String retCode;

    /**返回信息*/
    private String retMsg;

    /**签名*/
    private String sign;

    /**错误信息*/
    private String errMsg;

}
