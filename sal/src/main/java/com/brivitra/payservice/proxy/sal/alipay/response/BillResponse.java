/*
 * Holds one row of an Alipay bill as typed fields, each tagged with the CSV column position it
 * maps to, while Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.brivitra.payservice.proxy.sal.alipay.response;

import com.brivitra.payservice.proxy.sal.CsvColumn;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BillResponse {

    /**
     * Column positions run from 0 to 24 in declaration order, one per field with no gaps or
     * repeats, so they must stay unique and match the file's column layout.
     */
    @CsvColumn(index = 0)
    private String tradeNo;//支付宝交易流水凭证号

    @CsvColumn(index = 1)
    private String orderNumber;//商户系统的订单号

    @CsvColumn(index = 2)
    private String  businessType;//交易类型

    @CsvColumn(index = 3)
    private String goodsName;//商品名称

    /**
     * Time columns are typed as Date and amount columns as BigDecimal, so whatever fills this
     * object must convert the text in those cells to these types.
     */
    @CsvColumn(index = 4)
    private Date createTime;//交易创建时间

    @CsvColumn(index = 5)
    private Date endTime;//交易结束时间

    @CsvColumn(index = 6)
    private String shopId ;//门店编号

    @CsvColumn(index = 7)
    private String shopName ;//门店名称

    @CsvColumn(index = 8)
    private String operatorId;//操作员

    @CsvColumn(index = 9)
    private String terminalId;//机具编号

    @CsvColumn(index = 10)
    private String buyerLogonId;//买家支付宝账号

    @CsvColumn(index = 11)
    private BigDecimal orderAmount;//订单金额（元）

    @CsvColumn(index = 12)
    private BigDecimal realAmount;//商家实收（元）

    @CsvColumn(index = 13)
    private BigDecimal redAmount;//支付宝红包（元）

    @CsvColumn(index = 14)
    private BigDecimal fenAmount;//集分宝（元）

    @CsvColumn(index = 15)
    private BigDecimal aliDiscountAmount;//支付宝优惠（元）

    @CsvColumn(index = 16)
    private BigDecimal discountAmount;//商家优惠（元）

    @CsvColumn(index = 17)
    private BigDecimal quanAmount;//券核销金额（元）

    @CsvColumn(index = 18)
    private String quanName;//券名称

    @CsvColumn(index = 19)
    private BigDecimal redConsumeAmount;//商家红包消费金额（元）

    @CsvColumn(index = 20)
    private BigDecimal cardConsumeAmount;//卡消费金额（元）

    @CsvColumn(index = 21)
    private String refundNumber;//退款批次号/请求号

    @CsvColumn(index = 22)
    private BigDecimal serviceFee;//服务费

    @CsvColumn(index = 23)
    private BigDecimal feeProfit;//分润

    @CsvColumn(index = 24)
    private String note;//备注

}
