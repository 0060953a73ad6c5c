// Part of the stand-in server: sorting, cross-dock checks, customer receipts and scanned codes.
package standin;

public class SortArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
