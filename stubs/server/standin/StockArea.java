// Part of the stand-in server: stocktaking, picking, warehousing and loss reports.
package standin;

public class StockArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
