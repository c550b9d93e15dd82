package com.brivitra.payservice.proxy.sal.lakalapay.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;

/**
 * 拉卡拉订单核对总数量
 */
@Data
public class OrderBillCountResponse extends GenerateResponse {

  /** 拉卡拉订单核对总数量 **/
  private Long lklOrderCheckingCount;

}
