// Part of the stand-in server: orders, payments and comments.
package standin;

public class OrderArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
