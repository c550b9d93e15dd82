package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Part of the local gateway stand-in: the in-memory orders that every channel's handler keeps.
 * Amounts are kept in the unit of the channel that made the order.
 */
public class OrderBook {

    public static final String PAID = "PAID";
    public static final String WAITING = "WAITING";
    public static final String CLOSED = "CLOSED";
    public static final String REVERSED = "REVERSED";
    public static final String REFUNDED = "REFUNDED";

    private final Map<String, Order> orders = new LinkedHashMap<>();

    public static class Order {
        public String channel;
        public String orderNo;
        public String tradeNo;
        public BigDecimal amount;
        public String state;
        public LocalDate date = LocalDate.now();
        public final List<Refund> refunds = new ArrayList<>();
        /** channel-specific fields the caller sent, kept to answer with them */
        public final Map<String, String> extra = new LinkedHashMap<>();

        public BigDecimal refunded() {
            return refunds.stream().map(r -> r.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    public static class Refund {
        public String refundNo;
        public String refundTradeNo;
        public BigDecimal amount;
        public String state = "SUCCESS";
    }

    /** Records an order of this channel; a second call with the same number replaces it. */
    public synchronized Order create(String channel, String orderNo, BigDecimal amount, String state) {
        Order order = new Order();
        order.channel = channel;
        order.orderNo = orderNo;
        order.tradeNo = channel.toUpperCase() + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 6);
        order.amount = amount;
        order.state = state;
        orders.put(channel + "|" + orderNo, order);
        return order;
    }

    /** The order of this channel whose order number or gateway trade number is the given one, or null. */
    public synchronized Order find(String channel, String number) {
        if (number == null) {
            return null;
        }
        Order order = orders.get(channel + "|" + number);
        if (order != null) {
            return order;
        }
        return orders.values().stream()
                .filter(o -> o.channel.equals(channel) && number.equals(o.tradeNo))
                .findFirst().orElse(null);
    }

    /** Records a refund against a paid order; null when the order is not paid or the amount passes what is left. */
    public synchronized Refund refund(Order order, String refundNo, BigDecimal amount) {
        if (order == null || !(PAID.equals(order.state) || REFUNDED.equals(order.state))
                || amount == null || amount.signum() <= 0
                || order.refunded().add(amount).compareTo(order.amount) > 0) {
            return null;
        }
        Refund refund = new Refund();
        refund.refundNo = refundNo;
        refund.refundTradeNo = "R" + order.tradeNo + order.refunds.size();
        refund.amount = amount;
        order.refunds.add(refund);
        if (order.refunded().compareTo(order.amount) == 0) {
            order.state = REFUNDED;
        }
        return refund;
    }

    /** The refund of this channel with this refund number, or null; its order is found with orderOfRefund. */
    public synchronized Refund findRefund(String channel, String refundNo) {
        Order order = orderOfRefund(channel, refundNo);
        return order == null ? null
                : order.refunds.stream().filter(r -> refundNo.equals(r.refundNo)).findFirst().orElse(null);
    }

    public synchronized Order orderOfRefund(String channel, String refundNo) {
        return orders.values().stream()
                .filter(o -> o.channel.equals(channel)
                        && o.refunds.stream().anyMatch(r -> r.refundNo != null && r.refundNo.equals(refundNo)))
                .findFirst().orElse(null);
    }

    /** That day's orders of this channel, in the order they were made. */
    public synchronized List<Order> ofDay(String channel, LocalDate date) {
        return orders.values().stream()
                .filter(o -> o.channel.equals(channel) && o.date.equals(date))
                .collect(Collectors.toList());
    }
}
