// Part of the stand-in server: one app area's endpoints, named in data.json "areas".
package standin;

public interface Area {
    void register(StandInServer server);
}
