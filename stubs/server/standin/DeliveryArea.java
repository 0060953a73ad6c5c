// Part of the stand-in server: delivery orders, receipts and call orders.
package standin;

public class DeliveryArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
