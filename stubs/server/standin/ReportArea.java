// Part of the stand-in server: reports.
package standin;

public class ReportArea implements Area {
    @Override
    public void register(StandInServer server) {
    }
}
