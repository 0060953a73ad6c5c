// Part of the stand-in server: purchasing and goods.
package standin;

public class PurchaseArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
