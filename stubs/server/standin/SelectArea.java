// Part of the stand-in server: shared pickers: customers, stalls, regions, suppliers.
package standin;

public class SelectArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
