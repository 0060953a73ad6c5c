// Part of the stand-in server: returns, material splitting and supplier quotes.
package standin;

public class ReturnsArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
