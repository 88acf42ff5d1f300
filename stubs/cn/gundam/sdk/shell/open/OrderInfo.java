// Stand-in for the UC game SDK, a sign-in and billing service that no registry serves: an order, as the pay screen reports it.
package cn.gundam.sdk.shell.open;

public class OrderInfo {

    private final String orderId;
    private final float orderAmount;

    public OrderInfo(String orderId, float orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    /** No pay way is chosen before the pay screen closes. */
    public int getPayWay() {
        return 0;
    }

    public String getPayWayName() {
        return "";
    }
}
